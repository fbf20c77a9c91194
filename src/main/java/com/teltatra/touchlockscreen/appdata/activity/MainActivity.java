package com.teltatra.touchlockscreen.appdata.activity;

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
import android.os.RemoteException;
import android.provider.MediaStore.Images.Media;
import android.provider.Settings;
import android.provider.Settings.Secure;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b1.z_2;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import config.AppConfig;

import database.DatabaseHelper;

import app.events.DismissDialogClickListener;
import app.events.ExitClickListener;
import events.MainAdListener;
import app.events.MainNativeAdListener;
import app.events.RateAppClickListener;

import f.k_2;
import f.l_2;

import java.util.List;

import t3.a3_2;
import t3.d2_2;
import t3.if2;
import t3.ig2;
import t3.m2_2;
import t3.ra;
import t3.tg2;
import t3.w4_2;

import utils.PrefsHelper;

import v2.d_2;
import v2.e_2;
import v2.p_2;
import v2.q_2;

import x2.c_2;
import x2.f_2;

public class MainActivity extends l_2 implements View.OnClickListener
{
    public LinearLayout wallpaperLayout, galleryLayout, cameraLayout, settingLayout;
    public Animation jumpAnimation;
    public static  String selectedOption= " ";
    public static  Drawable selectedDrawable ;
    public Dialog exitDialog;

    public String deviceModel = Build.MODEL;
    public DatabaseHelper databaseHelper;

