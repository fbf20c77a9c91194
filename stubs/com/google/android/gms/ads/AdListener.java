// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener, pre-v20 API).
// Callbacks the app overrides; each does nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
