package listeners;

import android.content.Intent;
import android.provider.MediaStore;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.teltatra.touchlockscreen.appdata.activity.ImagePickerActivity;

import java.util.List;

/**
 * Starts the camera once the permissions are granted; the photo goes to a new file whose name
 * ImagePickerActivity keeps in cameraFileName for its request-0 result.
 */
public class CameraPermissionListener implements MultiplePermissionsListener {

    public final ImagePickerActivity activity;

    public CameraPermissionListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // On denial nothing happens: no camera and no message.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Static, so the name outlives activity recreation while the camera is open, but not
            // process death.
            ImagePickerActivity.cameraFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.createCameraUri(ImagePickerActivity.cameraFileName));
            // Request code 0 is the one ImagePickerActivity's result handling matches.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken permissionToken) {
        // Lets the system dialog show again without first explaining why.
        permissionToken.continuePermissionRequest();
    }
}
