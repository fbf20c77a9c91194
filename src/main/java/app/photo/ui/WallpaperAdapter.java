package app.photo.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.SetPasswordActivity;
import com.teltatra.touchlockscreen.appdata.activity.WallpaperActivity;

import database.DatabaseHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import layout.ViewUtils;
import util.BatteryTextFormatter;

/**
 * Shows the wallpaper choices; a tap saves the chosen index in the WALLPAPERSELECTION table and
 * moves on to the password setup screen.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public WallpaperActivity activity;


    public DatabaseHelper databaseHelper;
    public int viewType = 1;
    public ArrayList<String> wallpapers;

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView wallpaperImage;

        public WallpaperViewHolder(View view) {
            super(view);
            this.wallpaperImage = (ImageView) view.findViewById(R.id.iv_wallpaper);
        }
    }

    public WallpaperAdapter(WallpaperActivity wallpaperActivity, ArrayList<String> arrayList, boolean z) {
        this.activity = wallpaperActivity;
        this.wallpapers = arrayList;
        this.databaseHelper = new DatabaseHelper(wallpaperActivity);
        Log.e("Checksize", BatteryTextFormatter.newBuilder("WallpaperAdapter: ").append(arrayList.size()).toString());
        // The screen size read here, like the boolean flag, is used only for logging.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wallpaperActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        int i2 = displayMetrics.widthPixels;
        StringBuilder sb = new StringBuilder();
        sb.append("WallAdapter: ");
        sb.append(z);
        Log.e("remove", sb.toString());
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    /**
     * The position serves as the id, so ids are stable only while the list order stays unchanged.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Every row reports the same view type, so onCreateViewHolder always takes the first branch.
     */
    @Override
    public int getItemViewType(int i) {
        return this.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.viewType) {
            Log.e("CheckLayout", "onCreateViewHolder: Layout 1");
            // Inflating with a null parent drops the row layout's root layout parameters.
            return new WallpaperViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.raw_wallpaper, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Rows are never recycled, so every bind creates a new holder and starts a fresh load.
        holder.setIsRecyclable(false);
        if (holder instanceof WallpaperViewHolder) {
            RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.wallpapers.get(i));
            request.thumbnail(0.5f);
            request.into(((WallpaperViewHolder) holder).wallpaperImage);

            // A final copy of the position for the click listener; it is the list index, not a
            // wallpaper id.
            final int i2 = i;
            {
                ((WallpaperViewHolder) holder).wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only row id 1 is ever read or updated, so the table holds a single
                        // current selection.
                        String valueOf = String.valueOf(1);
                        SQLiteDatabase writableDatabase = WallpaperAdapter.this.databaseHelper.getWritableDatabase();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Select * from WALLPAPERSELECTION where id = ");
                        sb.append(valueOf);
                        Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
                        // The row count decides between updating that row and inserting it; the
                        // cursor is closed before either write.
                        boolean z = rawQuery.getCount() > 0;
                        rawQuery.close();
                        if (z) {
                            String valueOf2 = String.valueOf(i2);
                            SQLiteDatabase writableDatabase2 = WallpaperAdapter.this.databaseHelper.getWritableDatabase();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("WALLPAPER", valueOf2);
                            writableDatabase2.update("WALLPAPERSELECTION", contentValues, "id = ?", new String[]{valueOf});
                            Log.e("---UpdateDataWallpaper", valueOf + ":" + valueOf2);
                        } else {
                            String valueOf3 = String.valueOf(i2);
                            SQLiteDatabase writableDatabase3 = WallpaperAdapter.this.databaseHelper.getWritableDatabase();
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("WALLPAPER", valueOf3);
                            ViewUtils.log("", valueOf3, "---UpdateDataWallpaper");
                            // The insert does not set id, so it becomes row 1 only if the table
                            // gives the first inserted row id 1; otherwise later taps keep
                            // inserting new rows.
                            writableDatabase3.insert("WALLPAPERSELECTION", null, contentValues2);
                        }
                        Activity activityWallpaperActivity = WallpaperAdapter.this.activity;
                        activityWallpaperActivity.startActivity(new Intent(activityWallpaperActivity, SetPasswordActivity.class));
                        // Closing the wallpaper screen keeps it from staying on the back stack
                        // behind the password screen.
                        WallpaperAdapter.this.activity.finish();

                    }
                });
            }
        }

    }
}
