/*
 * Main menu screen of a lock screen app. It has four tiles: wallpaper, gallery, camera and
 * settings. Each tile plays a jump animation and, when the animation ends, starts a chain of
 * gates. On Android 6.0 and later the chain runs requestMediaPermissions, then openWallpaper or
 * checkAccessAndSelect, which need overlay permission and, from API 27, notification listener
 * access. Next come startWallpaperSelection or selectImageSource, which write the chosen category
 * to row 1 of DatabaseHelper and check camera and storage permissions before opening the next
 * screen. A camera pick stores its MediaStore URI in imageUri, which survives recreation through
 * the saved Bundle and reaches the crop screen via PrefsHelper. Back press shows an exit dialog
 * that may load a native app install ad.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;


import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import config.AppConfig;

import database.DatabaseHelper;

import app.events.DismissDialogClickListener;
import app.events.ExitClickListener;
import app.events.MainAdListener;
import app.events.MainNativeAdListener;
import app.events.RateAppClickListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import com.google.android.gms.ads.formats.NativeAd;

import prefs.PrefsHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The four menu tiles. onCreate looks them up only when SDK_INT is 21 or higher, then
     * registers this activity as their click listener.
     */
    public LinearLayout wallpaperLayout, galleryLayout, cameraLayout, settingLayout;
    /**
     * One Animation instance is shared by all tiles. Each tap replaces its listener, so after two
     * quick taps only the action of the last tile runs when the animation ends.
     */
    public Animation jumpAnimation;
    /**
     * Static, so every instance shares it. It is set to "Wallpaper", "Gallery" or "Camera" when
     * the matching path reaches its final step, and starts as a single space.
     */
    public static  String selectedOption= " ";
    public static  Drawable selectedDrawable ;
    /**
     * Built again on every back press.
     */
    public Dialog exitDialog;

    /**
     * Compared in openWallpaper and checkAccessAndSelect. The models "Nokia 1" and "Gome C7" skip
     * the notification listener check.
     */
    public String deviceModel = Build.MODEL;
    /**
     * Created in onCreate. Record "1" holds the current category, "Wallpaper" or "Selection", and
     * is updated in place once it exists.
     */
    public DatabaseHelper databaseHelper;

    /**
     * Content URI of the MediaStore row the camera writes into. openImageSource sets it,
     * onSaveInstanceState and onCreate carry it across recreation, and onActivityResult reads it.
     */
    public Uri imageUri;
    /**
     * Shown when Dexter reports a permanently denied permission, since the system prompt will not
     * appear again. The positive button leads to this app's details page in system settings;
     * cancel only closes the dialog.
     */
    @SuppressLint("ResourceType")
    public  void showSettingsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        String settingsLabel = getString(R.string.go_to_settings);


        DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {


                // Close this dialog before leaving so it is gone when the user comes back from
                // settings.
                dialog.cancel();
                MainActivity.this.openAppSettings();
            }
        };
        builder.setPositiveButton(settingsLabel, settingsListener);
        String cancelLabel = getString(android.R.string.cancel);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        };
        builder.setNegativeButton(cancelLabel, cancelListener);
        builder.show();
    }

    /**
     * Registers each asset view with the ad view, then fills headline, call to action, icon and
     * rating. Video ads use the MediaView; other ads show their first image. setNativeAd comes
     * last because the SDK reads the views registered before it.
     */
    public static void populateAppInstallAdView(NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // The end-of-video callback is empty, so playback ending changes nothing here.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());




        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Exactly one media slot stays visible: the MediaView for video, or the plain ImageView
        // otherwise.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            // Without video the first image is shown, so the list needs at least one entry; get(0)
            // on an empty list throws IndexOutOfBoundsException.
            java.util.List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


        // INVISIBLE keeps the bar's space in the layout, unlike GONE, so the ad layout does not
        // shift when the rating is missing.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }



        adView.setNativeAd(nativeAd);

    }
    /**
     * Handles the camera capture (request code 1) and the uCrop screen. The overlay request (90)
     * and the settings request (101) match none of the first branches.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera capture started in openImageSource.
        // The photo was written to imageUri, so that field must still hold the URI inserted before
        // the capture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            PrefsHelper.imageUri = this.imageUri;
            startActivity(new Intent(this.context, ImageCropActivity.class));
        } else if (requestCode == 1 && this.imageUri != null) {
            // No photo was taken: the empty row inserted for it is removed.
            getContentResolver().delete(this.imageUri, null, null);
        } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
            // The cropped file is handed to SetPasswordActivity through the static
            // PrefsHelper.imageUri, not through the Intent.
            Uri uri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (uri != null) {
                PrefsHelper.imageUri = uri;
                startActivity(new Intent(getApplicationContext(), SetPasswordActivity.class));
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // This check runs for every request code. If resultCode is UCrop.RESULT_ERROR and the
        // returned intent is null, getSerializableExtra throws NullPointerException.
        if (resultCode == UCrop.RESULT_ERROR) {
            Throwable error = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
            (error != null ? Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG) : Toast.makeText(this, "unExpected error", Toast.LENGTH_SHORT)).show();
        }
    }
    /**
     * Set to this in onCreate. onActivityResult uses it to build the crop Intent.
     */
    public Context context;

    /**
     * Without this, a recreation while the camera app is in front would lose imageUri, and the
     * result for request code 1 could not find the photo.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * super is not called, so back never finishes the activity directly. It shows a non-cancelable
     * dialog instead, and only its three buttons close it.
     */
    public void onBackPressed() {
        this.exitDialog = new Dialog(this, R.style.MyDialog1);
        // The title has to be removed before setContentView.
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setContentView(R.layout.exit_app_dialog);
        this.exitDialog.setCancelable(false);


        // Container for the native ad. Both branches below make it visible, so it shows whether or
        // not a network is present.
        LinearLayout nativead=(LinearLayout)exitDialog.findViewById(R.id.adsize);
        // Offline, no ad load is started, so no request is made that could only fail.
        boolean nativeADS= isNetworkAvailable();
        if (nativeADS)
        {
            nativead.setVisibility(View.VISIBLE);
        }
        else
        {
            nativead.setVisibility(View.VISIBLE);

        }


        if (nativeADS)
        {
            // Ad unit id comes from string resources. The builder asks only for app install ads,
            // which go to MainNativeAdListener together with the exit dialog.
            String nativeId = getString(R.string.ads_native_advance);
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeId);
            // Listener that receives the loaded app install ad
            MainNativeAdListener mainNativeAdListener = new MainNativeAdListener(this, exitDialog);
            adLoaderBuilder.forAppInstallAd(mainNativeAdListener);
            // Get specifications used for showing the ad
            VideoOptions videoOptions = new VideoOptions.Builder().build();
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.setVideoOptions(videoOptions);
            NativeAdOptions nativeAdOptions = optionsBuilder.build();
            adLoaderBuilder.withNativeAdOptions(nativeAdOptions);

            // MainAdListener receives this activity and is notified of load events such as
            // failures.
            MainAdListener adListener = new MainAdListener(this);
            adLoaderBuilder.withAdListener(adListener);

            AdLoader adLoader = adLoaderBuilder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
        // Close, yes and no are wired to DismissDialogClickListener, RateAppClickListener and
        // ExitClickListener, each given this activity.
        ImageView ivYes,ivNo,ivClose;
        ivYes=(ImageView)exitDialog.findViewById(R.id.btn_yes);
        ivNo=(ImageView)exitDialog.findViewById(R.id.btn_no);
        ivClose=(ImageView)exitDialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new DismissDialogClickListener(this));
        ivYes.setOnClickListener(new RateAppClickListener(this));
        ivNo.setOnClickListener(new ExitClickListener(this));
        // Shown right away; the ad load runs asynchronously and its listener is handed the dialog.
        exitDialog.show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The camera's photo Uri survives a recreation while the camera app is in front.
        if (bundle != null) {
            imageUri = bundle.getParcelable("imageUri");
        }

        // Both the title removal and the fullscreen flags must be applied before setContentView
        // inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature must come before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // Loaded once and reused by every tile in onClick.
        jumpAnimation= AnimationUtils.loadAnimation(this,R.anim.jump);

        LinearLayout adsbannerlayout=(LinearLayout)findViewById(R.id.adsview);
        AdView adViewlayout =(AdView) findViewById(R.id.ads_banner);

        // The banner container is always shown and the banner request is sent without a network
        // check.
        adsbannerlayout.setVisibility(View.VISIBLE);

        AdRequest.Builder builder1 = new AdRequest.Builder();
        adViewlayout.loadAd(builder1.build());


        // Both fields must be set before any tile can be tapped, because click handlers write to
        // the database and onActivityResult uses context.
        this.databaseHelper = new DatabaseHelper(this);
        this.context = this;
        if (VERSION.SDK_INT >= 21) {
            this.wallpaperLayout = (LinearLayout) findViewById(R.id.ivWallpaper);
            this.galleryLayout = (LinearLayout) findViewById(R.id.ivGallery);
            this.cameraLayout = (LinearLayout) findViewById(R.id.ivCamera);
            this.settingLayout=(LinearLayout) findViewById(R.id.ivSetting);
        }
        // On API 23 and later the overlay prompt appears at start. Each tile path checks
        // canDrawOverlays again, so declining here only defers the prompt.
        if (VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        }

        this.wallpaperLayout.setOnClickListener(this);
        this.galleryLayout.setOnClickListener(this);
        this.cameraLayout.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        String s = getExternalCacheDir() + "/Wallpaper/";

    }

    /**
     * Not cancelable, so its only button leads to requestOverlayPermission. Back does not dismiss
     * it.
     */
    public final void showOverlayPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Overlay Permission");
        builder.setMessage("This app need permission to draw overlay other apps.\nEnable the permission from setting.");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                MainActivity.this.requestOverlayPermission();
            }
        };
        builder.setPositiveButton("ENABLE PERMISSION", onClickListener);
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    /**
     * Static bridges used by the anonymous listeners in onClick and requestMediaPermissions to
     * reach the instance methods.
     */
    public static  void callOpenWallpaper(MainActivity mainActivity){
        mainActivity. openWallpaper();
    }

    public static void callCheckAccessAndSelect(MainActivity mainActivity, int i) {
        mainActivity.checkAccessAndSelect(i);
    }

    /**
     * Forwards to the static populateAppInstallAdView through an instance reference.
     */
    public static void populateAdView(MainActivity mainActivity, NativeAppInstallAd nativeAd, NativeAppInstallAdView adView) {
        mainActivity.populateAppInstallAdView(nativeAd, adView);
    }

    /**
     * Records the wallpaper choice in AppConfig, selectedOption and database record "1", with
     * openedFrom set to 1. It then checks camera and storage permissions. Only when every
     * permission is granted does it open WallpaperActivity and show the interstitial held by
     * SplashActivity. A permanent denial shows the settings dialog; a plain denial does nothing.
     */
    public void startWallpaperSelection() {
        AppConfig.category = "Wallpaper";
        selectedOption="Wallpaper";
        AppConfig.openedFrom = 1;
        if (this.databaseHelper.hasRecord(String.valueOf(1))) {
            this.databaseHelper.updateRecord(String.valueOf(1), AppConfig.category);
        } else {
            this.databaseHelper.insertRecord(AppConfig.category);
        }

        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                withListener(new MultiplePermissionsListener() {
                    // Going on with the request lets the system dialog appear with no custom
                    // rationale; otherwise Dexter would wait on the token.
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();

                    }

                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            MainActivity activity = MainActivity.this;
                            activity.startActivity(new Intent(activity, WallpaperActivity.class));
                            SplashActivity.showInterstitialAd();
                        }
                        // Checked separately from the grant check, so both branches are tested on
                        // every report.
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            MainActivity.this.showSettingsDialog();
                        }
                    }
                }).check();
    }

    /**
     * Opens this app's overlay settings page with request code 90. onActivityResult does not act
     * on 90, so the grant is seen on the next canDrawOverlays check.
     */
    public void requestOverlayPermission() {
        if (VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 90);
        }
    }

    /**
     * Returns true when the active network is connected or still connecting, and false when there
     * is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Shows the interstitial right after starting GalleryActivity.
     */
    public void openGallery() {
        startActivity(new Intent(this, GalleryActivity.class));
        SplashActivity.showInterstitialAd();
    }
    /**
     * The "package" URI with this app's name opens its own details page, using request code 101.
     */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 101);
    }
    /**
     * source 1 means gallery and 2 means camera. Example: on API 28 with overlay granted, model
     * "Pixel" and this package missing from the listener list, the notification listener settings
     * open and nothing is selected. With overlay missing, the overlay dialog appears and the
     * method stops.
     */
    public final void checkAccessAndSelect(int source) {
        if (VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
                return;
            } else if (!this.deviceModel.equals("Nokia 1") && !this.deviceModel.equals("Gome C7")) {
                if (VERSION.SDK_INT >= 27) {
                    // The setting lists enabled listener components. Matching by a substring of
                    // the package name is enough to find this app's entry, and a null value counts
                    // as not enabled.
                    String enabledListeners = Secure.getString(getContentResolver(), "enabled_notification_listeners");
                    if (enabledListeners == null || !enabledListeners.contains(getApplicationContext().getPackageName())) {
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                        // Needed so the settings screen opens as its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    }
                }
            }
            selectImageSource(source);
        } else if (VERSION.SDK_INT < 27 || Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName())) {
            selectImageSource(source);
        } else {
            Intent intent2 = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
        }
    }

    /**
     * Maps a tile to its next gate once read storage, write storage and camera are granted. Choice
     * 1 opens the wallpaper path, 2 the gallery (source 1) and 3 the camera (source 2). Other
     * values do nothing. Only called on API 23 and later.
     */
    public void requestMediaPermissions(int choice) {
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (choice == 1) {
                        MainActivity.callOpenWallpaper(MainActivity.this);
                    } else if (choice == 2) {
                        MainActivity.callCheckAccessAndSelect(MainActivity.this, 1);
                    } else if (choice == 3) {
                        MainActivity.callCheckAccessAndSelect(MainActivity.this, 2);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MainActivity.this.showSettingsDialog();
                }
            }
        }).check();
    }

    /**
     * Writes "Selection" to database record "1", updating it if present and inserting otherwise.
     * It then checks camera and write storage and moves on to openImageSource only when all are
     * granted.
     */
    public void selectImageSource(int source) {
        AppConfig.category = "Selection";
        if (this.databaseHelper.hasRecord(String.valueOf(1))) {
            this.databaseHelper.updateRecord(String.valueOf(1), AppConfig.category);
        } else {
            this.databaseHelper.insertRecord(AppConfig.category);
        }
        Dexter.withActivity(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity.this.openImageSource(source);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MainActivity.this.showSettingsDialog();
                }
            }
        }).check();
    }

    /**
     * Sets selectedOption and openedFrom, then opens GalleryActivity for source 1 or the camera
     * for source 2. Any other value does nothing.
     */
    public void openImageSource(int source) {
        if (source == 1) {
            selectedOption="Gallery";
            AppConfig.openedFrom = 1;
            openGallery();
        } else if (source == 2) {
            selectedOption="Camera";
            AppConfig.openedFrom = 1;
            // An empty MediaStore row is inserted first so the camera has a content URI to write
            // into. Request code 1 ties the result to the first branch of onActivityResult.
            ContentValues contentValues = new ContentValues();
            contentValues.put(Media.TITLE, "Image File name");
            this.imageUri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Each case starts the animation, then sets the listener that runs the tile's action when it
     * ends. Ids of other views fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.ivCamera:
                this.cameraLayout.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                    public void onAnimationEnd(Animation animation)
                    {
                        // Below API 23 permissions are granted at install time, so the runtime
                        // request is skipped.
                        if (VERSION.SDK_INT >= 23) {
                            MainActivity.this.requestMediaPermissions(3);
                        } else {
                            MainActivity.callCheckAccessAndSelect(MainActivity.this, 2);
                        }
                    }
                });
                return;
            case R.id.ivGallery:
                this.galleryLayout.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                    public void onAnimationEnd(Animation animation)
                    {
                        if (VERSION.SDK_INT >= 23) {
                            MainActivity.this.requestMediaPermissions(2);
                        } else {
                            MainActivity.callCheckAccessAndSelect(MainActivity.this, 1);
                        }
                    }
                });
                return;
            case R.id.ivSetting:
                this.settingLayout.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                    public void onAnimationEnd(Animation animation)
                    {
                        // The settings tile skips every permission gate. AppConfig.fromSettings
                        // tells the next screen it was opened from here.
                        AppConfig.fromSettings=true;
                        startActivity(new Intent(MainActivity.this, OptionSelectedMainActivity.class));
                        SplashActivity.showInterstitialAd();
                    }
                });
                return;

            case R.id.ivWallpaper:
                this.wallpaperLayout.startAnimation(jumpAnimation);
                jumpAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                    public void onAnimationEnd(Animation animation)
                    {
                        if (VERSION.SDK_INT >= 23) {
                            MainActivity.this.requestMediaPermissions(1);
                        } else {
                            MainActivity.callOpenWallpaper(MainActivity.this);
                        }
                    }
                });
                return;


        }
    }


    public void onResume() {
        super.onResume();
    }


    /**
     * Overlay is checked first, then the two listed models go straight on, then from API 27
     * notification access is required. Example: API 30, model "Gome C7", overlay granted leads to
     * startWallpaperSelection. Example: API 30, another model, listener setting null opens the
     * listener settings.
     */
    public final void openWallpaper() {
        if (VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
                return;
            } else if (this.deviceModel.equals("Nokia 1") || this.deviceModel.equals("Gome C7")) {
                // These models skip the notification access check
                startWallpaperSelection();
                return;
            } else if (VERSION.SDK_INT >= 27) {
                String enabledListeners = Secure.getString(getContentResolver(), "enabled_notification_listeners");
                if (enabledListeners != null && enabledListeners.contains(getApplicationContext().getPackageName())) {
                    startWallpaperSelection();
                    return;
                }
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } else if (VERSION.SDK_INT >= 27 && !Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName())) {
                Intent intent2 = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                return;
            }
        }
        // Reached below API 23, or on API 23 to 26 once overlay permission is granted and the
        // model is not one of the two listed.
        startWallpaperSelection();
    }

}
