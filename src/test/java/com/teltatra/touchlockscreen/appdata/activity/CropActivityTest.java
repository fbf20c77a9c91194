package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void pictureGivenAfterThePermissionIsCroppedAndShownBySetPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 300x600 is taller than 9:16, so the crop keeps the full width.
        File picture = ImageCropActivityTest.writeImage(new File(app.getCacheDir(), "picked.png"), 300, 600);
        CropActivity activity = Robolectric.buildActivity(CropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 1 must be answered with the same code below.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // no picker before the permission: the only screen started is the permission request
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // a refusal opens no picker either
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Granting READ_EXTERNAL_STORAGE alone is enough for the picker to open.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {0});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker hands back the file written above as the result's data Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        activity.findViewById(R.id.btn_done).performClick();

        // the 9:16 frame of a 300x600 picture
        assertEquals(300, PrefsHelper.selectedBitmap.getWidth());
        // 300 * 16 / 9 = 533.3, which truncates to 533 and fits within the 600-pixel height.
        assertEquals(533, PrefsHelper.selectedBitmap.getHeight());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // SetPasswordActivity reads selectedOption; in Gallery mode it shows the static picked
        // bitmap.
        MainActivity.selectedOption = "Gallery";
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        // assertSame: the very bitmap the crop produced, not an equal one.
        assertSame(PrefsHelper.selectedBitmap, ((BitmapDrawable) setPassword.pictureView.getDrawable()).getBitmap());
    }
}
