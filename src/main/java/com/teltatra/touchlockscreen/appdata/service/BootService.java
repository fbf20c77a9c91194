/*
 * Starts a lock screen service: on Android O and later it first makes itself a foreground service
 * with a low-importance notification, and on older versions it does not. In both cases it then
 * reads the boolean "service" preference through PrefsHelper and, only when that is true, opens
 * CustomHomeScreenActivity. Binding is not supported, so the service can only be started.
 */
package com.teltatra.touchlockscreen.appdata.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;

import prefs.PrefsHelper;

public class BootService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs through start requests.
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onStart(Intent intent, int startId) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Log.e("OreoCheck", "onStart: ");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // The channel must be registered before the builder references the "my_service"
                // id, or the notification has no channel to post to on O and later.
                NotificationChannel channel = new NotificationChannel("my_service","Touch Lock Screen Running", NotificationManager.IMPORTANCE_LOW);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"my_service");
                notificationBuilder.setContentTitle("service");
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setPriority(Notification.PRIORITY_MIN);
                Notification notification = notificationBuilder.build();
                // Promotes the service to the foreground with the notification built above, using
                // 101 as its notification id.
                startForeground(101, notification);

                boolean setlockservice = PrefsHelper.getBoolean(getApplicationContext(), "service");
                Log.e("on", "onReceive: " + setlockservice);
                if (setlockservice) {
                    Intent scIntent = new Intent(getBaseContext(), CustomHomeScreenActivity.class);
                    // NEW_TASK is needed because a Service context has no task of its own to start
                    // an activity in.
                    scIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(scIntent);

                }
            }
            // Returning here keeps the pre-O branch below from running on O and later.
            return;
        }

        else
        {
            // Before O no foreground notification is posted; only the preference check and launch
            // happen.
            boolean setlockservice = PrefsHelper.getBoolean(getApplicationContext(), "service");
            Log.e("on", "onReceive: "+setlockservice );
            if(setlockservice)
            {
                Intent scIntent = new Intent(getBaseContext(),CustomHomeScreenActivity.class);
                scIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(scIntent);

            }

            Log.e("MyService", "onStart");
        }


    }


    @Override
    public void onDestroy() {
        Log.d("MyService", "onDestroy");
    }
}
