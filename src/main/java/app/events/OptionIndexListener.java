package app.events;

import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;

import v2.c_2;

/**
 * Placeholder: ignores the activity and every index change.
 */
public class OptionIndexListener extends c_2 {

    public OptionIndexListener(OptionSelectedMainActivity activity) {

    }
    @Override
    public void a(int i) {
    }

}
