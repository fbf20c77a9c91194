/*
 * Copies the bundled images under the imgwall asset folder into a wallpaper_compress folder inside
 * the app's external cache, then lists the .jpg and .png files found there and shows them in a
 * two-column grid. The same path list goes to the adapter and into AppConfig.imagePaths, so both
 * hold one list object. A boolean read from the img_ideas preferences is passed to both the span
 * lookup and the adapter, so they make the same layout choice.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import androidx.appcompat.app.AppCompatActivity;

import app.events.WallpaperBackClickListener;
import app.events.WallpaperSpanSizeLookup;

import app.photo.ui.WallpaperAdapter;

import config.AppConfig;
import util.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class WallpaperActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Absolute paths of the grid's images, filled in onCreate after the asset copy and then shared
     * by reference with AppConfig and the adapter.
     */
    public ArrayList<String> strPath;
    public String wallpaper_directory = "Wallpapers/";
    public String externalCache;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        backButton = findViewById(R.id.ivback);
        titleView = findViewById(R.id.tvtitle);
        titleView.setText(getResources().getString(R.string.select_wallpaper));
        recyclerView = findViewById(R.id.rv_images);
        // The folder used below is this path plus wallpaper_directory plus wallpaper_compress, so
        // it ends in Wallpaper/Wallpapers/wallpaper_compress.
        externalCache = getExternalCacheDir() + "/Wallpaper/";
        backButton.setOnClickListener(new WallpaperBackClickListener(this));
        strPath = new ArrayList<>();
        File myDir = new File(externalCache + wallpaper_directory + "wallpaper_compress");
        Log.e("WallpaperActivity", "setData: myDir path ==>" + myDir);
        // The folder must exist before the copy loop, because FileOutputStream cannot create
        // missing parent folders and would throw.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // Copy the bundled wallpapers from assets into the cache folder
        try {
            String[] assetNames = getAssets().list("imgwall");
            // Each onCreate rewrites every asset file, since FileOutputStream truncates an
            // existing file. An IOException on any asset stops the loop and skips the rest, which
            // are then listed only if an earlier run left them behind.
            for (String path : assetNames) {
                InputStream is = getAssets().open("imgwall/" + path);
                Log.e("WallpaperActivity", "copyAssets: " + is);
                FileOutputStream fos = new FileOutputStream(new File(externalCache + wallpaper_directory + "wallpaper_compress", path));
                byte[] buffer = new byte[1024];
                // read returns -1 only at end of stream and may fill less than the 1024-byte
                // buffer, so only the first bytesRead bytes are written.
                while (true) {
                    int bytesRead = is.read(buffer);
                    if (bytesRead == -1)
                        break;
                    fos.write(buffer, 0, bytesRead);
                }
                is.close();
                fos.flush();
                fos.close();
            }
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        SharedPreferences img_btn_status = getSharedPreferences("img_ideas", Context.MODE_PRIVATE);
        // False when the preference was never written.
        boolean is_show_btn = img_btn_status.getBoolean("show_btn", false);
        strPath.clear();
        File directory = new File(externalCache + wallpaper_directory + "wallpaper_compress");
        Log.e("Files", "directory==> " + directory);
        // Listing happens after the copy, so freshly copied files are included. listFiles gives
        // null if the folder is missing or unreadable, which leaves the list empty.
        File[] files = directory.listFiles();
        if (files != null) {
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                // The test uses contains, not endsWith, so a name like a.jpg.tmp also passes while
                // A.JPG does not.
                if (files[i].getName().contains(".jpg") || files[i].getName().contains(".png"))
                    strPath.add(files[i].getAbsolutePath());
            }
        }

        AppConfig.imagePaths = strPath;
        // The same column count goes to both the layout manager and the spacing decoration, so
        // their column math agrees.
        int NO_OF_COLUMNS = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), NO_OF_COLUMNS);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(NO_OF_COLUMNS, 5, true));
        gridLayoutManager.setSpanSizeLookup(new WallpaperSpanSizeLookup(this, is_show_btn));
        recyclerView.setLayoutManager(gridLayoutManager);
        WallpaperAdapter adapter = new WallpaperAdapter(this, strPath, is_show_btn);
        recyclerView.setAdapter(adapter);
    }

}
