/*
 * Cancels the dialog, stores true under the service and activitystart preference keys through
 * PrefsHelper, then finishes the sample screen. Both writes are made before finish is called.
 */
package app.events;

import android.app.Dialog;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

import prefs.PrefsHelper;

public class SampleServiceDialogListener implements View.OnClickListener {

    public final SampleHomeScreenActivity activity;
    public final Dialog dialog;

    public SampleServiceDialogListener(SampleHomeScreenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        PrefsHelper.putPreference(activity.getApplicationContext(),
                "service", true);
        PrefsHelper.putPreference(activity.getApplicationContext(),
                "activitystart", true);
        activity.finish();
    }

}
