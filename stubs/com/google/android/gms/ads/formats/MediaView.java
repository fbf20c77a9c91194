// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats.MediaView, pre-v20 API).
// A plain, empty FrameLayout; the stand-in's ads have no video.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
