/*
 * Loads the image at PrefsHelper.imageUri with Glide, shows it in a CropImageView, and lets the
 * user rotate it and switch between fixed, custom and free crop ratios before confirming. One
 * shared click listener dispatches every button by view id. The done button goes through a 1 s
 * click guard into cropImage, and the crop callback hands the bitmap on through a static field.
 * Two progress dialogs are kept as fields: the load callbacks dismiss both, and cropImage rebuilds
 * the second before each crop. onPause empties the view, and onResume reloads the image whenever
 * the view has no bitmap.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;
import com.isseiaoki.simplecropview.CropImageView;

import config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import util.PermissionHelper;
import prefs.PrefsHelper;

import java.io.File;

import com.bumptech.glide.request.target.SimpleTarget;

import com.isseiaoki.simplecropview.callback.SaveCallback;

/**
 * Screen that crops the image at PrefsHelper.imageUri. The result goes to the static
 * PrefsHelper.selectedBitmap, and the app then moves on to SetPasswordActivity.
 */
public class ImageCropActivity extends AppCompatActivity {

    /**
     * Guards the done button: it is cleared right after a crop starts and set back 1000 ms later,
     * so a second tap inside that window does nothing.
     */
    public boolean clickEnabled = true; // Variable to manage click enablement
    public ImageView backImageView;
    /**
     * Crop-mode buttons; resetButtonBackgrounds gives each the bordered background, and the click
     * handler then marks the chosen one with select_drawable.
     */
    public Button ratio16x9Button, fitImageButton, ratio1x1Button, ratio3x4Button, ratio9x16Button, ratio4x3Button,
            freeRatioButton, customRatioButton;
    public CropImageView cropImageView;

