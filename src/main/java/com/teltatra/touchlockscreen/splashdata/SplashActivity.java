/*
 * Shows a full-screen splash screen, starts loading an interstitial ad, and writes first-run
 * default preferences. It also counts app opens and sets the rate-dialog flag once. After a 6000
 * ms delay it opens MainActivity, finishes itself and shows the ad if it has loaded by then. The
 * pending launch is removed in onStop and posted again in onRestart, so leaving the splash pauses
 * the move to MainActivity. The ad is held in a static field, so the static show method can still
 * reach it after the activity finishes.
 */
package com.teltatra.touchlockscreen.splashdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsHelper;
import listeners.AdEventListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {


    /**
     * Static so that showInterstitialAd, which is static, can use the ad that onCreate created and
     * loaded.
     */
    public static InterstitialAd interstitialAd;
    public Context context;
    public Activity activity;
    public Handler handler;
    public Runnable openMain;

    /**
     * Static entry point that simply delegates to the instance method, which needs the ad already
     * created in onCreate.
     */
    public static void loadAd(SplashActivity activity) {

        activity.loadInterstitialAd();


    }

    public final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        this.context=this;
        this.activity=this;


        // Unit id and listener are set before loadAd is called, so the listener sees the load
        // result.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        interstitialAd.setAdListener(new AdEventListener(this));
        loadAd(this);

        // Each default is written only when the key is absent, so values the user changed on
        // earlier runs are kept.
        if (!PrefsHelper.hasPreference(getApplicationContext(), "sound")) {
            PrefsHelper.putPreference(this.context, "sound",true);

        }

        if (!PrefsHelper.hasPreference(getApplicationContext(), "vibration")) {
            PrefsHelper.putPreference(this.context, "vibration",true);

        }
        if (!PrefsHelper.hasPreference(getApplicationContext(), "activitystart")) {
            PrefsHelper.putPreference(this.context, "activitystart",false);

        }



        if (!PrefsHelper.hasPreference(getApplicationContext(), PrefsHelper.KEY_MAIN)) {

            PrefsHelper.putPreference(this.context, PrefsHelper.KEY_MAIN, true);
            Log.e("ABC", "saveSharedPreferenceData: " + PrefsHelper.getBoolean(this.context, PrefsHelper.KEY_MAIN));

        }
        if (!PrefsHelper.hasPreference(getApplicationContext(), "setlock")) {
            PrefsHelper.putPreference(this.context, "setlock", false);
            Log.e("ABC", "saveSharedPreferenceData: " + PrefsHelper.getBoolean(this.context, PrefsHelper.KEY_MAIN));
        }
        if (!PrefsHelper.hasPreference(getApplicationContext(), PrefsHelper.KEY_ALT)) {
            PrefsHelper.putPreference(this.context, PrefsHelper.KEY_ALT, false);
            Log.e("ABC", "saveSharedPreferenceData: " + PrefsHelper.getBoolean(this.context, PrefsHelper.KEY_MAIN));
        }
        if (!PrefsHelper.hasPreference(getApplicationContext(), PrefsHelper.KEY_EXTRA)) {
            PrefsHelper.putPreference(this.context, PrefsHelper.KEY_EXTRA, false);
            Log.e("ABC", "saveSharedPreferenceData: " + PrefsHelper.getBoolean(this.context, PrefsHelper.KEY_EXTRA));
        }

        // Presence is checked through PrefsHelper, but the count is read and written directly in
        // "app_center". The first launch stores 1; later launches add one, so a stored 4 becomes
        // 5.
        if (!PrefsHelper.hasPreference(context, "COUNT_EVENT_FOR_APP_OPEN")) {
            this.context.getSharedPreferences("app_center", Context.MODE_PRIVATE).edit().putInt("COUNT_EVENT_FOR_APP_OPEN", 1).commit();
        } else {
            int openCount = 1 + this.context.getSharedPreferences("app_center", Context.MODE_PRIVATE).getInt("COUNT_EVENT_FOR_APP_OPEN", 0);
            this.context.getSharedPreferences("app_center", Context.MODE_PRIVATE).edit().putInt("COUNT_EVENT_FOR_APP_OPEN", openCount).commit();
        }
        // Set to true only when the key is missing, so a later false value is never overwritten
        // here.
        if (!PrefsHelper.hasPreference(activity, "IS_NEED_TO_SHOW_RATE_DIALOG")) {
            this.activity.getSharedPreferences("app_center", Context.MODE_PRIVATE).edit().putBoolean("IS_NEED_TO_SHOW_RATE_DIALOG", true).commit();
        }


        if (!PrefsHelper.hasPreference(getApplicationContext(), "sound")) {
            PrefsHelper.putPreference(this.context, "sound",true);

        }

        if (!PrefsHelper.hasPreference(getApplicationContext(), "vibration")) {
            PrefsHelper.putPreference(this.context, "vibration",true);

        }
        if (!PrefsHelper.hasPreference(getApplicationContext(), "activitystart")) {
            PrefsHelper.putPreference(this.context, "activitystart",false);

        }




        // The 6000 ms delay gives the interstitial time to load before it is shown. Leaving the
        // splash cancels it (onStop); coming back starts it again (onRestart).
        handler = new Handler();
        // Runs after the delay: it starts MainActivity, finishes the splash, and only then tries
        // to show the ad.
        openMain = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);

                startActivity(intent);
                finish();

                showInterstitialAd();
            }
        };
        handler.postDelayed(openMain, 6000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending runnable stops MainActivity from opening while the splash is not
        // visible.
        handler.removeCallbacks(openMain);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The full 6000 ms wait starts again from zero, not from the time left when the user left.
        handler.postDelayed(openMain, 6000);
    }

    public static void showInterstitialAd() {
        // The ad is shown only if it exists and has finished loading; a slow or failed load just
        // skips it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