    public Uri imageUri;
    @SuppressLint("ResourceType")
    public  void showSettingsDialog(){
        k_2.a_2 builder = new k_2.a_2(this);
        String s = getString(R.string.dialog_permission_title);
        builder.a.f = s;
        String s3 = getString(R.string.dialog_permission_message);
        builder.a.h = s3;
        String s2 = getString(R.string.go_to_settings);


        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {


                dialog.cancel();
                MainActivity.this.openAppSettings();
            }
        };
        builder.b(s2, onClickListener);
        String s1 = getString(android.R.string.cancel);
        DialogInterface.OnClickListener onClickListener1 = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        };
        builder.a(s1, onClickListener1);
        builder.b();
    }

    public final void populateAppInstallAdView(f_2 nativeAd, NativeAppInstallAdView adView) {
        p_2 vc = nativeAd.e();

        vc.a(new p_2.a_2() {
            @Override
            public void a() {
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        ((ImageView) adView.getIconView()).setImageDrawable(((a3_2) nativeAd).c.b);




        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // When the ad has video, the MediaView shows it and the static image view is hidden.
        // Otherwise the reverse happens, so only one of the two is ever visible.
        if (vc.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);


            // This uses only the first image of the ad. An ad with an empty image list would throw
            // IndexOutOfBoundsException here.
            java.util.List<m2_2> images = ((a3_2) nativeAd).b;
            mainImageView.setImageDrawable(images.get(0).b);
        }


        // With no star rating, the bar is made INVISIBLE rather than GONE, so the layout keeps its
        // space.
        if (nativeAd.d() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.d().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }



        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 is the camera capture started in openImageSource, and -1 is RESULT_OK.
        // The photo was written to imageUri, so that field must still hold the URI inserted before
        // the capture.
        if (i == 1 && i2== -1 ) {
            PrefsHelper.selectedImageUri = this.imageUri;
            startActivity(new Intent(this.context, ImageCropActivity.class));
        } else if (i == 69 && intent != null) {
            Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (uri != null) {
                PrefsHelper.selectedImageUri = uri;
                startActivity(new Intent(getApplicationContext(), SetPasswordActivity.class));
            } else {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            }
        }
        // This check runs for every request code. If resultCode is 96 and the returned intent is
        // null, getSerializableExtra throws NullPointerException.
        if (i2 == 96) {
            Throwable th = (Throwable) intent.getSerializableExtra("com.yalantis.ucrop.Error");
            (th != null ? Toast.makeText(this, th.getMessage(), Toast.LENGTH_LONG) : Toast.makeText(this, "unExpected error", Toast.LENGTH_SHORT)).show();
        }
    }
    public Context context;

    public void onBackPressed() {
        this.exitDialog = new Dialog(this, R.style.MyDialog1);
        // Feature 1 removes the dialog title. It has to be requested before setContentView.
        this.exitDialog.requestWindowFeature(1);
        this.exitDialog.setContentView(R.layout.exit_app_dialog);
        // The dialog cannot be cancelled with back or an outside touch, so only the close, yes and
        // no buttons dismiss it.
        this.exitDialog.setCancelable(false);


        LinearLayout nativead=(LinearLayout)exitDialog.findViewById(R.id.adsize);
        boolean nativeADS= isNetworkAvailable();
        if (nativeADS)
        {
            nativead.setVisibility(View.VISIBLE);
        }
        else
        {
            // Both branches make the ad container visible, so it is shown even with no network and
            // no ad is requested into it.
            nativead.setVisibility(View.VISIBLE);

        }


        if (nativeADS)
        {
            String nativeId = getString(R.string.ads_native_advance);
            // This guard rejects a null context and uses the string as its message.
            z_2.a(this, (Object) "context cannot be null");
            tg2 adLoaderBuilder = ig2.j.b.a(this, nativeId, new ra());
            // Listener that receives the loaded app install ad
            MainNativeAdListener mainNativeAdListener = new MainNativeAdListener(this, exitDialog);
            try {
                adLoaderBuilder.a(new w4_2(mainNativeAdListener));
            } catch (RemoteException e) {
                z_2.d("Failed to add app install ad listener", e);
            }
            // Get specifications used for showing the ad
            q_2 videoOptions = new q_2.a_2().a();
            c_2.a_2 optionsBuilder = new c_2.a_2();
            optionsBuilder.e = videoOptions;
            c_2 nativeAdOptions = optionsBuilder.a();
            try {
                adLoaderBuilder.a(new d2_2(nativeAdOptions));
            } catch (RemoteException e) {
                z_2.d("Failed to specify native ad options", e);
            }

            MainAdListener adListener = new MainAdListener(this);
            try {
                adLoaderBuilder.b(new if2(adListener));
            } catch (RemoteException e) {
                z_2.d("Failed to set AdListener.", e);
            }

            d_2 adLoader;
            try {
                adLoader = new d_2(this, adLoaderBuilder.y0());
            } catch (RemoteException e) {
                z_2.c("Failed to build AdLoader.", e);
                adLoader = null;
            }
            // If building the loader threw RemoteException, adLoader is null here and this call
            // throws NullPointerException, so the exit dialog is never shown.
            adLoader.a(new e_2.a_2().a());

        }
        ImageView ivYes,ivNo,ivClose;
        ivYes=(ImageView)exitDialog.findViewById(R.id.btn_yes);
        ivNo=(ImageView)exitDialog.findViewById(R.id.btn_no);
        ivClose=(ImageView)exitDialog.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new DismissDialogClickListener(this));
        ivYes.setOnClickListener(new RateAppClickListener(this));
        ivNo.setOnClickListener(new ExitClickListener(this));
        exitDialog.show();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(1);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN. requestWindowFeature(1), meaning no
        // title, must come before setContentView.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_main);

        jumpAnimation= AnimationUtils.loadAnimation(this,R.anim.jump);

        LinearLayout adsbannerlayout=(LinearLayout)findViewById(R.id.adsview);
        AdView adViewlayout =(AdView) findViewById(R.id.ads_banner);

        adsbannerlayout.setVisibility(View.VISIBLE);

        e_2.a_2 builder1 = new e_2.a_2();
        adViewlayout.a(builder1.a());


        this.databaseHelper = new DatabaseHelper(this);
        this.context = this;
        // The layouts are looked up only on API 21 and above. Below that they stay null, and the
        // setOnClickListener calls further down would throw.
        if (VERSION.SDK_INT >= 21) {
            this.wallpaperLayout = (LinearLayout) findViewById(R.id.ivWallpaper);
            this.galleryLayout = (LinearLayout) findViewById(R.id.ivGallery);
            this.cameraLayout = (LinearLayout) findViewById(R.id.ivCamera);
            this.settingLayout=(LinearLayout) findViewById(R.id.ivSetting);
        }
        // On API 23 and above, the overlay permission prompt appears at startup whenever the
        // permission is missing.
        if (VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            showOverlayPermissionDialog();
        }

        this.wallpaperLayout.setOnClickListener(this);
        this.galleryLayout.setOnClickListener(this);
        this.cameraLayout.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        Drawable drawable = ImagePickerActivity.pickedDrawable;
        String s = getExternalCacheDir() + "/Wallpaper/";

    }

    public final void showOverlayPermissionDialog() {
        k_2.a_2 builder = new k_2.a_2(this);
        AlertController.AlertParams alertParams = builder.a;
        alertParams.f = "Need Overlay Permission";
        alertParams.h = "This app need permission to draw overlay other apps.\nEnable the permission from setting.";
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                MainActivity.this.requestOverlayPermission();
            }
        };
        AlertController.AlertParams alertParams1 = builder.a;
        alertParams1.i = "ENABLE PERMISSION";
        alertParams1.k = onClickListener;
        // The dialog cannot be cancelled, so the user can only press the enable button.
        alertParams1.r = false;
        builder.a();
        builder.b();
    }

    /**
     * These static wrappers let the anonymous listeners call the instance methods.
     */
    public static  void callOpenWallpaper(MainActivity mainActivity){
        mainActivity. openWallpaper();
    }

    public static void callCheckAccessAndSelect(MainActivity mainActivity, int i) {
        mainActivity.checkAccessAndSelect(i);
    }

    public static void callPopulateAppInstallAdView(MainActivity mainActivity, f_2 nativeAd, NativeAppInstallAdView adView) {
        mainActivity.populateAppInstallAdView(nativeAd, adView);
    }

    public void startWallpaperSelection() {
        AppConfig.category = "Wallpaper";
        selectedOption="Wallpaper";
        AppConfig.mode = 1;
        // Record id 1 holds the current category. It is updated if it exists, otherwise inserted,
        // so only one row is expected.
        if (this.databaseHelper.hasRecord(String.valueOf(1))) {
            this.databaseHelper.updateRecord(String.valueOf(1), AppConfig.category);
        } else {
            this.databaseHelper.insertRecord(AppConfig.category);
        }

        // The wallpaper screen opens only when both the camera and storage permissions are
        // granted. A permanent denial leads to the settings dialog.
        Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").
                withListener(new MultiplePermissionsListener() {
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();

                    }

                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            MainActivity activity = MainActivity.this;
                            activity.startActivity(new Intent(activity, WallpaperActivity.class));
                            SplashActivity.onScreenChange();
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            MainActivity.this.showSettingsDialog();
                        }
                    }
                }).check();
    }

    public void requestOverlayPermission() {
        if (VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            StringBuilder sb = z_2.f("package:");
            sb.append(getPackageName());
            // Request code 90 opens this app's overlay settings page. onActivityResult does not
            // handle 90, so the permission is checked again on the next action instead.
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(sb.toString())), 90);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection. Connecting also counts as available.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public void openGallery() {
        startActivity(new Intent(this, GalleryActivity.class));
        SplashActivity.onScreenChange();
    }
    public void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // Request code 101 opens this app's details page. It has no handler in onActivityResult.
        startActivityForResult(intent, 101);
    }
    @SuppressLint("WrongConstant")
    public final void checkAccessAndSelect(int i) {
        // Overlay permission is checked before notification access. Without it the dialog is shown
        // and nothing else happens, so the caller has to retry after the user grants it.
        if (VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
                return;
            } else if (!this.deviceModel.equals("Nokia 1") && !this.deviceModel.equals("Gome C7")) {
                if (VERSION.SDK_INT >= 27) {
                    String string = Secure.getString(getContentResolver(), "enabled_notification_listeners");
                    StringBuilder sb = new StringBuilder();
                    sb.append(getApplicationContext().getPackageName());
                    sb.append("");
                    // The secure setting lists the enabled notification listener components as one
                    // string. A plain substring test on the package name decides whether access is
                    // granted. If the setting is null, access counts as missing and the settings
                    // screen opens.
                    if (string == null || !string.contains(sb.toString())) {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(268435456);
                        startActivity(intent);
                        return;
                    }
                }
            }
            selectImageSource(i);
        } else if (VERSION.SDK_INT < 27 || Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName())) {
            selectImageSource(i);
        } else {
            Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent2.setFlags(268435456);
            startActivity(intent2);
        }
    }

    /**
     * The choice maps 1 to wallpaper, 2 to the gallery and 3 to the camera. 2 and 3 become source
     * 1 and source 2 for checkAccessAndSelect, and other values do nothing after the permissions
     * are granted.
     */
    public void requestMediaPermissions(int i) {
        Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                // Granted and permanently denied are checked separately, so a partial denial that
                // is not permanent does nothing at all.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int choice = i;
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

    public void selectImageSource(int i) {
        AppConfig.category = "Selection";
        if (this.databaseHelper.hasRecord(String.valueOf(1))) {
            this.databaseHelper.updateRecord(String.valueOf(1), AppConfig.category);
        } else {
            this.databaseHelper.insertRecord(AppConfig.category);
        }
        // The category row is written before the permission check, so it is stored even if the
        // user then denies the permissions.
        Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener((MultiplePermissionsListener) new MultiplePermissionsListener() {
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }

            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    MainActivity.this.openImageSource(i);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MainActivity.this.showSettingsDialog();
                }
            }
        }).check();
    }

    /**
     * Source 1 opens the gallery and source 2 launches the camera. Any other value does nothing.
     */
    public void openImageSource(int i) {
        if (i == 1) {
            selectedOption="Gallery";
            AppConfig.mode = 1;
            openGallery();
        } else if (i == 2) {
            selectedOption="Camera";
            AppConfig.mode = 1;
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", "Image File name");
            // An empty MediaStore row is inserted first so the camera app can write the full image
            // to that URI. onActivityResult later reads the same URI back from imageUri.
            this.imageUri = getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", this.imageUri);
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.ivCamera:
                this.cameraLayout.startAnimation(jumpAnimation);
                // The listener is replaced each time an icon is tapped because all icons share one
                // Animation. The action runs only when the jump animation ends, so a later tap
                // before then replaces the pending action.
                jumpAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                    public void onAnimationEnd(Animation animation)
                    {
                        // Runtime permissions exist only from API 23, so older devices skip the
                        // Dexter request and go straight to the access check.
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
                        // The fromSettings flag is set before the options screen starts,
                        // presumably so that screen can tell how it was opened.
                        AppConfig.fromSettings=true;
                        startActivity(new Intent(MainActivity.this, OptionSelectedMainActivity.class));
                        SplashActivity.onScreenChange();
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


    @SuppressLint("WrongConstant")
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
                String string = Secure.getString(getContentResolver(), "enabled_notification_listeners");
                StringBuilder sb = new StringBuilder();
                sb.append(getApplicationContext().getPackageName());
                sb.append("");
                // A null setting counts as no access, so the user is sent to the notification
                // listener settings screen.
                if (string != null && string.contains(sb.toString())) {
                    startWallpaperSelection();
                    return;
                }
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.setFlags(268435456);
                startActivity(intent);
                return;
            } else if (VERSION.SDK_INT >= 27 && !Secure.getString(getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName())) {
                Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent2.setFlags(268435456);
                startActivity(intent2);
                return;
            }
        }
        startWallpaperSelection();
    }

}
