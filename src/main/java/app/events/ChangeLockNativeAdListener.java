/*
 * Shows a loaded app-install native ad on the change-lock settings screen. It inflates the ad
 * layout without a parent, lets the activity's static populateAdView fill it from the ad, then
 * makes it the only child of the native ad container.
 */
package app.events;

import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.ChangeLockSettingActivity;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class ChangeLockNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    public final ChangeLockSettingActivity activity;

    public ChangeLockNativeAdListener(ChangeLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
        FrameLayout frameLayout = activity.findViewById(R.id.native_ad_container);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.advance_native_layout, null);
        ChangeLockSettingActivity.populateAdView(activity, nativeAd, adView);
        // Clearing first keeps a later ad load from stacking a second ad view in the same
        // container.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
