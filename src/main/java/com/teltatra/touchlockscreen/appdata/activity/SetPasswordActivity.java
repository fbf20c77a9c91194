package com.teltatra.touchlockscreen.appdata.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatra.touchlockscreen.R;

import app.events.SetPasswordTouchListener;

import database.DatabaseHelper;
import prefs.PrefsHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * First step of the touch password: each tap on the chosen picture stores the next point (ids 1..4)
 * in FinalTouch; next goes on to ConfirmPasswordActivity once 2 or 4 points are set.
 */
public class SetPasswordActivity extends AppCompatActivity {

    public ImageView pictureView;
    public Button nextButton;
    public DatabaseHelper database;
    // number of points set on this screen (0..4); a new screen starts a new pattern
    public int touchCount = 0;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SetPasswordActivity.class);
    }

    /**
     * Shows the chosen picture: the picked bitmap for "Gallery" and "Camera", otherwise the
     * wallpaper at the stored index of the copied wallpaper folder (listed as WallpaperActivity
     * lists it), whose path is kept in "imagelocation" for ThemeAdapter.
     */
    public static void showPicture(Activity activity, ImageView imageView, DatabaseHelper database) {
        // selectedOption must be set before this is called, or this line fails on null.
        if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
            imageView.setImageBitmap(PrefsHelper.selectedBitmap);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // A missing folder gives null; the list stays empty, and the index lookup below then
        // throws.
        File[] files = new File(activity.getExternalCacheDir() + "/Wallpaper/Wallpapers/wallpaper_compress").listFiles();
        if (files != null) {
            for (File file : files) {
                // A name containing ".jpg" or ".png" anywhere counts, not only at the end.
                if (file.getName().contains(".jpg") || file.getName().contains(".png"))
                    paths.add(file.getAbsolutePath());
            }
        }
        // The stored index names the same picture only while this listing matches
        // WallpaperActivity's. An index past the end throws.
        String path = paths.get(Integer.parseInt(database.getWallpaperIndex()));
        // commit writes at once, so the path is stored before the picture is shown.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("imagelocation", path).commit();
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_set_password);
        database = new DatabaseHelper(this);
        pictureView = findViewById(R.id.iv_set_password);
        nextButton = findViewById(R.id.btn_next);
        showPicture(this, pictureView, database);
        pictureView.setOnTouchListener(new SetPasswordTouchListener(this));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 and 4 are the pattern lengths the rest of the app handles.
                if (touchCount == 2 || touchCount == 4) {
                    Intent intent = new Intent(getApplicationContext(), ConfirmPasswordActivity.class);
                    intent.putExtra("points", touchCount);
                    startActivity(intent);
                    // This screen closes; a pattern with another count means a new screen with
                    // touchCount back at 0.
                    finish();
                } else {
                    Toast.makeText(SetPasswordActivity.this, "Tap 2 or 4 points on the picture", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public boolean handleTouch(View view, MotionEvent event) {
        // Taps after the fourth store nothing. Rows from a longer earlier pattern stay in
        // FinalTouch, which is why the confirm screen reads only "points" rows.
        if (event.getAction() == MotionEvent.ACTION_DOWN && touchCount < 4) {
            touchCount++;
            // Example: a tap at (100, 200) stores x 100, left 65, right 135, y 200, top 140,
            // bottom 260.
            int x = (int) event.getX();
            int y = (int) event.getY();
            // the same box SampleHomeScreenActivity stores: 35 px either side, 60 px above and below
            database.saveFinalTouch(String.valueOf(touchCount), String.valueOf(x),
                    String.valueOf(x - 35), String.valueOf(x + 35), String.valueOf(y),
                    String.valueOf(y - 60), String.valueOf(y + 60));
        }
        return true;
    }
}
