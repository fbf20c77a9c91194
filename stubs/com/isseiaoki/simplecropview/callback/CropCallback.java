// Small replacement for the SimpleCropView library (com.isseiaoki:simplecropview), written for this app.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {

    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
