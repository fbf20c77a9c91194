package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.teltatra.touchlockscreen.R;

import app.events.OptionBackClickListener;
import app.events.OptionIndexListener;
import app.events.OptionNativeAdListener;
import prefs.PrefsHelper;

/**
 * Settings screen: switches for the "sound", "vibration" and "service" preferences that the lock
 * screens read, and the entry to ChangeLockSettingActivity.
 */
public class OptionSelectedMainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SwitchCompat soundSwitch, vibrationSwitch, serviceSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_selected_main);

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

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native_advance))
                .forAppInstallAd(new OptionNativeAdListener(this))
                .withNativeAdOptions(nativeAdOptions)
                .withAdListener(new OptionIndexListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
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
        if (view.getId() == R.id.btnChangeLock) {
            startActivity(new Intent(this, ChangeLockSettingActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public static void populateAdView(OptionSelectedMainActivity activity, NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        fillAdView(nativeAd, adView);
    }

    /**
     * Fills advance_native_layout's asset views from the ad, as MainActivity.populateAppInstallAdView
     * does; ChangeLockSettingActivity.populateAdView uses it too.
     */
    public static void fillAdView(NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);
        // Only one of the video and the first image is shown.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }
}
