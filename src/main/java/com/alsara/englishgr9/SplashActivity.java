package com.alsara.englishgr9;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.SplashTimer;

/**
 * Shows the splash layout and starts a one-second timer on its timer view.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final int STATE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        View textTimer = findViewById(R.id.timer);
        // The timer view must be a TextView.
        TextView timer = (TextView) textTimer;

        int i = 1;
        int j = 1000;
        // The duration is in milliseconds: 1000 × 1 = 1000 ms, one second.
        SplashTimer mT = new SplashTimer(this, timer, j * i);
        mT.start();
    }
}
