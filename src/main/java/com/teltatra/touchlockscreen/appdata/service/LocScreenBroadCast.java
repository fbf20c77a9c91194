/*
 * Reacts to screen-off, screen-on and boot-completed broadcasts. Screen-off is only logged. On
 * screen-on and on boot, it reads the "service" flag from the private "app_center" preferences
 * and, if it is true, brings up CustomHomeScreenActivity.
 */
package com.teltatra.touchlockscreen.appdata.service;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;

public class LocScreenBroadCast extends BroadcastReceiver {


    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Check", "[BroadCastReciever] onRecieve()");

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Log.i("Check", "[BroadCastReciever] Screen went OFF");
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // The flag defaults to false, so a missing entry never triggers the lock screen.
            SharedPreferences preferences = context.getSharedPreferences("app_center", Context.MODE_PRIVATE);
            boolean setlockservice =preferences.getBoolean("service", false);
            Log.e("on", "onReceive: "+setlockservice );
            if(setlockservice)
            {
                Intent scIntent = new Intent(context,CustomHomeScreenActivity.class);
                // SINGLE_TOP reuses the activity if it is already on top instead of stacking a
                // second copy; NEW_TASK is required because a receiver's context is not an
                // activity.
                scIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                scIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(scIntent);

            }
            Log.i("Check", "[BroadCastReciever] Screen went ON");
        }
        else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            SharedPreferences preferences = context.getSharedPreferences("app_center", Context.MODE_PRIVATE);
            boolean setlockservice =preferences.getBoolean("service", false);
            Log.e("on", "onReceive: boot"+setlockservice );
            if(setlockservice)
            {
                Intent scIntent = new Intent(context,CustomHomeScreenActivity.class);
                scIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                scIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(scIntent);

            }
        }
    }


}
