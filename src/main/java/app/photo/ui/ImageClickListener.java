/*
 * Handles a tap on a gallery row. It first passes the row's path to the adapter's listener, then
 * reads the row's tag to choose between opening the crop screen and showing an error for an image
 * whose load failed.
 */
package app.photo.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.events.PickedUriCallback;

import com.teltatra.touchlockscreen.R;

import util.PermissionHelper;

public class ImageClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public ImageClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((PickedUriCallback) this.adapter.listener).deliverResult(this.adapter.paths.get(this.position));
        // The tapped view is cast to RelativeLayout, so the row's root view must be that type; it
        // carries the tag that ImageLoadListener sets.
        RelativeLayout layout = (RelativeLayout) view;
        String tag = layout.getTag() != null ? layout.getTag().toString() : "";
        // An untagged row and any tag other than failed both open the crop screen; only the tagged
        // case also records PermissionHelper.selectedUri.
        if (tag == null || tag.equals("")) {
            this.adapter.startCrop(this.position);
        } else if (tag.equals("failed")) {
            Activity activity = this.adapter.activity;
            PermissionHelper.showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.image_failed_error));
            // Returning here leaves PermissionHelper.selectedPath unchanged for images that failed
            // to load.
            return;
        } else {
            this.adapter.startCrop(this.position);
            PermissionHelper.selectedUri = Uri.parse("file:///" + this.adapter.paths.get(this.position));
        }
        PermissionHelper.selectedPath = this.adapter.paths.get(this.position);
    }
}
