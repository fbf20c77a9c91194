/*
 * Drives a countdown on the sample home screen. Each tick writes the whole seconds left into the
 * activity's count text. The finish adds one to the activity's completed rounds, lets the window
 * take touches again and hides the three countdown texts.
 */
package app.events;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

public class ButtonCountdownTimer extends CountDownTimer {

    public final SampleHomeScreenActivity activity;

    public ButtonCountdownTimer(SampleHomeScreenActivity activity, long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9500 ms left shows as 9.
        activity.countText.setText("" + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.completedRounds++;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.infoText.setVisibility(View.GONE);
        activity.countText.setVisibility(View.GONE);
        activity.secondText.setVisibility(View.GONE);
    }

}
