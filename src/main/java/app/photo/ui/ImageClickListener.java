package app.photo.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.events.PickedUriCallback;

import com.teltatra.touchlockscreen.R;

import util.PermissionHelper;
import util.BatteryTextFormatter;

/**
 * Handles a tap on a gallery image: reports the path, then starts cropping unless the image failed
 * to load.
 */
public class ImageClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public ImageClickListener(GalleryAdapter galleryAdapter, int i) {
        this.adapter = galleryAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ((PickedUriCallback) this.adapter.listener).deliverResult(this.adapter.paths.get(this.position));
        RelativeLayout layout = (RelativeLayout) view;
        // An untagged cell means the load has not failed yet, so cropping proceeds.
        String obj = layout.getTag() != null ? layout.getTag().toString() : "";
        if (obj == null || obj.equals("")) {
            this.adapter.startCrop(this.position);
        } else if (obj.equals("failed")) {
            Activity activity = this.adapter.activity;
            PermissionHelper.showAlert(activity, activity.getString(R.string.app_name), this.adapter.activity.getString(com.teltatra.touchlockscreen.R.string.image_failed_error));
            // Returns early so a failed image is never stored as the selected path.
            return;
        } else {
            this.adapter.startCrop(this.position);
            PermissionHelper.selectedUri = Uri.parse(BatteryTextFormatter.newBuilder("file:///").append(this.adapter.paths.get(this.position)).toString());
        }
        PermissionHelper.selectedPath = this.adapter.paths.get(this.position);
    }
}
