package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.alsara.englishgr9.MainActivity;

/**
 * Counts down on the splash screen, then opens the main activity and closes the splash.
 */
public final class SplashTimer extends CountDownTimer {
    private final Activity activity;
    private final TextView timerView;

    public SplashTimer(Activity activity, TextView timerView, long millis) {
        super(millis, 1000);
        this.activity = activity;
        this.timerView = timerView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Whole seconds left, rounded up, so one second shows "1" rather than "0".
        timerView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
    }

    @Override
    public final void onFinish() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
