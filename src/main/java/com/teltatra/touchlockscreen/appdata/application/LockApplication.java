/*
 * Starts LockscreenService when the app process starts. On Android 8.0 and later it uses
 * startForegroundService, after which the service must call startForeground promptly; earlier
 * versions use plain startService.
 */
package com.teltatra.touchlockscreen.appdata.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import com.teltatra.touchlockscreen.appdata.service.LockscreenService;

public class LockApplication extends Application {

    public Context application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // An empty builder installs a VM policy with no checks or penalties enabled, replacing any
        // earlier policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(new Intent(application, LockscreenService.class));
        } else {
            application.startService(new Intent(application, LockscreenService.class));
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }
}
