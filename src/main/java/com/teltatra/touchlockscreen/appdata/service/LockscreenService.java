package com.teltatra.touchlockscreen.appdata.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.teltatra.touchlockscreen.R;

/**
 * Foreground service that keeps LocScreenBroadCast registered for screen-on and screen-off, which
 * the system delivers only to receivers registered at run time.
 */
public class LockscreenService extends Service {

    public LocScreenBroadCast screenReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Same channel as BootService; creating it again is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_service", "Touch Lock Screen Running", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "my_service");
        notificationBuilder.setContentTitle("service");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setPriority(Notification.PRIORITY_MIN);
        // 101 is this service's ongoing notification id. PRIORITY_MIN only counts before Android
        // O; from O the channel's IMPORTANCE_LOW applies.
        startForeground(101, notificationBuilder.build());

        screenReceiver = new LocScreenBroadCast();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered once per service instance, because onCreate runs once per instance and
        // repeated start commands do not register again.
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it recreates it, and onCreate registers the receiver
        // again. The intent may then be null, and it is not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
