/*
 * Shows a theme-picker screen with a banner ad. onCreate loads the ad and scans a wallpaper folder
 * under the external cache directory for file names containing ".jpg". It also builds a fixed list
 * of 25 ThemeItem entries and hands both lists to a ThemeAdapter, which is set on the
 * BannerLayoutDatar view. The toolbar back arrow and the system back key both end in
 * onBackPressed.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.bannerlayoutdata.BannerLayoutDatar;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import app.photo.ui.ThemeAdapter;
import model.ThemeItem;
import com.google.android.gms.ads.AdRequest;

public class ChangeThemeActivity extends AppCompatActivity {

   public ImageView backButton;
   public TextView titleView;
   public ThemeAdapter themeAdapter;

    public BannerLayoutDatar themeRecycler ;
    /**
     * Filled once in onCreate with 25 entries whose first constructor argument runs from 0 to 24.
     */
    public ArrayList<ThemeItem> themeItems = new ArrayList<>();
    /**
     * Absolute paths of the scanned files as strings, in the order listFiles returns them, which
     * java.io.File does not guarantee to be sorted.
     */
    public ArrayList<String> wallpaperUris = new ArrayList<>();

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        // The ad container is made visible before the request is sent; loadAd fills the banner
        // asynchronously.
        LinearLayout adsLayout = findViewById(R.id.adsview);
        AdView adView = (AdView) findViewById(R.id.ads_banner);
        adsLayout.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());

        // Clearing first means the list holds only what this scan finds.
        this.wallpaperUris.clear();
        // Appending an empty string turns the directory into its path text. If
        // getExternalCacheDir() returns null, this yields the text "null", and the scan then looks
        // under a relative path.
        String cacheDir = getExternalCacheDir() + "";
        File[] files = new File(cacheDir + "/Wallpaper/Wallpapers/wallpaper_compress").listFiles();
        // listFiles returns null when the folder is missing or cannot be read, which leaves
        // wallpaperUris empty.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // contains matches ".jpg" anywhere in the name, so "a.jpg" and "a.jpg.tmp" are
                // both taken, while "a.JPG" and "a.jpeg" are not.
                if (files[i].getName().contains(".jpg")){
                    wallpaperUris.add(Uri.parse(files[i].getAbsolutePath()).toString());

                } else if (files[i].getName().contains(".jpg")){

                    wallpaperUris.add(Uri.parse(files[i].getAbsolutePath()).toString());

                }
            }
        }


        backButton = (ImageView)findViewById(R.id.ivback);
        titleView = (TextView)findViewById(R.id.tvtitle);

        titleView.setText(getResources().getString(R.string.change_theme));
        themeRecycler = (BannerLayoutDatar)findViewById(R.id.Chnagerecycler);

        // Entry 0 passes 0 as its drawable argument; entries 1 to 24 all pass
        // ic_launcher_background.
        themeItems.add(new ThemeItem(0, "Hello. This is the Text-only View Type. Nice to meet you", 0));
        themeItems.add(new ThemeItem(1, "Hi. I display a cool image too besides the omnipresent TextView.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(2, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(3, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(4, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(5, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(6, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(7, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(8, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(9, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(10, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(11, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(12, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(13, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(14, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(15, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(16, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(17, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(18, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(19, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(20, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(21, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(22, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(23, "Hey. Pressing the FAB button will playback an audio file on loop.", R.drawable.ic_launcher_background));
        themeItems.add(new ThemeItem(24, "Hey. Pressing the FAB button will playback an audio file on loop.",
                R.drawable.ic_launcher_background));

        // The adapter is created only after both lists are filled, so it starts with the complete
        // data.
        themeAdapter  = new ThemeAdapter(this,themeItems,wallpaperUris);
        themeRecycler.setAdapter(themeAdapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(ChangeThemeActivity.this);
            }
        });
    }

    /**
     * Static helper used by the back arrow; it forwards to onBackPressed of the given activity.
     */
    public static void goBack(ChangeThemeActivity activity) {
        activity.onBackPressed();
    }
}
