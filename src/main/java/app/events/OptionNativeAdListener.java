/*
 * Places a loaded app-install native ad on the option screen. The ad layout is inflated with no
 * parent, passed with the ad to OptionSelectedMainActivity's static populateAdView to be filled,
 * and then swapped into the activity's native ad container.
 */
package app.events;

import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class OptionNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    public final OptionSelectedMainActivity activity;

    public OptionNativeAdListener(OptionSelectedMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppInstallAdLoaded(final NativeAppInstallAd nativeAd) {

        FrameLayout frameLayout = activity.findViewById(R.id.native_ad_container);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.advance_native_layout, null);
        OptionSelectedMainActivity.populateAdView(activity, nativeAd, adView);
        // Removing the old views first leaves exactly one ad in the container after each load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