    /**
     * progressDialog covers the first image load; cropProgressDialog is rebuilt by
     * createCropProgressDialog and dismissed from the Glide callbacks.
     */
    public ProgressDialog progressDialog, cropProgressDialog;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_imagecrop);
        Log.e("CropActivity", "onCredted");
        // Initialize UI Components
        backImageView = findViewById(R.id.ivback);
        // These fields must be bound before any ratio click, because resetButtonBackgrounds
        // dereferences every one of them.
        fitImageButton = findViewById(R.id.buttonFitImage);
        ratio1x1Button = findViewById(R.id.button1_1);
        ratio3x4Button = findViewById(R.id.button3_4);
        ratio9x16Button = findViewById(R.id.button9_16);
        ratio4x3Button = findViewById(R.id.button4_3);
        ratio16x9Button = findViewById(R.id.button16_9);
        customRatioButton = findViewById(R.id.buttonCustom);
        freeRatioButton = findViewById(R.id.buttonFree);
        cropImageView = findViewById(R.id.cropImageView);

        // Set Click Listeners
        findViewById(R.id.ivdone).setOnClickListener(buttonClickListener);
        // Every control shares buttonClickListener, which tells them apart only by view id, so a
        // new button needs both a registration here and a case there.
        findViewById(R.id.buttonFitImage).setOnClickListener(buttonClickListener);
        findViewById(R.id.button1_1).setOnClickListener(buttonClickListener);
        findViewById(R.id.button3_4).setOnClickListener(buttonClickListener);
        findViewById(R.id.button4_3).setOnClickListener(buttonClickListener);
        findViewById(R.id.button9_16).setOnClickListener(buttonClickListener);
        findViewById(R.id.button16_9).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonFree).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(buttonClickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(buttonClickListener);







        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setProgress(0);
        // Because setCancelable(false) is set above, only the bitmap callbacks below dismiss this
        // dialog, when the image arrives or fails to load.
        progressDialog.show();  // Show the dialog to the user


        // The Glide callbacks call dismissCropProgressDialog, so this dialog has to exist before
        // the load starts or the callback would hit a null field.
        createCropProgressDialog();

        Log.e("onViewCreated TAG", "image uri1111:==>" + PrefsHelper.imageUri);

        // override(600, 600) asks Glide for a bitmap sized to a 600 by 600 target, so cropping
        // works on that scaled bitmap rather than on the full-resolution file.
        com.bumptech.glide.Glide.with(ImageCropActivity.this).asBitmap().load(PrefsHelper.imageUri).placeholder(R.mipmap.ic_launcher).override(600, 600).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                dismissCropProgressDialog();
                cropImageView.setImageBitmap(bitmap);  // Display the loaded image
                progressDialog.dismiss();  // Dismiss the progress dialog
            }

            // A missing or unreadable image ends the wait too, leaving the crop view empty.
            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                dismissCropProgressDialog();
                progressDialog.dismiss();
            }
        });
        Log.e("ImageCropActivity", "onViewCreated: dasds" + PermissionHelper.status);

        // Set initial crop mode
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);

        // Handle back button click
        backImageView.setOnClickListener(v -> onBackPressed());
    }

    // Dismiss crop progress dialog
    public void dismissCropProgressDialog() {
        // Relies on createCropProgressDialog having run first, otherwise cropProgressDialog is
        // null.
        cropProgressDialog.dismiss();
    }

    // Create and configure crop progress dialog
    public final void createCropProgressDialog() {
        // Each call replaces the field with a new dialog; the previous instance is not dismissed
        // by this method.
        cropProgressDialog = new ProgressDialog(this);
        cropProgressDialog.setCancelable(false);
        cropProgressDialog.setMessage("Loading");
        cropProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        cropProgressDialog.setProgress(0);
    }

    @Override
    public void onBackPressed() {
        Log.e("CropActivity", "onBackPress");
        // From settings the user goes to ChangeLockSettingActivity and this screen finishes;
        // otherwise MainActivity opens and this activity stays on the back stack.
        // super.onBackPressed is not called, so the default back behaviour never runs.
        if (AppConfig.fromSettings) {
            startActivity(new Intent(getApplicationContext(), ChangeLockSettingActivity.class));
            finish();
        } else {
            startActivity(new Intent(ImageCropActivity.this, MainActivity.class));
        }
    }

    // Reset UI when activity pauses
    @Override
    public void onPause() {
        super.onPause();
        // Clearing the view here is what makes onResume see a null bitmap and load the image
        // again.
        cropImageView.setImageDrawable(null);
    }

    // Load image on resume if none exists
    @Override
    @SuppressLint("CheckResult")
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate; if the first Glide load has not finished by
        // then, the bitmap is still null and a second load is started.
        if (cropImageView.getImageBitmap() == null) {
            // Unlike the load in onCreate, this one has no placeholder and no failure handler, so
            // a failed reload leaves the view empty.
            com.bumptech.glide.Glide.with(ImageCropActivity.this).asBitmap().load(PrefsHelper.imageUri).override(600, 600).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    cropImageView.setImageBitmap(bitmap);  // Display the loaded image
                }
            });
        }
    }


    // Configure crop button click listeners
    public final View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ids without a case fall through and do nothing.
            switch (view.getId()) {
                case R.id.ivdone:  // Done button clicked
                    Log.e("MainFragment", "tv_done onClick: ");
                    try {
                        if (clickEnabled) {
                            // clickEnabled is cleared only after cropImage returns, so if
                            // cropImage throws, the guard stays open and the next tap tries again.
                            // Example: a tap at 0 ms crops, a tap at 600 ms is ignored, and a tap
                            // at 1000 ms or later crops again.
                            cropImage();
                            clickEnabled = false;  // Disable clicking for 1 second
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    clickEnabled = true;
                                }
                            }, 1000);
                        }
                    } catch (Exception e) {
                        // Exceptions from starting the crop are only printed, and the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                    break;
                case R.id.buttonRotateLeft:  // Rotate left
                    // Turns the image by minus 90 degrees; the right button below uses plus 90.
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                    break;

                case R.id.buttonRotateRight:  // Rotate right
                    cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                    break;

                case R.id.button16_9:  // Set ratio 16:9
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    // The reset must come before the highlight, because it sets all eight buttons,
                    // the chosen one included, back to the bordered background.
                    resetButtonBackgrounds(ImageCropActivity.this);
                    ratio16x9Button.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.buttonFitImage:  // Fit image
                    cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    fitImageButton.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.button1_1:  // Set ratio 1:1 (square)
                    cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    ratio1x1Button.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.button3_4:  // Set ratio 3:4
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    ratio3x4Button.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.button4_3:  // Set ratio 4:3
                    Log.e("button", "onClick: in");
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    ratio4x3Button.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.button9_16:  // Set ratio 9:16
                    cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    ratio9x16Button.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.buttonCustom:  // Set custom crop ratio (7:5)
                    // Sets a 7:5 width-to-height frame, so a frame 700 px wide is 500 px tall.
                    cropImageView.setCustomRatio(7,5);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    customRatioButton.setBackgroundResource(R.drawable.select_drawable);
                    break;

                case R.id.buttonFree:  // Free crop mode
                    cropImageView.setCropMode(CropImageView.CropMode.FREE);
                    resetButtonBackgrounds(ImageCropActivity.this);
                    freeRatioButton.setBackgroundResource(R.drawable.select_drawable);
                    break;
            }
        }
    };

    // Reset background of all crop mode buttons
    public static void resetButtonBackgrounds(ImageCropActivity activity) {
        // Static and given the activity explicitly; it only writes backgrounds and does not touch
        // the crop mode.
        activity.ratio16x9Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.fitImageButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio1x1Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio3x4Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio4x3Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio9x16Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.ratio16x9Button.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.customRatioButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
        activity.freeRatioButton.setBackgroundResource(R.drawable.transparent_bg_bordered);
    }

    // Get URI for the cropped image
    public Uri getCroppedFileUri() {
        // The name is fixed, so each crop overwrites the same file in the app's cache directory.
        return Uri.fromFile(new File(this.getCacheDir(), "cropped"));
    }

    // Perform image cropping
    public void cropImage() {
        Log.e("cropImage", "cropImage");
        // Replaces cropProgressDialog with a fresh dialog before each crop.
        createCropProgressDialog();
        // startCrop reports the cropped bitmap to cropCallback and the written file to
        // saveCallback; only the bitmap is used afterwards.
        cropImageView.startCrop(getCroppedFileUri(), cropCallback, saveCallback);  // Crop and save
    }

    // Callback for image crop
    public final com.isseiaoki.simplecropview.callback.CropCallback cropCallback = new com.isseiaoki.simplecropview.callback.CropCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            // The bitmap reaches the next screen through this static field, not through the
            // intent.
            PrefsHelper.selectedBitmap = bitmap;  // Save cropped bitmap
            // Start activity to set password
            startActivity(new Intent(ImageCropActivity.this, SetPasswordActivity.class));
            // Finishing here keeps back navigation from SetPasswordActivity from returning to the
            // crop screen.
            finish();
            // The ad is requested only after the next activity has been started.
            SplashActivity.showInterstitialAd();
        }

        // A failed crop is told to the user and changes nothing else. The done button works
        // again once the 1 s window ends.
        @Override
        public void onError(Throwable throwable) {
            Toast.makeText(ImageCropActivity.this, "Could not crop the picture", Toast.LENGTH_SHORT).show();
        }
    };

    // Callback for save action
    public final SaveCallback saveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            // The saved file's Uri is only logged and is not passed anywhere.
            Log.e("mSaveCallback", "mSaveCallback"); // Log save success
        }

        @Override
        public void onError(Throwable throwable) {
            // Errors are ignored
        }
    };
}
