// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.VideoOptions, pre-v20 API).
// An empty options object.
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
