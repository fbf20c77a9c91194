/*
 * Closes the main screen's exit dialog on click and does nothing else, so the activity keeps
 * running.
 */
package app.events;

import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }

}
