/*
 * Runs the second countdown on the sample home screen. Each tick writes the whole seconds left
 * into the second count text. The finish adds one to completed rounds, clears the not-touchable
 * window flag and hides the second set of texts.
 */
package app.events;

import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

public class PanelCountdownTimer extends CountDownTimer {

    public final SampleHomeScreenActivity activity;

    public PanelCountdownTimer(SampleHomeScreenActivity activity, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.secondCountText.setText("" + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // completedRounds is also raised by the other countdown on the same activity, so either
        // one finishing counts as a round.
        activity.completedRounds++;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.secondInfoText.setVisibility(View.GONE);
        activity.secondCountText.setVisibility(View.GONE);
        activity.secondPanelText.setVisibility(View.GONE);
    }

}
