/*
 * Sends every touch on its view straight to the set-password activity's handleTouch and returns
 * its answer, so all touch logic and state live in the activity.
 */
package app.events;

import android.view.MotionEvent;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.SetPasswordActivity;

public class SetPasswordTouchListener implements View.OnTouchListener {

    public final SetPasswordActivity activity;

    public SetPasswordTouchListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.handleTouch(view, motionEvent);
    }

}
