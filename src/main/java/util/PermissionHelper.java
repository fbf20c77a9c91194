package util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Storage and camera permissions, and the image last picked in the gallery.
 */
public class PermissionHelper {
    /**
     * Gathers every permission found missing across calls, without duplicates; nothing here ever
     * removes an entry.
     */
    public static Collection<String> pendingPermissions = new ArrayList<>();
    public static Uri selectedUri;
    public static String selectedPath;
    public static String status;

    public static boolean hasPermissions(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        ArrayList<String> missing = new ArrayList<>();
        // All three must be granted; each one missing is both requested now and remembered.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                if (!pendingPermissions.contains(permission)) {
                    pendingPermissions.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Only the missing permissions are requested, with request code 100; the answer arrives in
        // the activity's permission result callback.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        // false means a request has just been made, not that it was refused.
        return false;
    }

    public static void showAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
