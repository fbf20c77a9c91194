/*
 * On click, asks the sample screen to open the Play Store, then cancels the dialog and finishes
 * the activity. The store is requested before either of them closes.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

public class SampleExitDialogListener implements View.OnClickListener {

    public final SampleHomeScreenActivity activity;
    public final Dialog dialog;

    public SampleExitDialogListener(SampleHomeScreenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.openPlayStore();
        dialog.cancel();
        activity.finish();
    }

}
