package fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.CropActivity;

import prefs.PrefsHelper;

import java.io.InputStream;

/**
 * CropActivity's crop screen, despite its name: picks a picture from the gallery, crops it and
 * hands the crop to SetPasswordActivity through CropActivity.goToSetPassword().
 */
public class SettingsFragment extends Fragment {

    public CropImageView cropImageView;

    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        cropImageView = view.findViewById(R.id.cropImageView);
        // The crop frame is fixed at 9:16 (width to height).
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
        view.findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        view.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        // The picker, or the permission request, starts as soon as the view is created, also on
        // every recreation.
        requestPermission();
        return view;
    }

    /**
     * Asks CropActivity for storage permission (request 1), whose result calls onPermissionGranted;
     * with the permission already given, the picker opens at once.
     */
    public void requestPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted();
        } else {
            // The request is made on the activity, so this fragment's own
            // onRequestPermissionsResult never runs for it.
            ActivityCompat.requestPermissions(requireActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    public void onPermissionGranted() {
        // only a fragment on screen can start the picker
        if (!isAdded()) {
            return;
        }
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is this fragment's gallery pick; other results are ignored.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            // decoded at most about 2048 px on its longer side
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = requireContext().getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Halves until the longer side is at most 2048. For 5000 px: 5000 and 2500 are too
            // large, so the size ends at 4 (1250 px). If the bounds could not be read, both sizes
            // are -1 and the size stays at 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = requireContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            cropImageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Could not open the picture", Toast.LENGTH_SHORT).show();
        }
    }

    public void crop() {
        if (cropImageView.getImageBitmap() == null) {
            Toast.makeText(getContext(), "Pick a picture first", Toast.LENGTH_SHORT).show();
            return;
        }
        // nothing is saved to a file: the crop is only needed as a bitmap
        cropImageView.startCrop(null, new CropCallback() {
            @Override
            public void onSuccess(Bitmap cropped) {
                // Passed in a static field, so the bitmap stays in memory until it is replaced.
                PrefsHelper.selectedBitmap = cropped;
                ((CropActivity) getActivity()).goToSetPassword();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), "Could not crop the picture", Toast.LENGTH_SHORT).show();
            }
        }, new SaveCallback() {
            @Override
            public void onSuccess(Uri uri) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
