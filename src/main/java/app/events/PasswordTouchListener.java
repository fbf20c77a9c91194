/*
 * Forwards every touch on its view to the confirm-password activity's handleTouch, together with
 * the vibrator given at construction. The activity's return value decides whether the event is
 * consumed.
 */
package app.events;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.ConfirmPasswordActivity;

public class PasswordTouchListener implements View.OnTouchListener {

    public final ConfirmPasswordActivity activity;
    public final Vibrator vibrator;

    public PasswordTouchListener(ConfirmPasswordActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.handleTouch(vibrator, view, motionEvent);
    }

}
