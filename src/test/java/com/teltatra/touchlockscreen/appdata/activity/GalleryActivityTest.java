package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltatra.touchlockscreen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import fragments.GalleryFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

    /** The "media" provider of a phone: keeps the inserted image rows and answers any projection. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows last only as long as this provider instance.
         */
        final ArrayList<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, and a projected column missing from a row
            // reads as null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Selection, arguments and sort order are ignored, so rows come back in insert order.
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ends the Uri with the 1-based row count, e.g. ".../2" for the second insert.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Only the absolute path and the album name are stored; any other column queries as null.
     */
    static void addImage(Application app, File file, String album) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    static View cell(RecyclerView list, int position) {
        // Idles the main looper first so pending layout has placed the holder; a position not laid
        // out gives null, and this throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void albumRowOpensItsImagesAndAPictureTapOpensTheCropOfThatFileUnlessItFailedToLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registered under MediaStore.AUTHORITY so the app's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        File photo = ImageCropActivityTest.writeImage(new File(app.getCacheDir(), "photo.png"), 40, 30);
        File broken = new File(app.getCacheDir(), "broken.jpg");
        // An empty .jpg: the file exists but cannot be decoded.
        new FileOutputStream(broken).close();
        addImage(app, photo, "Trip");
        addImage(app, broken, "Trip");
        // Two albums: Trip with two images, Other with one.
        addImage(app, photo, "Other");

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment fragment = (GalleryFragment) gallery.getSupportFragmentManager().findFragmentById(R.id.simpleFrameLayout);
        View row = cell(fragment.recyclerView, 0);
        // One row per album, named with its image count, and Trip comes first.
        assertEquals("Trip(2)", ((TextView) row.findViewById(R.id.tv_album_name)).getText().toString());
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        row.performClick();

        Intent albumIntent = shadowOf(app).getNextStartedActivity();
        AlbumImagesActivity album = Robolectric.buildActivity(AlbumImagesActivity.class, albumIntent).setup().get();
        View brokenCell = cell(album.recyclerView, 1);
        // Glide decodes off the main thread: this waits up to 200 x 20 ms = 4 s for the failed
        // cell to get its tag, idling so main-thread callbacks run.
        for (int i = 0; i < 200 && brokenCell.getTag() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        brokenCell.performClick();
        // A tap on a picture that failed to load starts nothing and shows an alert instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());

        cell(album.recyclerView, 0).performClick();
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen receives the file as a Uri string in the "imageUri" extra.
        assertEquals(photo, new File(Uri.parse(crop.getStringExtra("imageUri")).getPath()));
    }
}
