package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.teltatra.touchlockscreen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Builds the crop screen and waits until Glide has put the picked image into the crop view. */
    static ImageCropActivity openCropScreen() throws InterruptedException {
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        // Polls up to 200 x 20 ms = 4 s: the sleep lets Glide's background decode finish, and idle
        // runs its main-thread callback.
        for (int i = 0; i < 200 && activity.cropImageView.getImageBitmap() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Writes a blank PNG of the given size and returns the same file.
     */
    static File writeImage(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void pictureThatFailsToLoadEndsTheWait() throws Exception {
        // Nothing is ever written at this path, so the load fails.
        PrefsHelper.imageUri = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png"));
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        // The progress dialog must close on failure too; otherwise this waits the full 4 s and the
        // check below fails.
        for (int i = 0; i < 200 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());
        assertNull(activity.cropImageView.getImageBitmap());
    }

    @Test
    public void squareCropGoesToSetPasswordAndRotatedNineBySixteenIsTall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.imageUri = Uri.fromFile(writeImage(new File(app.getCacheDir(), "picked.png"), 400, 200));

        ImageCropActivity activity = openCropScreen();
        // Glide's override(600, 600) scales the 400x200 picture up by a whole factor, keeping its shape
        Bitmap shown = activity.cropImageView.getImageBitmap();
        int scale = shown.getHeight() / 200;
        assertEquals(400 * scale, shown.getWidth());
        // A 1:1 crop of the 400x200 picture is limited by its height: 200 * scale square.
        activity.findViewById(R.id.button1_1).performClick();
        activity.findViewById(R.id.ivdone).performClick();
        // Taken before the second tap, so the size checks are on the first crop's bitmap.
        Bitmap square = PrefsHelper.selectedBitmap;
        activity.findViewById(R.id.ivdone).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // a second tap within 1 s crops nothing more
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(200 * scale, square.getWidth());
        assertEquals(200 * scale, square.getHeight());
        assertTrue(activity.isFinishing());

        // The first screen has finished; a fresh one loads the same imageUri again.
        activity = openCropScreen();
        // Rotated, the picture is 200 * scale wide and 400 * scale tall.
        activity.findViewById(R.id.buttonRotateRight).performClick();
        activity.findViewById(R.id.button9_16).performClick();
        activity.findViewById(R.id.ivdone).performClick();
        assertEquals(200 * scale, PrefsHelper.selectedBitmap.getWidth());
        // 200 * 16 / 9 = 355.55, so a delta of 1 allows for either rounding.
        assertEquals(355.5 * scale, PrefsHelper.selectedBitmap.getHeight(), 1);
    }
}
