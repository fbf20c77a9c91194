/*
 * Shows a theme chooser with a banner ad and feeds ThemeAdapter two lists: image paths found in a
 * cache folder and a fixed run of theme entries. onCreate loads the ad, scans the folder, fills
 * the theme list, attaches the adapter and wires the back arrow. Both lists are complete before
 * the adapter is built. Leaving follows the same two routing rules as SetRecovryPasswordActivity:
 * a saved flag for the arrow and AppConfig.openedFrom for the system back press.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.bannerlayoutdata.BannerLayoutDatar;
import com.google.android.gms.ads.AdView;

import app.photo.ui.ThemeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import model.ThemeItem;

import prefs.PrefsHelper;

import config.AppConfig;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

/**
 * Theme picker: builds the list of compressed wallpaper files from the external cache and a fixed
 * list of theme entries, then hands both to ThemeAdapter.
 */
public class ThemeActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleText;
    public ThemeAdapter themeAdapter;
    /**
     * The view found under the recycler id receives the theme adapter through setAdapter.
     */
    public BannerLayoutDatar themeList;
    public Context context;

    /**
     * Filled in onCreate with 23 entries whose ids run from 2 to 24; each entry shares the same
     * title and drawable.
     */
    public ArrayList<ThemeItem> themeItems = new ArrayList<>();
    /**
     * Absolute paths of the cached images whose names contain "jpg", each passed through Uri.parse
     * and back to a string.
     */
    public ArrayList<String> wallpaperPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        // Kept so that the anonymous click listener can build intents with this activity as the
        // context.
        context = this;


        AdView adView = findViewById(R.id.ads_banner);
        LinearLayout adsview = findViewById(R.id.adsview);

        // The ad container is made visible and a fresh banner request is sent on each creation of
        // the screen.
        adsview.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Get Wallpaper
        wallpaperPaths.clear();

        // String.valueOf turns a null cache directory into the text "null". The listing of the
        // resulting path then normally finds nothing, and the path list stays empty.
        String destPath = String.valueOf(getExternalCacheDir());

        File directory = new File(destPath + "/Wallpaper/Wallpapers/wallpaper_compress");
        Log.e("Files", "directory==> " + directory);
        // listFiles returns null when the folder is missing or cannot be read; the null check
        // leaves the list empty instead of failing.
        File[] files = directory.listFiles();
        if (files != null) {
            Log.d("Files", "Size: " + files.length);
            for (int i = 0; i < files.length; i++) {
                // The second test also admits names with "jpg" anywhere and no dot before it, such
                // as "photojpg". Files are added in the order listFiles returns them, and that
                // order is not fixed.
                if (files[i].getName().contains(".jpg")) {
                    wallpaperPaths.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
                } else if (files[i].getName().contains("jpg")) {
                    wallpaperPaths.add(String.valueOf(Uri.parse(files[i].getAbsolutePath())));
                }
            }
        }
        // Get Wallpaper End

        backButton = findViewById(R.id.ivback);
        titleText = findViewById(R.id.tvtitle);
        titleText.setText(getResources().getString(R.string.SelectTheme));
        themeList = findViewById(R.id.recycler);

        // Load Themes
        themeItems.add(new ThemeItem(2, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(3, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(4, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(5, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(6, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(7, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(8, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(9, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(10, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(11, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(12, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(13, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(14, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(15, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(16, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(17, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(18, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(19, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(20, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(21, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(22, "Themes", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(23, "Themes", R.drawable.ic_launcher_background));

        themeItems.add(new ThemeItem(24, "Themes", R.drawable.ic_launcher_background));


        // The adapter receives the two filled lists here, which is why it is built only after the
        // scan and the theme entries are done.
        themeAdapter = new ThemeAdapter(this, themeItems, wallpaperPaths);
        themeList.setAdapter(themeAdapter);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the saved flag is true the arrow opens ChangeLockSettingActivity; otherwise
                // it opens MainActivity. Either way finish removes this screen.
                if (PrefsHelper.getBoolean(getApplicationContext(), "activitystart")) {

                    Intent intent = new Intent(context, ChangeLockSettingActivity.class);

                    startActivity(intent);

                    finish();

                } else {
                    Intent intent = new Intent(context, MainActivity.class);

                    startActivity(intent);

                    finish();
                }

            }
        });
    }


    @Override
    public void onBackPressed() {

        if (AppConfig.openedFrom == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            finish();
        } else if (AppConfig.openedFrom == 2) {
            Intent intent = new Intent(getApplicationContext(), ChangeLockSettingActivity.class);
            startActivity(intent);
            finish();
        }
    }

}
