/*
 * Turns a gallery selection into the album screen's result by parsing the chosen path as a URI and
 * setting it as OK result data. The activity is not finished here; each later selection replaces
 * the data.
 */
package app.events;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.teltatra.touchlockscreen.appdata.activity.AlbumImagesActivity;

import app.photo.ui.GalleryAdapter;

public class PickedUriCallback implements GalleryAdapter.SelectionListener {

    public final AlbumImagesActivity activity;

    public PickedUriCallback(AlbumImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliverResult(final String imagePath) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(imagePath));
        activity.setResult(Activity.RESULT_OK, intent);
    }

}
