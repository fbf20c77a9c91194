package app.events;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The exit dialog's ad listener: the activity is ignored and ad load failures are dropped.
 */
public class MainAdListener extends AdListener {

    /**
     * No field keeps the activity, so this listener holds no screen reference.
     */
    public MainAdListener(MainActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
