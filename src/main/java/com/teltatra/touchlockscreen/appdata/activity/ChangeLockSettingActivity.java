package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.teltatra.touchlockscreen.R;

import app.events.ChangeLockNativeAdListener;
import app.events.ChangeLockAdListener;
import config.AppConfig;
import database.DatabaseHelper;

/**
 * Change-lock screen: new wallpaper, camera photo, gallery photo, theme or recovery PIN, and a
 * preview of the lock. Flow mode 2 makes the flows it starts come back here.
 */
public class ChangeLockSettingActivity extends AppCompatActivity implements View.OnClickListener {

    public DatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_lock_setting);
        // The recovery PIN screens read this: their back key returns to this screen for 2, and to
        // MainActivity for 1.
        AppConfig.openedFrom = 2;
        databaseHelper = new DatabaseHelper(this);

        findViewById(R.id.ivback).setOnClickListener(this);
        findViewById(R.id.btnNewWallpaper).setOnClickListener(this);
        findViewById(R.id.btnNewCamera).setOnClickListener(this);
        findViewById(R.id.btnNewGallery).setOnClickListener(this);
        findViewById(R.id.btnNewTheme).setOnClickListener(this);
        findViewById(R.id.btnNewPin).setOnClickListener(this);
        findViewById(R.id.btnPreview).setOnClickListener(this);

        // The native ad request. The two listeners get this activity so the ad ends up in its
        // layout.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.ads_native_advance))
                .forAppInstallAd(new ChangeLockNativeAdListener(this))
                .withNativeAdOptions(nativeAdOptions)
                .withAdListener(new ChangeLockAdListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                onBackPressed();
                break;
            case R.id.btnNewWallpaper:
                // SetPasswordActivity.showPicture reads this: "Gallery" and "Camera" show the
                // picked bitmap, any other value the stored wallpaper. It must be set before that
                // screen opens, or equalsIgnoreCase there fails on null.
                MainActivity.selectedOption = "Wallpaper";
                saveCategory("Wallpaper");
                startActivity(new Intent(this, WallpaperActivity.class));
                break;
            case R.id.btnNewCamera:
                MainActivity.selectedOption = "Camera";
                // Camera and gallery pictures share the "Selection" category; only the wallpaper
                // flow stores "Wallpaper".
                saveCategory("Selection");
                Intent intent = new Intent(this, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 0);
                startActivity(intent);
                break;
            case R.id.btnNewGallery:
                MainActivity.selectedOption = "Gallery";
                saveCategory("Selection");
                startActivity(new Intent(this, CropActivity.class));
                break;
            case R.id.btnNewTheme:
                startActivity(new Intent(this, ChangeThemeActivity.class));
                break;
            case R.id.btnNewPin:
                startActivity(new Intent(this, ChangePasscodeActivity.class));
                break;
            case R.id.btnPreview:
                startActivity(new Intent(this, SampleHomeScreenActivity.class));
                break;
        }
    }

    /** Category row 1, as MainActivity writes it for its tiles. */
    public void saveCategory(String category) {
        // Only one category row is kept. Row 1 is overwritten when present; otherwise a new row is
        // inserted.
        if (databaseHelper.hasRecord(String.valueOf(1))) {
            databaseHelper.updateRecord(String.valueOf(1), category);
        } else {
            databaseHelper.insertRecord(category);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), OptionSelectedMainActivity.class);
        // Reuses the settings screen already on the stack and closes the screens above it, instead
        // of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Called from the ad listener; the ad view is filled the same way MainActivity fills its own.
     */
    public static void populateAdView(ChangeLockSettingActivity activity, NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        MainActivity.populateAppInstallAdView(nativeAd, adView);
    }
}
