package app.events;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Placeholder: the activity is ignored and ad load failures are dropped.
 */
public class MainIndexListener extends AdListener {

    public MainIndexListener(MainActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
