/*
 * Opens the album images screen for one row of PhoneAlbumAdapter. It passes that album's name and
 * photo URL, read from the adapter's list at the stored position.
 */
package app.photo.ui;

import android.content.Intent;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.AlbumImagesActivity;
import com.teltatra.touchlockscreen.appdata.activity.GalleryActivity;

public class AlbumClickListener implements View.OnClickListener {
    public final PhoneAlbumAdapter adapter;
    public final int position;

    public AlbumClickListener(PhoneAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, AlbumImagesActivity.class);
        intent.putExtra("album_name", this.adapter.albums.get(this.position).name);
        intent.putExtra("PhotoUrl", this.adapter.albums.get(this.position).photoUrl);
        // The extra is set to PhotoAlbum only when the gallery screen was itself started with an
        // activity extra; GalleryActivity.instance must be set whenever a row is clicked.
        if (GalleryActivity.instance.getIntent().hasExtra("activity")) {
            intent.putExtra("activity", "PhotoAlbum");
        }
        this.adapter.context.startActivity(intent);
    }
}
