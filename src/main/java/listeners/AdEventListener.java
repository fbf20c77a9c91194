package listeners;

import com.google.android.gms.ads.AdListener;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;

/**
 * The interstitial's listener: when the shown ad closes, the next one is loaded so a later
 * showInterstitialAd has one ready.
 */
public class AdEventListener extends AdListener {

    public final SplashActivity activity;

    public AdEventListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Uses the activity stored in this listener, which keeps it for as long as the listener
        // lives.
        SplashActivity.loadAd(activity);
    }
}
