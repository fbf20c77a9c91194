package app.events;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.MainActivity;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import x2.f_2;

/**
 * Shows a loaded native ad inside the exit dialog rather than the activity layout.
 */
public class MainNativeAdListener implements f_2.a_2 {

    public final MainActivity activity;
    public final Dialog dialog;

    public MainNativeAdListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(f_2 nativeAd) {
        // The container is looked up in the dialog's view, so it must be shown and inflated.
        FrameLayout frameLayout = dialog.findViewById(R.id.native_ad_container);
        NativeAppInstallAdView adView = (NativeAppInstallAdView) activity.getLayoutInflater()
                .inflate(R.layout.advance_native_layout, null);
        MainActivity.populateAdViewFor(activity, nativeAd, adView);
        // Removing existing views keeps a single ad when loads repeat.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}
