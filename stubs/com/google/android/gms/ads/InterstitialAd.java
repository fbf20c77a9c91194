// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.InterstitialAd, pre-v20 API).
// No network and no ad: loadAd only marks it loaded, show() only reports opened and closed.
// Callbacks run synchronously on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Becomes loaded at once and tells the listener onAdLoaded. */
    public void loadAd(AdRequest adRequest) {
        // This loads without an ad unit id, unlike the real one, which throws
        // IllegalStateException.
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** When loaded: no longer loaded, then the listener hears onAdOpened and onAdClosed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
