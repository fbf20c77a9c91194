package app.events;

import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Placeholder: ignores the activity and every ad load failure.
 */
public class OptionIndexListener extends AdListener {

    public OptionIndexListener(OptionSelectedMainActivity activity) {

    }
    @Override
    public void onAdFailedToLoad(int i) {
    }

}
