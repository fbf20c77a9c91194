/*
 * Hands a click to the option screen's onBackPressed, so the clicked view acts exactly as the
 * system back key would.
 */
package app.events;

import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;

public class OptionBackClickListener implements View.OnClickListener {

    public final OptionSelectedMainActivity activity;

    public OptionBackClickListener(OptionSelectedMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
