package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.teltatra.touchlockscreen.R;

import app.events.OptionBackClickListener;
import app.events.OptionAdListener;
import app.events.OptionNativeAdListener;
import prefs.PrefsHelper;

/**
 * Settings screen: switches for the "sound", "vibration" and "service" preferences that the lock
 * screens read, and the entry to ChangeLockSettingActivity.
 */
public class OptionSelectedMainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * One listener serves all three switches; onCheckedChanged tells them apart by id.
     */
    public SwitchCompat soundSwitch, vibrationSwitch, serviceSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_selected_main);

        // The back arrow goes through its own listener rather than onBackPressed.
        findViewById(R.id.ivback).setOnClickListener(new OptionBackClickListener(this));
        findViewById(R.id.btnChangeLock).setOnClickListener(this);

        soundSwitch = (SwitchCompat) findViewById(R.id.switchSound);
        vibrationSwitch = (SwitchCompat) findViewById(R.id.switchVibration);
        serviceSwitch = (SwitchCompat) findViewById(R.id.switchService);
        // Checked before the listeners are set, so showing the stored values writes nothing.
        soundSwitch.setChecked(PrefsHelper.getBoolean(this, "sound"));
        vibrationSwitch.setChecked(PrefsHelper.getBoolean(this, "vibration"));
        serviceSwitch.setChecked(PrefsHelper.getBoolean(this, "service"));
        soundSwitch.setOnCheckedChangeListener(this);
        vibrationSwitch.setOnCheckedChangeListener(this);
        serviceSwitch.setOnCheckedChangeListener(this);

        // Same native ad request as the change-lock screen, filled through this activity's
        // listeners.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native_advance))
                .forAppInstallAd(new OptionNativeAdListener(this))
                .withNativeAdOptions(nativeAdOptions)
                .withAdListener(new OptionAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each switch writes its preference at once. The lock screens read these values, and
        // ConfirmPasswordActivity reads "vibration" too.
        switch (button.getId()) {
            case R.id.switchSound:
                PrefsHelper.putPreference(this, "sound", isChecked);
                break;
            case R.id.switchVibration:
                PrefsHelper.putPreference(this, "vibration", isChecked);
                break;
            case R.id.switchService:
                PrefsHelper.putPreference(this, "service", isChecked);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the change-lock button uses this listener.
        if (view.getId() == R.id.btnChangeLock) {
            startActivity(new Intent(this, ChangeLockSettingActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Reuses the open MainActivity and closes everything above it, instead of stacking a new
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public static void populateAdView(OptionSelectedMainActivity activity, NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        MainActivity.populateAppInstallAdView(nativeAd, adView);
    }
}
