package fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import app.photo.ui.PhoneAlbumAdapter;

import model.Album;

import java.util.Vector;

/**
 * The gallery tab: the phone's image albums (MediaStore buckets), one row each, through
 * PhoneAlbumAdapter; a tap on a row opens AlbumImagesActivity.
 */
public class GalleryFragment extends Fragment {

    public RecyclerView recyclerView;
    public Vector<Album> albums;

    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    /**
     * Groups the MediaStore images by bucket name, newest first; an album's first image is its
     * cover.
     */
    public static Vector<Album> loadAlbums(Context context) {
        Vector<Album> albums = new Vector<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            // The provider may return no cursor; the result is then an empty list.
            return albums;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            String bucket = cursor.getString(1);
            // Rows without a path or bucket are skipped and belong to no album.
            if (path == null || bucket == null) {
                continue;
            }
            Album album = null;
            for (Album a : albums) {
                // Albums are keyed by display name, so two folders with the same name become one
                // album.
                if (a.name.equals(bucket)) {
                    album = a;
                }
            }
            if (album == null) {
                album = new Album();
                album.name = bucket;
                // The rows are newest first, so the cover is the album's newest image.
                album.photoUrl = path;
                albums.add(album);
            }
            album.images.add(path);
        }
        cursor.close();
        return albums;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        recyclerView = view.findViewById(R.id.rv_albums);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Albums are reloaded every time the view is created.
        albums = loadAlbums(getContext());
        recyclerView.setAdapter(new PhoneAlbumAdapter(getContext(), albums));
        return view;
    }
}
