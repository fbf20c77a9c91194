package app.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltatra.touchlockscreen.appdata.activity.WallpaperActivity;

/**
 * Gives the item just past the last image path the full row width.
 */
public class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final WallpaperActivity activity;
    public final boolean spanAll;

    public WallpaperSpanSizeLookup(WallpaperActivity activity, boolean spanAll) {
        this.activity = activity;
        this.spanAll = spanAll;
    }

    @Override
    public int getSpanSize(int position) {
        // With three columns, position equal to strPath.size() (the trailing item) spans 3;
        // every other cell spans 1. The spanAll flag is not read.
        return (activity.strPath.size() != position) ? 1 : 3;
    }

}
