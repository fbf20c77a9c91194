// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView, pre-v20 API).
// The real SDK is not available here: this is a plain view that never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing: no request leaves the device. */
    public void loadAd(AdRequest adRequest) {
    }
}
