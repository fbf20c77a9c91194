// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdLoader, pre-v20 API).
// No network: loadAd hands one plain sample NativeAppInstallAd to the app-install listener,
// synchronously on the calling thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;

    private AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener) {
        this.appInstallAdListener = appInstallAdListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (appInstallAdListener != null) {
            appInstallAdListener.onAppInstallAdLoaded(new SampleAppInstallAd());
        }
    }

    public static class Builder {

        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped, so it never hears onAdFailedToLoad or the others; the real
         * AdLoader reports load results to it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(appInstallAdListener);
        }
    }

    /** Plain sample ad: fixed texts, coloured icon and image, rating 4.0, no video. */
    private static class SampleAppInstallAd extends NativeAppInstallAd {

        private final VideoController videoController = new VideoController();

        @Override
        public CharSequence getHeadline() {
            return "Sample ad";
        }

        @Override
        public CharSequence getCallToAction() {
            return "Install";
        }

        @Override
        public NativeAd.Image getIcon() {
            return new SampleImage(Color.LTGRAY);
        }

        @Override
        public List<NativeAd.Image> getImages() {
            List<NativeAd.Image> images = new ArrayList<>();
            images.add(new SampleImage(Color.GRAY));
            return images;
        }

        @Override
        public Double getStarRating() {
            return 4.0;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }
    }

    private static class SampleImage extends NativeAd.Image {

        private final int color;

        SampleImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
