/*
 * Shows wallpaper images and records the one the user picks in the WALLPAPERSELECTION table, then
 * moves on to the password setup screen. Every row shares a single view type and layout. A tap
 * looks for the row with id 1 and either updates its WALLPAPER column or inserts a new row,
 * storing the tapped position as text. It then starts SetPasswordActivity and finishes the hosting
 * WallpaperActivity.
 */
package app.photo.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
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

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public WallpaperActivity activity;


    /**
     * Created from the activity for each adapter; every tap opens its writable database.
     */
    public DatabaseHelper databaseHelper;
    /**
     * getItemViewType returns this value for every position, and onCreateViewHolder builds a
     * holder only when the type matches it.
     */
    public int viewType = 1;
    /**
     * Glide loads images from these entries, and a row's index in this list is what a tap stores.
     */
    public ArrayList<String> wallpapers;

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView wallpaperImage;

        public WallpaperViewHolder(View view) {
            super(view);
            this.wallpaperImage = (ImageView) view.findViewById(R.id.iv_wallpaper);
        }
    }

    public WallpaperAdapter(WallpaperActivity activity, ArrayList<String> wallpapers, boolean showButton) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.databaseHelper = new DatabaseHelper(activity);
        Log.e("Checksize", "WallpaperAdapter: " + wallpapers.size());
        // The flag is used only for logging.
        Log.e("remove", "WallAdapter: " + showButton);
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its position; for example, the third row has id 2.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null; this branch matches as long as the viewType field does
        // not change between getItemViewType and this call.
        if (viewType == this.viewType) {
            Log.e("CheckLayout", "onCreateViewHolder: Layout 1");
            // Inflating with a null parent means the layout params of the row's root are not
            // applied.
            return new WallpaperViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.raw_wallpaper, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recycling is off, so the click listener set below stays with the holder bound to this
        // position.
        holder.setIsRecyclable(false);
        if (holder instanceof WallpaperViewHolder) {
            RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.wallpapers.get(position));
            request.thumbnail(0.5f);
            request.into(((WallpaperViewHolder) holder).wallpaperImage);

            // The click stores the list index, not a wallpaper id.
            {
                ((WallpaperViewHolder) holder).wallpaperImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection is kept in a single row looked up by the fixed id 1.
                        String rowId = "1";
                        SQLiteDatabase writableDatabase = WallpaperAdapter.this.databaseHelper.getWritableDatabase();
                        StringBuilder sb = new StringBuilder();
                        sb.append("Select * from WALLPAPERSELECTION where id = ");
                        sb.append(rowId);
                        Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
                        // Any matching row counts as present, and the cursor is closed before the
                        // write that follows.
                        boolean exists = rawQuery.getCount() > 0;
                        rawQuery.close();
                        if (exists) {
                            // The stored value is the position as text; for example, tapping the
                            // fifth wallpaper stores 4.
                            String wallpaperIndex = String.valueOf(position);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("WALLPAPER", wallpaperIndex);
                            writableDatabase.update("WALLPAPERSELECTION", contentValues, "id = ?", new String[]{rowId});
                            Log.e("---UpdateDataWallpaper", rowId + ":" + wallpaperIndex);
                        } else {
                            String wallpaperIndex = String.valueOf(position);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("WALLPAPER", wallpaperIndex);
                            Log.e("---UpdateDataWallpaper", wallpaperIndex);
                            // The insert sets no id column, so the next tap still looks up the row
                            // with id 1.
                            writableDatabase.insert("WALLPAPERSELECTION", null, contentValues);
                        }
                        // Both branches go on to the password screen, and the wallpaper screen is
                        // finished so that Back does not return to it.
                        activity.startActivity(new Intent(activity, SetPasswordActivity.class));
                        WallpaperAdapter.this.activity.finish();

                    }
                });
            }
        }

    }
}
