package com.teltatra.touchlockscreen.appdata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import app.events.PickedUriCallback;
import app.photo.ui.GalleryAdapter;

import fragments.GalleryFragment;

import model.Album;

import java.util.ArrayList;

/**
 * The images of one album ("album_name") in a grid; a tap goes through GalleryAdapter to the crop
 * screen.
 */
public class AlbumImagesActivity extends AppCompatActivity {

    public String albumName;
    public String photoUrl;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_images);
        albumName = getIntent().getStringExtra("album_name");
        photoUrl = getIntent().getStringExtra("PhotoUrl");
        setTitle(albumName);
        // the album's images, found the way the gallery tab builds its albums
        for (Album album : GalleryFragment.loadAlbums(this)) {
            // A missing "album_name" extra matches no album and leaves the grid empty. Albums that
            // share the name all add their images to the one list.
            if (album.name.equals(albumName)) {
                imagePaths.addAll(album.getImages());
            }
        }
        recyclerView = findViewById(R.id.rv_album_images);
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter keeps this list, so it must be filled before this line; later changes to
        // imagePaths are not announced to it.
        recyclerView.setAdapter(new GalleryAdapter(this, imagePaths, new PickedUriCallback(this)));
    }
}
