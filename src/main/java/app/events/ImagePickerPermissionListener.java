/*
 * Reacts to a Dexter multi-permission check for the image picker. Once every requested permission
 * is granted, it launches the system picker over external image media, with request code 1 for the
 * activity's result handling.
 */
package app.events;

import android.content.Intent;
import android.provider.MediaStore;

import com.teltatra.touchlockscreen.appdata.activity.ImagePickerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ImagePickerPermissionListener implements MultiplePermissionsListener {

    public final ImagePickerActivity activity;

    public ImagePickerPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens: no message and no picker.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken permissionToken) {
        // The rationale step is passed over by continuing the request at once, so no explanation
        // is shown first.
        permissionToken.continuePermissionRequest();
    }

}
