package com.alsara.englishgr9;

import android.os.Bundle;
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

        // The timer view must be a TextView.
        TextView timer = findViewById(R.id.timer);

        // The duration is in milliseconds: 1000 ms, one second.
        SplashTimer splashTimer = new SplashTimer(this, timer, 1000);
        splashTimer.start();
    }
}
