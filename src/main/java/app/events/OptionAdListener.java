package app.events;

import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The option screen's ad listener: ignores the activity and every ad load failure.
 */
public class OptionAdListener extends AdListener {

    /**
     * The activity is dropped here, so the listener keeps no reference to the screen.
     */
    public OptionAdListener(OptionSelectedMainActivity activity) {

    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
