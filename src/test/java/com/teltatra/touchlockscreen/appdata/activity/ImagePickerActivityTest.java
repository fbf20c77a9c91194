package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerActivityTest {

    /** FileProvider keeps the roots it found in a static map; each test has its own cache folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Clears the map in place rather than replacing it. If the field is renamed,
        // getDeclaredField throws and every test in this class fails here.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Opens the picker for the camera at 1:1, as the settings' camera entry would with the ratio extras. */
    static ImagePickerActivity openCamera(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Option 0 is the camera entry; the ratio extras keep their spelling, upper-case Y
        // included, and lock the crop to 1:1.
        Intent intent = new Intent(app, ImagePickerActivity.class).putExtra("image_picker_option", 0)
                .putExtra("lock_aspect_ratio", true).putExtra("aspect_ratio_x", 1).putExtra("aspect_ratio_Y", 1);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        // Lets the picker's start-up work run, so the camera request is already recorded when the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Runs UCropActivity on the crop request the picker started and hands its result back. */
    static void cropAndReturn(ImagePickerActivity picker) {
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, request.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // UCropActivity's own setup may record started activities on the application; clearing
        // them leaves only what the picker starts after the crop for the caller to read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The crop's own result code and intent go back, so a failed crop reaches the picker just
        // as a successful one does.
        shadowOf(picker).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void cameraPhotoCroppedAtOneToOneIsTheSquarePictureOfSetPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImagePickerActivity picker = openCamera(app);
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A real JPEG must be at the camera's EXTRA_OUTPUT Uri, because the crop step reads the
        // photo from there.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // 300 x 200 cropped at 1:1 gives the 200 x 200 square checked at the end.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        cropAndReturn(picker);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        // SetPasswordActivity reads this static when it starts, so it is set before the activity
        // is built.
        MainActivity.selectedOption = "Camera";
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) setPassword.pictureView.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void cancelledCameraOrFailedCropEndsThePickerCancelledWithoutSetPassword() {
        Application app = RuntimeEnvironment.getApplication();
        ImagePickerActivity picker = openCamera(app);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        // the camera wrote no photo: the crop fails
        picker = openCamera(app);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        cropAndReturn(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
