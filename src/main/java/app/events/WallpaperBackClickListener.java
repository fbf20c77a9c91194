/*
 * Makes a click act as the back key on the wallpaper screen by calling its onBackPressed.
 */
package app.events;

import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.WallpaperActivity;

public class WallpaperBackClickListener implements View.OnClickListener {

    public final WallpaperActivity activity;

    public WallpaperBackClickListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
