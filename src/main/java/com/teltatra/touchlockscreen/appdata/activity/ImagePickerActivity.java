/*
 * Requests camera and storage permissions through Dexter, collects the image from the camera or
 * the gallery, sends it through uCrop, and returns the cropped result. onCreate reads crop
 * settings from intent extras into fields, and the permission listener is chosen by the
 * image_picker_option extra. onActivityResult routes request code 0 (camera) and 1 (gallery) into
 * startUCrop. It then turns uCrop's output into a static Uri string, a drawable and
 * PrefsHelper.selectedBitmap, starts SetPasswordActivity and finishes with the Uri under "path".
 * Every other request code, and any cancel, goes through finishWithCancel.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;

import com.teltatra.touchlockscreen.R;
import com.karumi.dexter.Dexter;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.AppCompatActivity;

import listeners.CameraPermissionListener;
import app.events.ImagePickerPermissionListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends AppCompatActivity {

    /** Log tag */
    public static final String TAG = ImagePickerActivity.class.getSimpleName();

    /**
     * Decoded from the cropped file; its bitmap is also copied into PrefsHelper.selectedBitmap.
     */
    public static Drawable previewDrawable;

    /**
     * String form of the most recent uCrop output Uri.
     */
    public static String outputUriString;
    /**
     * Must hold the camera file name before the camera result arrives, because request code 0
     * rebuilds the photo Uri from it instead of reading the result intent.
     */
    public static String cameraFileName;

    /** Default crop window aspect ratio X */
    public int aspectRatioX = 16;

    /** Default crop window aspect ratio Y */
    public int aspectRatioY = 9;

    /** Crop quality/compression of the final bitmap object */
    public int compressionQuality = 80;

    /** Maximum height to scale the cropped image */
    public int maxHeight = 1000;

    /** Maximum width to scale the cropped image */
    public int maxWidth = 1000;

    /** Whether to lock the crop window's aspect ratio? */
    public boolean lockAspectRatio = false;

    /** Whether to set/limit the bitmap height/width? */
    public boolean limitBitmapSize = false;

    // Launch UCrop with given input and output URIs
    public final void startUCrop(Uri inputUri) {
        // The destination sits in internal cache under the source's display name, with any path
        // part removed by File.getName, so cropping the same source again overwrites the earlier
        // output.
        File cacheDir = getCacheDir();

        Cursor returnCursor =
                getContentResolver().query(inputUri, null, null, null, null);
        // Only the DISPLAY_NAME column of the first row is read.
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = new File(returnCursor.getString(nameIndex)).getName();
        returnCursor.close();
        Uri destinationUri = Uri.fromFile(new File(cacheDir, name));

        // Set UCrop options
        Bundle options = new Bundle();
        options.putInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, compressionQuality);
        options.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        options.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        options.putInt(UCrop.Options.EXTRA_UCROP_COLOR_WIDGET_ACTIVE, ContextCompat.getColor(this, R.color.colorPrimary));

        // Set aspect ratio if locked
        if (lockAspectRatio) {
            options.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, aspectRatioX);
            options.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, aspectRatioY);
        }

        // Set max bitmap size if specified
        if (limitBitmapSize) {
            options.putInt(UCrop.EXTRA_MAX_SIZE_X, maxWidth);
            options.putInt(UCrop.EXTRA_MAX_SIZE_Y, maxHeight);
        }

        // The uCrop intent is built by hand: input and output Uris plus the options go into one
        // extras bundle, and UCrop.REQUEST_CROP marks the reply in onActivityResult.
        Intent intent = new Intent();
        Bundle optionsBundle = new Bundle();
        optionsBundle.putParcelable(UCrop.EXTRA_INPUT_URI, inputUri);
        optionsBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
        optionsBundle.putAll(options);
        intent.setClass(ImagePickerActivity.this, UCropActivity.class);
        intent.putExtras(optionsBundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Creates a new uri where the image can be stored
     *
     * @param fileName file name where we want to store the image
     */
    public Uri createCameraUri(String fileName) {
        // The directory is created on first use; the FileProvider authority is the package name
        // plus ".provider", which must match the provider declared for the app.
        File cameraDir = new File(getExternalCacheDir(), "camera");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }

        File photoFile = new File(cameraDir, fileName);
        return FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", photoFile);
    }

    // Handle results from camera, gallery, and UCrop
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Camera reply; the photo is expected at the Uri that createCameraUri rebuilds from
            // cameraFileName.
            case 0: {
                if (resultCode == RESULT_OK) {
                    Uri imageUri = createCameraUri(cameraFileName);
                    startUCrop(imageUri);
                } else {
                    finishWithCancel();
                }
                break;
            }
            case 1: {
                if (resultCode == RESULT_OK) {
                    // Gallery reply; the chosen image's Uri comes from the result data.
                    Uri imageUri = data.getData();
                    startUCrop(imageUri);
                } else {
                    finishWithCancel();
                }
                break;
            }
            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    Uri imageUri = null;
                    if (data == null) {
                        finishWithCancel();
                        return;
                    } else {
                        // uCrop puts the cropped file's Uri under EXTRA_OUTPUT_URI.
                        imageUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

                        outputUriString = imageUri.toString();
                        Log.e("SimpleUri", "handleUCropResult: " + outputUriString);
                    }
                    // SetPasswordActivity is started before the file is decoded; the decoding
                    // below still runs on this thread before finish.
                    startActivity(new Intent(getApplicationContext(), SetPasswordActivity.class));
                    InputStream inputStream = null;
                    try {
                        inputStream = getContentResolver().openInputStream(imageUri);
                        // The cropped file is read back into a drawable, and its bitmap becomes
                        // the shared selectedBitmap; on IOException both stay as they were.
                        previewDrawable = Drawable.createFromStream(inputStream, imageUri.toString());
                        prefs.PrefsHelper.selectedBitmap = ((android.graphics.drawable.BitmapDrawable) previewDrawable).getBitmap();
                        inputStream.close();
                    } catch (IOException e) {
                        // Preview stays unchanged
                    }
                    Intent intent = new Intent();
                    // The caller receives the cropped Uri under the "path" extra.
                    intent.putExtra("path", imageUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // uCrop reports a failed crop as RESULT_ERROR, with the cause under EXTRA_ERROR.
                    if (resultCode == UCrop.RESULT_ERROR) {
                        Log.e(TAG, "Crop error: " + data.getSerializableExtra(UCrop.EXTRA_ERROR));
                    }
                    finishWithCancel();
                }
                break;
            }
            // Used when the request code itself equals UCrop.RESULT_ERROR: the error extra is
            // logged and the picker cancels.
            case UCrop.RESULT_ERROR:
                final Throwable cropError = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR);
                Log.e(TAG, "Crop error: " + cropError);
                finishWithCancel();
                break;
            // Any other request code also cancels.
            default:
                finishWithCancel();
                break;
        }
    }

    // Initialize activity and check permissions for camera and gallery
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_picker);

        Intent intent = getIntent();
        // Without an intent the activity only shows a toast and stays open without asking for
        // permissions.
        if (intent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG)
                    .show();
            return;
        }

        // Get crop parameters from intent
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX);
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY);
        compressionQuality = intent.getIntExtra("compression_quality", compressionQuality);
        // These two booleans fall back to false, not to their field values.
        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false);
        limitBitmapSize = intent.getBooleanExtra("set_bitmap_max_width_height", false);
        maxWidth = intent.getIntExtra("max_width", maxWidth);
        maxHeight = intent.getIntExtra("max_height", maxHeight);

        // An option of 0 means camera only; a missing or any other value uses
        // ImagePickerPermissionListener. Both branches request the same two permissions, and only
        // the listener differs.
        int noImagePickerOptionSpecified = -1;
        int cameraOnly = 0;
        if (intent.getIntExtra("image_picker_option", noImagePickerOptionSpecified) == cameraOnly) {
            Dexter.withActivity(ImagePickerActivity.this).withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CameraPermissionListener(ImagePickerActivity.this))
                    .check();
        } else {
            Dexter.withActivity(ImagePickerActivity.this).withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new ImagePickerPermissionListener(ImagePickerActivity.this))
                    .check();
        }
    }

    // Finish activity with a canceled result
    public final void finishWithCancel()
    {
        // Callers see RESULT_CANCELED with an empty intent, so the "path" extra is absent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }
}
