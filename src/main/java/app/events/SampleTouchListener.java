/*
 * Passes each touch on the sample screen to the activity's handleTouch along with the vibrator.
 * The view itself is not passed on, and the activity's answer decides whether the event is
 * consumed.
 */
package app.events;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

public class SampleTouchListener implements View.OnTouchListener {

    public final SampleHomeScreenActivity activity;
    public final Vibrator vibrator;

    public SampleTouchListener(SampleHomeScreenActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.handleTouch(vibrator, motionEvent);
    }

}
