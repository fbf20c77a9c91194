/*
 * Leaves the app from the main screen's exit dialog. It marks the result as cancelled and
 * dismisses the dialog. It then finishes this activity along with those beneath it in the task
 * that share its affinity.
 */
package app.events;

import android.app.Activity;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

public class ExitClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.exitDialog.dismiss();
        activity.finish();
        activity.finishAffinity();
    }

}
