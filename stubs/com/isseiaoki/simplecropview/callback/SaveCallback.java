// Small replacement for the SimpleCropView library (com.isseiaoki:simplecropview), written for this app.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {

    void onSuccess(Uri uri);

    void onError(Throwable e);
}
