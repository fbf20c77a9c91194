/*
 * Shows a loaded app-install native ad inside a dialog opened from the main screen. The container
 * is looked up in the dialog, not in the activity. An ad view is then inflated, filled by
 * MainActivity's static populateAdView and made the container's only child.
 */
package app.events;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.MainActivity;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class MainNativeAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

    public final MainActivity activity;
    /**
     * The dialog whose layout holds the native ad container.
     */
    public final Dialog dialog;

    public MainNativeAdListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
        FrameLayout frameLayout = dialog.findViewById(R.id.native_ad_container);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.advance_native_layout, null);
        MainActivity.populateAdView(activity, nativeAd, adView);
        // Clearing the container first keeps repeated ad loads from stacking views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
