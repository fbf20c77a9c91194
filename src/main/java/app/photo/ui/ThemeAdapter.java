/*
 * Shows a scrolling list of lock-screen theme previews and saves the one the user taps, along with
 * the wallpaper and lock data that other screens read. getItemViewType passes each ThemeItem's
 * type (0 to 24) through unchanged. onCreateViewHolder turns that number into one of twenty-five
 * layouts and holder classes, and onBindViewHolder casts the holder back by the same number to
 * fill in the date, the battery percentage kept by a registered receiver, a battery icon and a
 * Glide-loaded preview. Binding also overwrites the shared key field, which showApplyDialog later
 * stores. Tapping a row writes the theme name into theme row "1" and opens a confirmation dialog;
 * its Yes button copies FinalTouch and recovery rows into other tables, Base64-encodes an image
 * into shared preferences, sets lock flags and, when AppConfig.openedFrom is 1 or 2, opens another
 * activity and finishes this one.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.MainActivity;
import com.teltatra.touchlockscreen.appdata.activity.OptionSelectedMainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;


import database.DatabaseHelper;

import model.SavedRecord;
import model.ThemeItem;

import prefs.PrefsHelper;

import config.AppConfig;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder returns plain ViewHolders and
 * onBindViewHolder has to cast each one to the class that matches the row's type. The two switches
 * must stay in step: if type N is built as one holder class and bound as another, the cast throws
 * ClassCastException. All fields are public; key, loadBitmap and batteryLevel are written from
 * bind and receiver callbacks and read later by other methods of the same instance.
 */
public class ThemeAdapter extends RecyclerView.Adapter {

    /**
     * Static, so it is shared by every ThemeAdapter instance and outlives any single adapter. A
     * row click sets it to that row's theme name, for example "Fourth" for type 3, right before
     * the name is written to theme row "1". It holds its initial value until the first click.
     */
    public static String selectedTheme = "";
    /**
     * Filled by the onResourceReady callback of every Glide request started in onBindViewHolder,
     * whichever row finishes last. It stays null until at least one preview has loaded, and each
     * later load replaces it, so it does not belong to any one row.
     */
    public Bitmap loadBitmap;

    /**
     * Context for nearly everything here: receiver registration, DatabaseHelper, Glide requests,
     * shared preferences, the apply dialog, starting the next activity and finish(). The tick
     * runnables of the first three layouts also check activity.isDestroyed() to end their
     * one-second loop.
     */
    public Activity activity;
    /**
     * One entry per row; getItemCount returns its size and each entry's type field picks both the
     * layout and the bind branch. onBindViewHolder binds nothing for a null entry, so a recycled
     * view keeps whatever it showed before.
     */
    public ArrayList<ThemeItem> themes;
    /**
     * Glide models looked up by the wallpaper index string from the database: an index of "2"
     * parsed by Integer.parseInt picks wallpaperIds.get(2), the third entry. An index that is not
     * a number throws NumberFormatException, and one at or past size() throws
     * IndexOutOfBoundsException, both during bind.
     */
    public ArrayList<String> wallpaperIds;
    /**
     * Scratch list for the dialog's Yes button: cleared and refilled from FinalTouch on each
     * press, after which its size alone decides which numbered records are written.
     */
    public ArrayList<SavedRecord> savedRecords;
    /**
     * Built once in the constructor and shared by bind (wallpaper index), the row click handlers
     * (theme row) and the dialog (records, slot and key rows), all of which run on the main
     * thread.
     */
    public DatabaseHelper database;

    /**
     * Percentage from 0 to 100 written by batteryInfoReceiver. It is 0 from construction until the
     * receiver first runs, so rows bound before then show "0%" and the empty icon. A new value
     * does not rebind anything; each row shows the level it had when last bound.
     */
    public int batteryLevel;
    /**
     * Formatted once in the constructor, so a list kept open past midnight keeps showing the day
     * the adapter was created.
     */
    public String currentDate;
    /**
     * Overwritten by every bind branch and read back by the Yes handler of showApplyDialog, which
     * stores it in key row "1". The last bind wins, so the stored value reflects selectedOption
     * and the database wallpaper index as they were at that bind, whichever row the user actually
     * taps.
     */
    public String key ="";


    /**
     * EXTRA_LEVEL as a 0 to 100 percentage of EXTRA_SCALE (100 when absent). A missing level
     * gives 0.
     */
    public BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each battery broadcast, including the sticky one delivered
        // right after registration in the constructor.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Example: EXTRA_LEVEL 37 with EXTRA_SCALE 50 gives 37 * 100 / 50 = 74. Multiplying
            // before dividing keeps the precision; 37 / 50 alone would be 0 in integer math.
            // Integer division still truncates, so level 2 of scale 3 gives 200 / 3 = 66. Only the
            // field changes here; no notify call follows, so visible rows keep their old text and
            // icon until they are bound again.
            batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        }
    };

    /**
     * Maps the view type from getItemViewType to a layout and its holder class. inflate gets the
     * parent so the row picks up the right layout params, but attachToRoot is false because
     * RecyclerView attaches the row view itself. Types 0 to 2 get holders with a clock view; types
     * 3 to 24 do not.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        // Each case must build the holder class that onBindViewHolder casts to for the same
        // number; type 7, for example, is inflated from raw_eight and bound as ThemeEightHolder.
        switch (type) {

            // Type 0 is the only type whose click handler calls selectFirstTheme instead of an
            // inline listener.
            case 0:
                return new ThemeOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_one, parent, false));

            // Types 0, 1 and 2 all look up their clock under textClock1, so these three layouts
            // must each contain that id.
            case 1:
                return new ThemeTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_two, parent, false));

            case 2:
                return new ThemeThreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_third, parent, false));

            // From type 3 on, the holders carry no timeView, matching the bind cases that start no
            // clock.
            case 3:
                return new ThemeFourHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_four, parent, false));

            case 4:
                return new ThemeFiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_five, parent, false));

            case 5:
                return new ThemeSixHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_six, parent, false));


            case 6:
                return new ThemeSevenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_seven, parent, false));


            case 7:
                return new ThemeEightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_eight, parent, false));


            case 8:
                return new ThemeNineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_nine, parent, false));


            case 9:
                return new ThemeTenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ten, parent, false));


            case 10:
                return new ThemeElevenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_eleven, parent, false));


            // The layout name raw_tweleve is spelled this way in the resources and has to match
            // exactly.
            case 11:
                return new ThemeTwelveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_tweleve, parent, false));


            case 12:
                return new ThemeThirteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_thirteen, parent, false));


            case 13:
                return new ThemeFourteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_fourteen, parent, false));


            case 14:
                return new ThemeFifteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_fifteen, parent, false));


            // Types 15 to 24 follow the same pattern; each layout supplies its own preview image
            // id, looked up in the holder constructor.
            case 15:
                return new ThemeSixteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_sixteen, parent, false));

            case 16:
                return new ThemeSeventeenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_seventeen, parent, false));

            case 17:
                return new ThemeEighteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_eighteen, parent, false));

            case 18:
                return new ThemeNineteenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_nineteen, parent, false));


            case 19:
                return new ThemeTwentyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twenty, parent, false));


            case 20:
                return new ThemeTwentyOneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twentyone, parent, false));


            case 21:
                return new ThemeTwentyTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twentytwo, parent, false));

            case 22:
                return new ThemeTwentyThreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twentythree, parent, false));


            case 23:
                return new ThemeTwentyFourHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twentyfour, parent, false));


            case 24:
                return new ThemeTwentyFiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_twentyfive, parent, false));


            // getItemViewType returns -1 for a ThemeItem type outside 0 to 24, and such a type
            // arrives here.
            default:
                return null;
        }
    }

    /**
     * Registers for battery updates and formats the date before the first bind can happen. themes
     * and wallpaperIds are stored by reference, so later changes to those lists show through here.
     * The lint suppression covers the SimpleDateFormat below, which uses the default locale rather
     * than a fixed one.
     */
    @SuppressLint("SimpleDateFormat")
    public ThemeAdapter(Activity activity, ArrayList<ThemeItem> themes, ArrayList<String> wallpaperIds) {
        this.activity = activity;
        this.themes = themes;
        this.wallpaperIds = wallpaperIds;
        // One helper bound to the activity; every read and write in bind, click and dialog code
        // goes through this instance.
        database = new DatabaseHelper(activity);

        // Any exception from registration is swallowed; batteryLevel then stays 0 for the
        // adapter's lifetime, and every row shows "0%" with the empty icon.
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery state shortly after registering instead of waiting for the next change.
            activity.registerReceiver(batteryInfoReceiver, filter);
        } catch (Exception e) {

        }

        // Starts empty; only the dialog's Yes handler fills it.
        savedRecords = new ArrayList<>();

        // Pattern: three-letter month, two spaces, two-digit day, comma, four-digit year, in the
        // default locale; the double space is part of the pattern and shows in the date view.
        SimpleDateFormat format = new SimpleDateFormat("MMM  dd, yyyy");

        currentDate = format.format(new Date());

    }

    /**
     * Every element of themes counts as a row, null entries included; bind leaves those rows
     * untouched.
     */
    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * Returns the item's type unchanged for 0 to 24, so the view type equals the case number in
     * both onCreateViewHolder and onBindViewHolder. Example: type 12 stays 12, giving raw_thirteen
     * and ThemeThirteenHolder. Any other type leaves the -1 set first.
     */
    @Override
    public int getItemViewType(int position) {

        int type = -1 ;

        switch (themes.get(position).type) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            case 6:
                type = 6;
                break;
            case 7:
                type = 7;
                break;
            case 8:
                type = 8;
                break;
            case 9:
                type = 9;
                break;
            case 10:
                type = 10;
                break;
            case 11:
                type = 11;
                break;
            case 12:
                type = 12;
                break;
            case 13:
                type = 13;
                break;
            case 14:
                type = 14;
                break;
            case 15:
                type = 15 ;
                break ;
            case 16:
                type = 16 ;
                break ;
            case 17:
                type = 17 ;
                break ;
            case 18:
                type = 18 ;
                break ;
            case 19:
                type = 19 ;
                break ;
            case 20:
                type = 20 ;
                break ;
            case 21:
                type = 21 ;
                break;
            case 22:
                type = 22 ;
                break ;
            case 23:
                type = 23 ;
                break ;
            case 24:
                type = 24 ;
                break ;

        }
        return type;
    }

    // theme 1 holder

    public static class ThemeOneHolder extends RecyclerView.ViewHolder{

        /**
         * Fields are assigned once in the constructor and then written by onBindViewHolder case 0
         * on every bind. RecyclerView reuses the same holder for other positions of type 0, so
         * each bind has to set every view it relies on.
         */
        public ImageView previewImage;
        /**
         * timeView exists only in the holders for types 0, 1 and 2; besides showing the time, it
         * carries the current tick runnable as its tag.
         */
        public TextView dateView , timeView ;

        /**
         * For levels 0 to 100 each bind makes exactly one of these four icons VISIBLE and sets the
         * other three to GONE, so a recycled row does not keep an icon from its previous level.
         */
        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 0 from raw_one. The date and battery ids looked up here are the
         * same in every holder; the preview image id is what differs per layout. findViewById
         * returns null for an id the layout lacks, and bind would then throw on first use.
         */
        public ThemeOneHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
            timeView = itemView.findViewById(R.id.textClock1);
        }
    }

    // theme 2 holder



    public static class ThemeTwoHolder extends RecyclerView.ViewHolder{

        /**
         * Same fields as ThemeOneHolder, clock included; written by onBindViewHolder case 1.
         */
        public ImageView previewImage;
        public TextView dateView , timeView ;
        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 1 from raw_two. It shares the textClock1 id with types 0 and 2,
         * while the preview is found under its own id.
         */
        public ThemeTwoHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw2);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
            timeView = itemView.findViewById(R.id.textClock1);
        }
    }

    // theme 3 holder

    public static class ThemeThreeHolder extends RecyclerView.ViewHolder{

        /**
         * Last holder type with a clock; written by onBindViewHolder case 2.
         */
        public ImageView previewImage;
        public TextView dateView , timeView ;
        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 2 from raw_third; the tick started in bind case 2 updates
         * timeView once per second.
         */
        public ThemeThreeHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw3);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
            timeView = itemView.findViewById(R.id.textClock1);
        }
    }

    // theme 4 holder

    public static class ThemeFourHolder extends RecyclerView.ViewHolder{

        /**
         * First holder without a timeView; onBindViewHolder case 3 sets only date, battery text,
         * icons and preview.
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 3 from raw_four. From here through ThemeTwentyFiveHolder the
         * holders differ only in class name and the preview image id they look up.
         */
        public ThemeFourHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw4);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 5 holder

    public static class ThemeFiveHolder extends RecyclerView.ViewHolder{

        /**
         * previewImage is the target of the Glide request in bind case 4; Glide cancels the older
         * request on this view when the row is bound again.
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 4 from raw_five and cast back in bind case 4.
         */
        public ThemeFiveHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw5);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 6 holder

    public static class ThemeSixHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 5; has no clock, like every holder from type 3 on.
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 5 from raw_six; the battery icon ids must exist in that layout
         * or the visibility calls in bind throw.
         */
        public ThemeSixHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw6);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 7 holder

    public static class ThemeSevenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 6, whose click stores the theme name "Seven".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 6 from raw_seven and cast back in bind case 6.
         */
        public ThemeSevenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw7);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 8 holder

    public static class ThemeEightHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 7, whose click stores "Eight".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 7 from raw_eight; the preview id ends in 8 to match this
         * layout.
         */
        public ThemeEightHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw8);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 9 holder

    public static class ThemeNineHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 8, whose click stores "Nine".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 8 from raw_nine and cast back in bind case 8.
         */
        public ThemeNineHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw9);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 10 holder

    public static class ThemeTenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 9, whose click stores "Ten".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 9 from raw_ten; the date and battery ids are the same ones
         * every other layout uses.
         */
        public ThemeTenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw10);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 11 holder


    public static class ThemeElevenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 10, whose click stores "Eleven".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 10 from raw_eleven and cast back in bind case 10.
         */
        public ThemeElevenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw11);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 12 holder

    public static class ThemeTwelveHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 11, whose click stores the theme name "Tweleve" as spelled.
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 11 from raw_tweleve and cast back in bind case 11.
         */
        public ThemeTwelveHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw12);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 13 holder

    public static class ThemeThirteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 12, whose click stores "Thirteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 12 from raw_thirteen; a missing id in that layout would leave
         * the field null until bind uses it.
         */
        public ThemeThirteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw13);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 14 holder

    public static class ThemeFourteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 13, whose click stores "Fourteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 13 from raw_fourteen and cast back in bind case 13.
         */
        public ThemeFourteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw14);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 15 holder

    public static class ThemeFifteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 14, whose click stores "Fifteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 14 from raw_fifteen and cast back in bind case 14.
         */
        public ThemeFifteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw15);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 16 holder

    public static class ThemeSixteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 15, whose click stores "Sixteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 15 from raw_sixteen and cast back in bind case 15.
         */
        public ThemeSixteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw16);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 17 holder

    public static class ThemeSeventeenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 16, whose click stores "Seventeen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 16 from raw_seventeen and cast back in bind case 16.
         */
        public ThemeSeventeenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw17);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 18 holder

    public static class ThemeEighteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 17, whose click stores "Eighteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 17 from raw_eighteen and cast back in bind case 17.
         */
        public ThemeEighteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw18);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 19 holder

    public static class ThemeNineteenHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 18, whose click stores "Nineteen".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 18 from raw_nineteen and cast back in bind case 18.
         */
        public ThemeNineteenHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw19);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 20 holder

    public static class ThemeTwentyHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 19, whose click stores "Twenty".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 19 from raw_twenty and cast back in bind case 19.
         */
        public ThemeTwentyHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw20);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 21 holder

    public static class ThemeTwentyOneHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 20, whose click stores "TwentyOne".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 20 from raw_twentyone and cast back in bind case 20.
         */
        public ThemeTwentyOneHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw21);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 22 holder

    public static class ThemeTwentyTwoHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 21, whose click stores "TwentyTwo".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 21 from raw_twentytwo and cast back in bind case 21.
         */
        public ThemeTwentyTwoHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw22);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 23 holder

    public static class ThemeTwentyThreeHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 22, whose click stores "TwentyThree".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 22 from raw_twentythree and cast back in bind case 22.
         */
        public ThemeTwentyThreeHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw23);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 24 holder

    public static class ThemeTwentyFourHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 23, whose click stores "TwentyFour".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 23 from raw_twentyfour and cast back in bind case 23.
         */
        public ThemeTwentyFourHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw24);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme 25 holder

    public static class ThemeTwentyFiveHolder extends RecyclerView.ViewHolder{

        /**
         * Written by bind case 24, the last type; its click stores "TwentyFive".
         */
        public ImageView previewImage;
        public TextView dateView;

        public ImageView batteryEmptyIcon;
        public ImageView batteryMediumIcon;
        public ImageView batteryLargeIcon;
        public ImageView batteryFullIcon;
        public TextView batteryText;

        /**
         * Built only for view type 24 from raw_twentyfive; adding a 26th layout needs a new
         * holder, a case in each of the three switches and a new theme name.
         */
        public ThemeTwentyFiveHolder(@NonNull View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.IV_SampleHomeScreenImageraw25);
            dateView = itemView.findViewById(R.id.samplecurrentDate);
            batteryText = itemView.findViewById(R.id.sampleremainingPower);
            batteryEmptyIcon = itemView.findViewById(R.id.iv_beatteryempty);
            batteryMediumIcon = itemView.findViewById(R.id.iv_beatterymedium);
            batteryLargeIcon = itemView.findViewById(R.id.iv_beatterylarge);
            batteryFullIcon = itemView.findViewById(R.id.iv_beatteryextralarge);
        }
    }

    // theme data binding

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Binds one row by the same type number getItemViewType returned, so each case's cast
        // matches the holder onCreateViewHolder built. Every case sets the date and battery text,
        // picks one battery icon, loads the preview through Glide, overwrites the shared key and
        // replaces the row's click listener; cases 0 to 2 also start a one-second clock. Nothing
        // at all is bound for a null ThemeItem.
        ThemeItem theme = themes.get(position);
        if (theme != null) {
            // Switches on the item's type field, the same value getItemViewType returned for this
            // position.
            switch (themes.get(position).type) {
                case 0:

                    // The cast holds because onCreateViewHolder builds ThemeOneHolder for view
                    // type 0 and for no other type.
                    ThemeOneHolder holder = (ThemeOneHolder) viewHolder;
                    // Same construction-time date for every row and every bind.
                    holder.dateView.setText(currentDate);
                    // Shows the level at bind time, for example "74%"; later receiver updates
                    // reach this view only when the row is bound again.
                    holder.batteryText.setText(batteryLevel + "%");

                    // A one-second tick is posted on every bind; the row's view keeps the newest
                    // one, so a recycled row has a single clock.
                    final Handler handler = new Handler();
                    // The runnable refers to itself through this, both for the tag comparison and
                    // to post itself again; an anonymous class is needed for that, since this
                    // inside a lambda would be the adapter.
                    Runnable tick = new Runnable() {
                        @Override
                        public void run() {
                            // A rebound row has a newer tick, and a closed screen needs none.
                            if (holder.timeView.getTag() != this || activity.isDestroyed()) {
                                return;
                            }
                            // getCurrentTime builds a new formatter on each tick, so the text
                            // follows the device clock second by second.
                            holder.timeView.setText(getCurrentTime());
                            handler.postDelayed(this, 1000);
                        }
                    };
                    // The tag has to be set before the first post; otherwise the first run would
                    // see another tag and stop at once. Replacing it here also ends the tick left
                    // from this view's previous bind, whose next run no longer matches.
                    holder.timeView.setTag(tick);
                    // The first update comes one second after bind; until then timeView keeps its
                    // earlier text or the layout's own.
                    handler.postDelayed(tick, 1000);

                    // Level ranges: 0 to 25 shows the empty icon, 26 to 50 the medium one, 51 to
                    // 99 the large one and exactly 100 the full one. Trace for 74: not <= 25, but
                    // > 50 and < 100, so only batteryLargeIcon turns VISIBLE.
                    if (batteryLevel <= 25) {
                        holder.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder.batteryMediumIcon.setVisibility(View.GONE);
                        holder.batteryLargeIcon.setVisibility(View.GONE);
                        holder.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        // Inside the > 50 branch, 51 to 99 lands here; exactly 100 falls to the
                        // next test.
                        if (batteryLevel < 100) {
                            holder.batteryEmptyIcon.setVisibility(View.GONE);
                            holder.batteryMediumIcon.setVisibility(View.GONE);
                            holder.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder.batteryEmptyIcon.setVisibility(View.GONE);
                            holder.batteryMediumIcon.setVisibility(View.GONE);
                            holder.batteryLargeIcon.setVisibility(View.GONE);
                            holder.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Reached for 26 to 50, e.g. 40: not <= 25 and not > 50.
                        holder.batteryEmptyIcon.setVisibility(View.GONE);
                        holder.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder.batteryLargeIcon.setVisibility(View.GONE);
                        holder.batteryFullIcon.setVisibility(View.GONE);
                    }

                    // A picked image (Gallery or Camera, compared ignoring case, so "camera"
                    // matches too) is shown from the in-memory bitmap; any other option shows an
                    // entry of wallpaperIds. equalsIgnoreCase is called on
                    // MainActivity.selectedOption, so a null option throws NullPointerException
                    // here.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        // Shared in-memory bitmap set elsewhere; the same object is compressed
                        // later by the Yes handler for the "Selection" and "Second" themes.
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // In this branch key is the fixed string "CMRGLR"; the Yes handler later
                        // stores it in key row "1".
                        key = "CMRGLR";
                        // Glide.with(activity) ties the request to the activity's lifecycle, and
                        // into() cancels any earlier request on the same ImageView, so a recycled
                        // row does not end up with an older row's image.
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        // Returning false leaves failure handling to Glide;
                                        // loadBitmap keeps its earlier value.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        // The cast expects a BitmapDrawable, which is what a
                                        // Bitmap or a still image decodes to. Returning false
                                        // afterwards lets Glide still place the drawable in
                                        // previewImage.
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder.previewImage);
                    } else {
                        // The index comes back as a string; e.g. "4" loads wallpaperIds.get(4),
                        // and that same string becomes key.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        // parseInt runs before Glide is called, so a non-numeric index throws
                        // during bind rather than inside the image request.
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        // Whichever row's wallpaper finishes last sets loadBitmap;
                                        // with several rows on screen the value depends on load
                                        // order.
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;

                                    }
                                })
                                .into(holder.previewImage);
                    }

                    // setOnClickListener replaces any listener from an earlier bind of this view,
                    // so a recycled row reacts as the row now bound.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "First" in theme row "1" and opens the apply dialog; the
                            // whole sequence sits in selectFirstTheme.
                            selectFirstTheme();

                        }
                    });

                    break;

                case 1:

                    // View type 1 is built as ThemeTwoHolder, which is what makes this cast hold.
                    ThemeTwoHolder holder2 = (ThemeTwoHolder) viewHolder;
                    holder2.dateView.setText(currentDate);
                    // Text shows the percentage with a sign, e.g. "26%", as it was when the row
                    // was bound.
                    holder2.batteryText.setText(batteryLevel + "%");

                    // Each bind creates its own Handler on the calling thread's looper, the main
                    // thread here, so the ticks run on the UI thread and may touch the views.
                    final Handler handler_second = new Handler();
                    Runnable tick_second = new Runnable() {
                        @Override
                        public void run() {
                            // A rebound row has a newer tick, and a closed screen needs none.
                            if (holder2.timeView.getTag() != this || activity.isDestroyed()) {
                                return;
                            }
                            holder2.timeView.setText(getCurrentTime());
                            handler_second.postDelayed(this, 1000);
                        }
                    };
                    // Tag first, then post, as in case 0; a later bind of this view replaces the
                    // tag and so ends this tick.
                    holder2.timeView.setTag(tick_second);
                    handler_second.postDelayed(tick_second, 1000);

                    // Trace for 26: not <= 25 and not > 50, so the else branch shows only the
                    // medium icon.
                    if (batteryLevel <= 25) {
                        holder2.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder2.batteryMediumIcon.setVisibility(View.GONE);
                        holder2.batteryLargeIcon.setVisibility(View.GONE);
                        holder2.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder2.batteryEmptyIcon.setVisibility(View.GONE);
                            holder2.batteryMediumIcon.setVisibility(View.GONE);
                            holder2.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder2.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder2.batteryEmptyIcon.setVisibility(View.GONE);
                            holder2.batteryMediumIcon.setVisibility(View.GONE);
                            holder2.batteryLargeIcon.setVisibility(View.GONE);
                            holder2.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder2.batteryEmptyIcon.setVisibility(View.GONE);
                        holder2.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder2.batteryLargeIcon.setVisibility(View.GONE);
                        holder2.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same source choice as case 0: the picked bitmap for Gallery or Camera,
                    // otherwise a wallpaper looked up by the stored index.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // Overwrites key for the whole adapter, not just for this row.
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        // Success only records the bitmap; returning false still
                                        // lets Glide set it into holder2.previewImage.
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder2.previewImage);
                    } else {
                        // Example: a stored index of "0" loads the first element of wallpaperIds
                        // and leaves key as "0".
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder2.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Writing "Second" into theme row "1" happens before the dialog
                            // appears, so pressing No still leaves it stored. "Second" is also one
                            // of the four names the Yes handler compares the current and pending
                            // themes against.
                            selectedTheme = "Second";

                            // themeExists("1") decides between overwriting row "1" and inserting;
                            // insertTheme is given no id, so where the inserted row lands is up to
                            // DatabaseHelper.
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens a new dialog on each click; the Yes handler reads key as left
                            // by the latest bind.
                            showApplyDialog();
                        }
                    });
                    break;


                case 2:

                    // View type 2 is built as ThemeThreeHolder, the last holder with a clock.
                    ThemeThreeHolder holder3 = (ThemeThreeHolder) viewHolder;
                    holder3.dateView.setText(currentDate);
                    // Date and battery text are plain snapshots; neither is refreshed by the clock
                    // tick, which only changes timeView.
                    holder3.batteryText.setText(batteryLevel + "%");

                    // Third and last clock loop; it stops when a newer bind retags
                    // holder3.timeView or when the activity is destroyed.
                    final Handler handler_third = new Handler();
                    Runnable tick_third = new Runnable() {
                        @Override
                        public void run() {
                            // A rebound row has a newer tick, and a closed screen needs none.
                            if (holder3.timeView.getTag() != this || activity.isDestroyed()) {
                                return;
                            }
                            holder3.timeView.setText(getCurrentTime());
                            handler_third.postDelayed(this, 1000);
                        }
                    };
                    // Must precede the post, since the runnable's first act is to compare itself
                    // with this tag.
                    holder3.timeView.setTag(tick_third);
                    handler_third.postDelayed(tick_third, 1000);


                    // Trace for 50: not <= 25 and not > 50, so the medium icon shows; 51 would
                    // switch to the large one.
                    if (batteryLevel <= 25) {
                        holder3.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder3.batteryMediumIcon.setVisibility(View.GONE);
                        holder3.batteryLargeIcon.setVisibility(View.GONE);
                        holder3.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder3.batteryEmptyIcon.setVisibility(View.GONE);
                            holder3.batteryMediumIcon.setVisibility(View.GONE);
                            holder3.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder3.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder3.batteryEmptyIcon.setVisibility(View.GONE);
                            holder3.batteryMediumIcon.setVisibility(View.GONE);
                            holder3.batteryLargeIcon.setVisibility(View.GONE);
                            holder3.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder3.batteryEmptyIcon.setVisibility(View.GONE);
                        holder3.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder3.batteryLargeIcon.setVisibility(View.GONE);
                        holder3.batteryFullIcon.setVisibility(View.GONE);
                    }

                    boolean activityStarted = PrefsHelper.getBoolean(activity, "activitystart");
                    Log.e("----Themesstart","" + activityStarted);



                    Log.e("---ThemesData2", "" + database.getCurrentTheme());

                    // Picked-bitmap branch for Gallery or Camera, as in the other cases.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR" whenever the picked bitmap is shown.
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder3.previewImage);
                    } else {
                        // Example: a stored index of "5" loads wallpaperIds.get(5); fewer than six
                        // entries would throw IndexOutOfBoundsException before Glide starts.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder3.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Third"; this name matches none of the four theme names the
                            // Yes handler compares against.
                            selectedTheme = "Third";

                            // Same update-or-insert on theme row "1" as every other row click.
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);

                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // The dialog's Yes path reads the theme state from the database, not
                            // from selectedTheme.
                            showApplyDialog();

                        }
                    });

                    break;


                case 3:

                    // View type 3 is built as ThemeFourHolder, which has no timeView.
                    ThemeFourHolder holder4 = (ThemeFourHolder) viewHolder;
                    // Themes 4 and later have no clock.
                    holder4.dateView.setText(currentDate);
                    // Shows e.g. "25%" for a level of 25.
                    holder4.batteryText.setText(batteryLevel + "%");

                    // Trace for 25: 25 <= 25, so the empty icon is the one shown; 26 would switch
                    // to medium.
                    if (batteryLevel <= 25) {
                        holder4.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder4.batteryMediumIcon.setVisibility(View.GONE);
                        holder4.batteryLargeIcon.setVisibility(View.GONE);
                        holder4.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder4.batteryEmptyIcon.setVisibility(View.GONE);
                            holder4.batteryMediumIcon.setVisibility(View.GONE);
                            holder4.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder4.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder4.batteryEmptyIcon.setVisibility(View.GONE);
                            holder4.batteryMediumIcon.setVisibility(View.GONE);
                            holder4.batteryLargeIcon.setVisibility(View.GONE);
                            holder4.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder4.batteryEmptyIcon.setVisibility(View.GONE);
                        holder4.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder4.batteryLargeIcon.setVisibility(View.GONE);
                        holder4.batteryFullIcon.setVisibility(View.GONE);
                    }

                    // Same two-way source choice as the earlier cases, keyed on
                    // MainActivity.selectedOption.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // Sets key to "CMRGLR" for the whole adapter.
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        // Records the decoded bitmap; returning false keeps
                                        // Glide's own display step.
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder4.previewImage);
                    } else {
                        // Example: index "1" loads the second wallpaper and leaves key as "1".
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder4.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Fourth" in selectedTheme and then in theme row "1".
                            selectedTheme = "Fourth";
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // The theme row is already written when the dialog opens; No leaves it
                            // as written.
                            showApplyDialog();
                        }
                    });

                    break;


                case 4:

                    // View type 4 is built as ThemeFiveHolder.
                    ThemeFiveHolder holder5 = (ThemeFiveHolder) viewHolder;
                    holder5.dateView.setText(currentDate);
                    // Shows the bind-time level, e.g. "51%".
                    holder5.batteryText.setText(batteryLevel + "%");

                    // Trace for 51: not <= 25, > 50 and < 100, so only the large icon is VISIBLE.
                    if (batteryLevel <= 25) {
                        holder5.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder5.batteryMediumIcon.setVisibility(View.GONE);
                        holder5.batteryLargeIcon.setVisibility(View.GONE);
                        holder5.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder5.batteryEmptyIcon.setVisibility(View.GONE);
                            holder5.batteryMediumIcon.setVisibility(View.GONE);
                            holder5.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder5.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder5.batteryEmptyIcon.setVisibility(View.GONE);
                            holder5.batteryMediumIcon.setVisibility(View.GONE);
                            holder5.batteryLargeIcon.setVisibility(View.GONE);
                            holder5.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder5.batteryEmptyIcon.setVisibility(View.GONE);
                        holder5.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder5.batteryLargeIcon.setVisibility(View.GONE);
                        holder5.batteryFullIcon.setVisibility(View.GONE);
                    }

                    // Gallery or Camera shows the picked bitmap; any other option, including an
                    // empty one, takes the wallpaper branch.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key is "CMRGLR" in this branch.
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder5.previewImage);
                    } else {
                        // Example: index "3" loads wallpaperIds.get(3), the fourth entry.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder5.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Fifth" as the theme name.
                            selectedTheme = "Fifth";

                            // Overwrites theme row "1" when it exists, otherwise inserts.
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Confirmation dialog shared by all rows.
                            showApplyDialog();
                        }
                    });

                    break;

                case 5:

                    // View type 5 is built as ThemeSixHolder.
                    ThemeSixHolder holder6 = (ThemeSixHolder) viewHolder;
                    holder6.dateView.setText(currentDate);
                    // Shows e.g. "99%" for a level of 99.
                    holder6.batteryText.setText(batteryLevel + "%");

                    // Trace for 99: > 50 and < 100, so the large icon shows, not the full one;
                    // only exactly 100 shows full.
                    if (batteryLevel <= 25) {
                        holder6.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder6.batteryMediumIcon.setVisibility(View.GONE);
                        holder6.batteryLargeIcon.setVisibility(View.GONE);
                        holder6.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder6.batteryEmptyIcon.setVisibility(View.GONE);
                            holder6.batteryMediumIcon.setVisibility(View.GONE);
                            holder6.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder6.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder6.batteryEmptyIcon.setVisibility(View.GONE);
                            holder6.batteryMediumIcon.setVisibility(View.GONE);
                            holder6.batteryLargeIcon.setVisibility(View.GONE);
                            holder6.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder6.batteryEmptyIcon.setVisibility(View.GONE);
                        holder6.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder6.batteryLargeIcon.setVisibility(View.GONE);
                        holder6.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source as the other cases.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder6.previewImage);
                    } else {
                        // Example: index "7" loads the eighth wallpaper; that string also becomes
                        // key.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder6.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores the theme name "Six".
                            selectedTheme = "Six";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog after the write.
                            showApplyDialog();

                        }
                    });

                    break;

                case 6:

                    // View type 6 is built as ThemeSevenHolder.
                    ThemeSevenHolder holder7 = (ThemeSevenHolder) viewHolder;
                    holder7.dateView.setText(currentDate);
                    // Shows "100%" on a full battery.
                    holder7.batteryText.setText(batteryLevel + "%");

                    // Trace for 100: not <= 25, > 50, not < 100, equal to 100, so only the full
                    // icon shows.
                    if (batteryLevel <= 25) {
                        holder7.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder7.batteryMediumIcon.setVisibility(View.GONE);
                        holder7.batteryLargeIcon.setVisibility(View.GONE);
                        holder7.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder7.batteryEmptyIcon.setVisibility(View.GONE);
                            holder7.batteryMediumIcon.setVisibility(View.GONE);
                            holder7.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder7.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder7.batteryEmptyIcon.setVisibility(View.GONE);
                            holder7.batteryMediumIcon.setVisibility(View.GONE);
                            holder7.batteryLargeIcon.setVisibility(View.GONE);
                            holder7.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder7.batteryEmptyIcon.setVisibility(View.GONE);
                        holder7.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder7.batteryLargeIcon.setVisibility(View.GONE);
                        holder7.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder7.previewImage);
                    } else {
                        // Example: index "2" loads wallpaperIds.get(2).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder7.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Seven".
                            selectedTheme = "Seven";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 7:

                    // View type 7 is built as ThemeEightHolder.
                    ThemeEightHolder holder8 = (ThemeEightHolder) viewHolder;
                    holder8.dateView.setText(currentDate);
                    // Shows "0%" when no battery broadcast has arrived yet.
                    holder8.batteryText.setText(batteryLevel + "%");

                    // Trace for 0: 0 <= 25, so the empty icon shows.
                    if (batteryLevel <= 25) {
                        holder8.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder8.batteryMediumIcon.setVisibility(View.GONE);
                        holder8.batteryLargeIcon.setVisibility(View.GONE);
                        holder8.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder8.batteryEmptyIcon.setVisibility(View.GONE);
                            holder8.batteryMediumIcon.setVisibility(View.GONE);
                            holder8.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder8.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder8.batteryEmptyIcon.setVisibility(View.GONE);
                            holder8.batteryMediumIcon.setVisibility(View.GONE);
                            holder8.batteryLargeIcon.setVisibility(View.GONE);
                            holder8.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder8.batteryEmptyIcon.setVisibility(View.GONE);
                        holder8.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder8.batteryLargeIcon.setVisibility(View.GONE);
                        holder8.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder8.previewImage);
                    } else {
                        // Example: index "6" loads wallpaperIds.get(6).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder8.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Eight".
                            selectedTheme = "Eight";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 8:

                    // View type 8 is built as ThemeNineHolder.
                    ThemeNineHolder holder9 = (ThemeNineHolder) viewHolder;
                    holder9.dateView.setText(currentDate);
                    // Shows e.g. "33%".
                    holder9.batteryText.setText(batteryLevel + "%");

                    // Trace for 33: not <= 25 and not > 50, so the medium icon shows.
                    if (batteryLevel <= 25) {
                        holder9.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder9.batteryMediumIcon.setVisibility(View.GONE);
                        holder9.batteryLargeIcon.setVisibility(View.GONE);
                        holder9.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder9.batteryEmptyIcon.setVisibility(View.GONE);
                            holder9.batteryMediumIcon.setVisibility(View.GONE);
                            holder9.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder9.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder9.batteryEmptyIcon.setVisibility(View.GONE);
                            holder9.batteryMediumIcon.setVisibility(View.GONE);
                            holder9.batteryLargeIcon.setVisibility(View.GONE);
                            holder9.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder9.batteryEmptyIcon.setVisibility(View.GONE);
                        holder9.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder9.batteryLargeIcon.setVisibility(View.GONE);
                        holder9.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder9.previewImage);
                    } else {
                        // Example: index "8" loads wallpaperIds.get(8), which needs at least nine
                        // entries.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder9.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Nine".
                            selectedTheme = "Nine";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 9:

                    // View type 9 is built as ThemeTenHolder.
                    ThemeTenHolder holder10 = (ThemeTenHolder) viewHolder;
                    holder10.dateView.setText(currentDate);
                    // Shows e.g. "67%".
                    holder10.batteryText.setText(batteryLevel + "%");

                    // Trace for 67: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder10.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder10.batteryMediumIcon.setVisibility(View.GONE);
                        holder10.batteryLargeIcon.setVisibility(View.GONE);
                        holder10.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder10.batteryEmptyIcon.setVisibility(View.GONE);
                            holder10.batteryMediumIcon.setVisibility(View.GONE);
                            holder10.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder10.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder10.batteryEmptyIcon.setVisibility(View.GONE);
                            holder10.batteryMediumIcon.setVisibility(View.GONE);
                            holder10.batteryLargeIcon.setVisibility(View.GONE);
                            holder10.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder10.batteryEmptyIcon.setVisibility(View.GONE);
                        holder10.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder10.batteryLargeIcon.setVisibility(View.GONE);
                        holder10.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder10.previewImage);
                    } else {
                        // Example: index "0" loads the first wallpaper.
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder10.previewImage);
                    }


                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Ten".
                            selectedTheme = "Ten";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 10:

                    // View type 10 is built as ThemeElevenHolder.
                    ThemeElevenHolder holder11 = (ThemeElevenHolder) viewHolder;
                    holder11.dateView.setText(currentDate);
                    // Shows e.g. "12%".
                    holder11.batteryText.setText(batteryLevel + "%");

                    // Trace for 12: 12 <= 25, so the empty icon shows.
                    if (batteryLevel <= 25) {
                        holder11.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder11.batteryMediumIcon.setVisibility(View.GONE);
                        holder11.batteryLargeIcon.setVisibility(View.GONE);
                        holder11.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder11.batteryEmptyIcon.setVisibility(View.GONE);
                            holder11.batteryMediumIcon.setVisibility(View.GONE);
                            holder11.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder11.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder11.batteryEmptyIcon.setVisibility(View.GONE);
                            holder11.batteryMediumIcon.setVisibility(View.GONE);
                            holder11.batteryLargeIcon.setVisibility(View.GONE);
                            holder11.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder11.batteryEmptyIcon.setVisibility(View.GONE);
                        holder11.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder11.batteryLargeIcon.setVisibility(View.GONE);
                        holder11.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder11.previewImage);
                    } else {
                        // Example: index "9" loads wallpaperIds.get(9).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder11.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Eleven".
                            selectedTheme = "Eleven";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 11:

                    // View type 11 is built as ThemeTwelveHolder.
                    ThemeTwelveHolder holder12 = (ThemeTwelveHolder) viewHolder;
                    holder12.dateView.setText(currentDate);
                    // Shows e.g. "88%".
                    holder12.batteryText.setText(batteryLevel + "%");

                    // Trace for 88: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder12.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder12.batteryMediumIcon.setVisibility(View.GONE);
                        holder12.batteryLargeIcon.setVisibility(View.GONE);
                        holder12.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder12.batteryEmptyIcon.setVisibility(View.GONE);
                            holder12.batteryMediumIcon.setVisibility(View.GONE);
                            holder12.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder12.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder12.batteryEmptyIcon.setVisibility(View.GONE);
                            holder12.batteryMediumIcon.setVisibility(View.GONE);
                            holder12.batteryLargeIcon.setVisibility(View.GONE);
                            holder12.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder12.batteryEmptyIcon.setVisibility(View.GONE);
                        holder12.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder12.batteryLargeIcon.setVisibility(View.GONE);
                        holder12.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder12.previewImage);
                    } else {
                        // Example: index "4" loads wallpaperIds.get(4).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder12.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores the name "Tweleve" exactly as spelled; anything reading the
                            // theme row later sees this spelling.
                            selectedTheme = "Tweleve";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 12:

                    // View type 12 is built as ThemeThirteenHolder.
                    ThemeThirteenHolder holder13 = (ThemeThirteenHolder) viewHolder;
                    holder13.dateView.setText(currentDate);
                    // Shows e.g. "45%".
                    holder13.batteryText.setText(batteryLevel + "%");

                    // Trace for 45: not <= 25 and not > 50, so the medium icon shows.
                    if (batteryLevel <= 25) {
                        holder13.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder13.batteryMediumIcon.setVisibility(View.GONE);
                        holder13.batteryLargeIcon.setVisibility(View.GONE);
                        holder13.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder13.batteryEmptyIcon.setVisibility(View.GONE);
                            holder13.batteryMediumIcon.setVisibility(View.GONE);
                            holder13.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder13.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder13.batteryEmptyIcon.setVisibility(View.GONE);
                            holder13.batteryMediumIcon.setVisibility(View.GONE);
                            holder13.batteryLargeIcon.setVisibility(View.GONE);
                            holder13.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder13.batteryEmptyIcon.setVisibility(View.GONE);
                        holder13.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder13.batteryLargeIcon.setVisibility(View.GONE);
                        holder13.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder13.previewImage);
                    } else {
                        // Example: index "11" loads wallpaperIds.get(11).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder13.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Thirteen".
                            selectedTheme = "Thirteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });


                    break;

                case 13:

                    // View type 13 is built as ThemeFourteenHolder.
                    ThemeFourteenHolder holder14 = (ThemeFourteenHolder) viewHolder;
                    holder14.dateView.setText(currentDate);
                    // Shows "100%" on a full battery.
                    holder14.batteryText.setText(batteryLevel + "%");

                    // Trace for 100: the inner equality test picks the full icon and hides the
                    // other three.
                    if (batteryLevel <= 25) {
                        holder14.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder14.batteryMediumIcon.setVisibility(View.GONE);
                        holder14.batteryLargeIcon.setVisibility(View.GONE);
                        holder14.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder14.batteryEmptyIcon.setVisibility(View.GONE);
                            holder14.batteryMediumIcon.setVisibility(View.GONE);
                            holder14.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder14.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder14.batteryEmptyIcon.setVisibility(View.GONE);
                            holder14.batteryMediumIcon.setVisibility(View.GONE);
                            holder14.batteryLargeIcon.setVisibility(View.GONE);
                            holder14.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder14.batteryEmptyIcon.setVisibility(View.GONE);
                        holder14.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder14.batteryLargeIcon.setVisibility(View.GONE);
                        holder14.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder14.previewImage);
                    } else {
                        // Example: index "13" loads wallpaperIds.get(13).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder14.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Fourteen".
                            selectedTheme = "Fourteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;

                case 14:

                    // View type 14 is built as ThemeFifteenHolder.
                    ThemeFifteenHolder holder15 = (ThemeFifteenHolder) viewHolder;
                    holder15.dateView.setText(currentDate);
                    // Shows e.g. "1%".
                    holder15.batteryText.setText(batteryLevel + "%");

                    // Trace for 1: 1 <= 25, so the empty icon shows.
                    if (batteryLevel <= 25) {
                        holder15.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder15.batteryMediumIcon.setVisibility(View.GONE);
                        holder15.batteryLargeIcon.setVisibility(View.GONE);
                        holder15.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder15.batteryEmptyIcon.setVisibility(View.GONE);
                            holder15.batteryMediumIcon.setVisibility(View.GONE);
                            holder15.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder15.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder15.batteryEmptyIcon.setVisibility(View.GONE);
                            holder15.batteryMediumIcon.setVisibility(View.GONE);
                            holder15.batteryLargeIcon.setVisibility(View.GONE);
                            holder15.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder15.batteryEmptyIcon.setVisibility(View.GONE);
                        holder15.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder15.batteryLargeIcon.setVisibility(View.GONE);
                        holder15.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder15.previewImage);
                    } else {
                        // Example: index "14" loads wallpaperIds.get(14).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder15.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Fifteen".
                            selectedTheme = "Fifteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 15:

                    // View type 15 is built as ThemeSixteenHolder.
                    ThemeSixteenHolder holder16 = (ThemeSixteenHolder) viewHolder;
                    holder16.dateView.setText(currentDate);
                    // Shows e.g. "60%".
                    holder16.batteryText.setText(batteryLevel + "%");

                    // Trace for 60: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder16.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder16.batteryMediumIcon.setVisibility(View.GONE);
                        holder16.batteryLargeIcon.setVisibility(View.GONE);
                        holder16.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder16.batteryEmptyIcon.setVisibility(View.GONE);
                            holder16.batteryMediumIcon.setVisibility(View.GONE);
                            holder16.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder16.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder16.batteryEmptyIcon.setVisibility(View.GONE);
                            holder16.batteryMediumIcon.setVisibility(View.GONE);
                            holder16.batteryLargeIcon.setVisibility(View.GONE);
                            holder16.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder16.batteryEmptyIcon.setVisibility(View.GONE);
                        holder16.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder16.batteryLargeIcon.setVisibility(View.GONE);
                        holder16.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder16.previewImage);
                    } else {
                        // Example: index "15" loads wallpaperIds.get(15).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder16.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Sixteen".
                            selectedTheme = "Sixteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 16:

                    // View type 16 is built as ThemeSeventeenHolder.
                    ThemeSeventeenHolder holder17 = (ThemeSeventeenHolder) viewHolder;
                    holder17.dateView.setText(currentDate);
                    // Shows e.g. "26%".
                    holder17.batteryText.setText(batteryLevel + "%");

                    // Trace for 26: just past the empty range, so the medium icon shows.
                    if (batteryLevel <= 25) {
                        holder17.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder17.batteryMediumIcon.setVisibility(View.GONE);
                        holder17.batteryLargeIcon.setVisibility(View.GONE);
                        holder17.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder17.batteryEmptyIcon.setVisibility(View.GONE);
                            holder17.batteryMediumIcon.setVisibility(View.GONE);
                            holder17.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder17.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder17.batteryEmptyIcon.setVisibility(View.GONE);
                            holder17.batteryMediumIcon.setVisibility(View.GONE);
                            holder17.batteryLargeIcon.setVisibility(View.GONE);
                            holder17.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder17.batteryEmptyIcon.setVisibility(View.GONE);
                        holder17.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder17.batteryLargeIcon.setVisibility(View.GONE);
                        holder17.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder17.previewImage);
                    } else {
                        // Example: index "16" loads wallpaperIds.get(16).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder17.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Seventeen".
                            selectedTheme = "Seventeen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;
                case 17:

                    // View type 17 is built as ThemeEighteenHolder.
                    ThemeEighteenHolder holder18 = (ThemeEighteenHolder) viewHolder;
                    holder18.dateView.setText(currentDate);
                    // Shows e.g. "90%".
                    holder18.batteryText.setText(batteryLevel + "%");

                    // Trace for 90: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder18.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder18.batteryMediumIcon.setVisibility(View.GONE);
                        holder18.batteryLargeIcon.setVisibility(View.GONE);
                        holder18.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder18.batteryEmptyIcon.setVisibility(View.GONE);
                            holder18.batteryMediumIcon.setVisibility(View.GONE);
                            holder18.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder18.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder18.batteryEmptyIcon.setVisibility(View.GONE);
                            holder18.batteryMediumIcon.setVisibility(View.GONE);
                            holder18.batteryLargeIcon.setVisibility(View.GONE);
                            holder18.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder18.batteryEmptyIcon.setVisibility(View.GONE);
                        holder18.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder18.batteryLargeIcon.setVisibility(View.GONE);
                        holder18.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder18.previewImage);
                    } else {
                        // Example: index "17" loads wallpaperIds.get(17).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder18.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Eighteen".
                            selectedTheme = "Eighteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;

                case 18:

                    // View type 18 is built as ThemeNineteenHolder.
                    ThemeNineteenHolder holder19 = (ThemeNineteenHolder) viewHolder;
                    holder19.dateView.setText(currentDate);
                    // Shows e.g. "15%".
                    holder19.batteryText.setText(batteryLevel + "%");

                    // Trace for 15: 15 <= 25, so the empty icon shows.
                    if (batteryLevel <= 25) {
                        holder19.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder19.batteryMediumIcon.setVisibility(View.GONE);
                        holder19.batteryLargeIcon.setVisibility(View.GONE);
                        holder19.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder19.batteryEmptyIcon.setVisibility(View.GONE);
                            holder19.batteryMediumIcon.setVisibility(View.GONE);
                            holder19.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder19.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder19.batteryEmptyIcon.setVisibility(View.GONE);
                            holder19.batteryMediumIcon.setVisibility(View.GONE);
                            holder19.batteryLargeIcon.setVisibility(View.GONE);
                            holder19.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder19.batteryEmptyIcon.setVisibility(View.GONE);
                        holder19.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder19.batteryLargeIcon.setVisibility(View.GONE);
                        holder19.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder19.previewImage);
                    } else {
                        // Example: index "18" loads wallpaperIds.get(18).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder19.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Nineteen".
                            selectedTheme = "Nineteen";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 19:

                    // View type 19 is built as ThemeTwentyHolder.
                    ThemeTwentyHolder holder20 = (ThemeTwentyHolder) viewHolder;
                    holder20.dateView.setText(currentDate);
                    // Shows e.g. "48%".
                    holder20.batteryText.setText(batteryLevel + "%");

                    // Trace for 48: not <= 25 and not > 50, so the medium icon shows.
                    if (batteryLevel <= 25) {
                        holder20.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder20.batteryMediumIcon.setVisibility(View.GONE);
                        holder20.batteryLargeIcon.setVisibility(View.GONE);
                        holder20.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder20.batteryEmptyIcon.setVisibility(View.GONE);
                            holder20.batteryMediumIcon.setVisibility(View.GONE);
                            holder20.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder20.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder20.batteryEmptyIcon.setVisibility(View.GONE);
                            holder20.batteryMediumIcon.setVisibility(View.GONE);
                            holder20.batteryLargeIcon.setVisibility(View.GONE);
                            holder20.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder20.batteryEmptyIcon.setVisibility(View.GONE);
                        holder20.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder20.batteryLargeIcon.setVisibility(View.GONE);
                        holder20.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder20.previewImage);
                    } else {
                        // Example: index "19" loads wallpaperIds.get(19).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder20.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "Twenty".
                            selectedTheme = "Twenty";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;

                case 20:

                    // View type 20 is built as ThemeTwentyOneHolder.
                    ThemeTwentyOneHolder holder21 = (ThemeTwentyOneHolder) viewHolder;
                    holder21.dateView.setText(currentDate);
                    // Shows e.g. "55%".
                    holder21.batteryText.setText(batteryLevel + "%");

                    // Trace for 55: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder21.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder21.batteryMediumIcon.setVisibility(View.GONE);
                        holder21.batteryLargeIcon.setVisibility(View.GONE);
                        holder21.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder21.batteryEmptyIcon.setVisibility(View.GONE);
                            holder21.batteryMediumIcon.setVisibility(View.GONE);
                            holder21.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder21.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder21.batteryEmptyIcon.setVisibility(View.GONE);
                            holder21.batteryMediumIcon.setVisibility(View.GONE);
                            holder21.batteryLargeIcon.setVisibility(View.GONE);
                            holder21.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder21.batteryEmptyIcon.setVisibility(View.GONE);
                        holder21.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder21.batteryLargeIcon.setVisibility(View.GONE);
                        holder21.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder21.previewImage);
                    } else {
                        // Example: index "20" loads wallpaperIds.get(20).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder21.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "TwentyOne".
                            selectedTheme = "TwentyOne";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;

                case 21:

                    // View type 21 is built as ThemeTwentyTwoHolder.
                    ThemeTwentyTwoHolder holder22 = (ThemeTwentyTwoHolder) viewHolder;
                    holder22.dateView.setText(currentDate);
                    // Shows "100%" on a full battery.
                    holder22.batteryText.setText(batteryLevel + "%");

                    // Trace for 100: the full icon shows and the large one stays hidden.
                    if (batteryLevel <= 25) {
                        holder22.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder22.batteryMediumIcon.setVisibility(View.GONE);
                        holder22.batteryLargeIcon.setVisibility(View.GONE);
                        holder22.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder22.batteryEmptyIcon.setVisibility(View.GONE);
                            holder22.batteryMediumIcon.setVisibility(View.GONE);
                            holder22.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder22.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder22.batteryEmptyIcon.setVisibility(View.GONE);
                            holder22.batteryMediumIcon.setVisibility(View.GONE);
                            holder22.batteryLargeIcon.setVisibility(View.GONE);
                            holder22.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder22.batteryEmptyIcon.setVisibility(View.GONE);
                        holder22.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder22.batteryLargeIcon.setVisibility(View.GONE);
                        holder22.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder22.previewImage);
                    } else {
                        // Example: index "21" loads wallpaperIds.get(21).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder22.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "TwentyTwo".
                            selectedTheme = "TwentyTwo";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;


                case 22:

                    // View type 22 is built as ThemeTwentyThreeHolder.
                    ThemeTwentyThreeHolder holder23 = (ThemeTwentyThreeHolder) viewHolder;
                    holder23.dateView.setText(currentDate);
                    // Shows e.g. "5%".
                    holder23.batteryText.setText(batteryLevel + "%");

                    // Trace for 5: 5 <= 25, so the empty icon shows.
                    if (batteryLevel <= 25) {
                        holder23.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder23.batteryMediumIcon.setVisibility(View.GONE);
                        holder23.batteryLargeIcon.setVisibility(View.GONE);
                        holder23.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder23.batteryEmptyIcon.setVisibility(View.GONE);
                            holder23.batteryMediumIcon.setVisibility(View.GONE);
                            holder23.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder23.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder23.batteryEmptyIcon.setVisibility(View.GONE);
                            holder23.batteryMediumIcon.setVisibility(View.GONE);
                            holder23.batteryLargeIcon.setVisibility(View.GONE);
                            holder23.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder23.batteryEmptyIcon.setVisibility(View.GONE);
                        holder23.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder23.batteryLargeIcon.setVisibility(View.GONE);
                        holder23.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder23.previewImage);
                    } else {
                        // Example: index "22" loads wallpaperIds.get(22).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder23.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "TwentyThree".
                            selectedTheme = "TwentyThree";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });
                    break;

                case 23:

                    // View type 23 is built as ThemeTwentyFourHolder.
                    ThemeTwentyFourHolder holder24 = (ThemeTwentyFourHolder) viewHolder;
                    holder24.dateView.setText(currentDate);
                    // Shows e.g. "77%".
                    holder24.batteryText.setText(batteryLevel + "%");

                    // Trace for 77: > 50 and < 100, so the large icon shows.
                    if (batteryLevel <= 25) {
                        holder24.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder24.batteryMediumIcon.setVisibility(View.GONE);
                        holder24.batteryLargeIcon.setVisibility(View.GONE);
                        holder24.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder24.batteryEmptyIcon.setVisibility(View.GONE);
                            holder24.batteryMediumIcon.setVisibility(View.GONE);
                            holder24.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder24.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder24.batteryEmptyIcon.setVisibility(View.GONE);
                            holder24.batteryMediumIcon.setVisibility(View.GONE);
                            holder24.batteryLargeIcon.setVisibility(View.GONE);
                            holder24.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder24.batteryEmptyIcon.setVisibility(View.GONE);
                        holder24.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder24.batteryLargeIcon.setVisibility(View.GONE);
                        holder24.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder24.previewImage);
                    } else {
                        // Example: index "23" loads wallpaperIds.get(23).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                })
                                .into(holder24.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "TwentyFour".
                            selectedTheme = "TwentyFour";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;

                case 24:

                    // View type 24, the last one, is built as ThemeTwentyFiveHolder.
                    ThemeTwentyFiveHolder holder25 = (ThemeTwentyFiveHolder) viewHolder;
                    holder25.dateView.setText(currentDate);
                    // Shows e.g. "39%".
                    holder25.batteryText.setText(batteryLevel + "%");

                    // Trace for 39: not <= 25 and not > 50, so the medium icon shows.
                    if (batteryLevel <= 25) {
                        holder25.batteryEmptyIcon.setVisibility(View.VISIBLE);
                        holder25.batteryMediumIcon.setVisibility(View.GONE);
                        holder25.batteryLargeIcon.setVisibility(View.GONE);
                        holder25.batteryFullIcon.setVisibility(View.GONE);
                    } else if (batteryLevel > 50) {
                        if (batteryLevel < 100) {
                            holder25.batteryEmptyIcon.setVisibility(View.GONE);
                            holder25.batteryMediumIcon.setVisibility(View.GONE);
                            holder25.batteryLargeIcon.setVisibility(View.VISIBLE);
                            holder25.batteryFullIcon.setVisibility(View.GONE);
                        } else if (batteryLevel == 100) {
                            holder25.batteryEmptyIcon.setVisibility(View.GONE);
                            holder25.batteryMediumIcon.setVisibility(View.GONE);
                            holder25.batteryLargeIcon.setVisibility(View.GONE);
                            holder25.batteryFullIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder25.batteryEmptyIcon.setVisibility(View.GONE);
                        holder25.batteryMediumIcon.setVisibility(View.VISIBLE);
                        holder25.batteryLargeIcon.setVisibility(View.GONE);
                        holder25.batteryFullIcon.setVisibility(View.GONE);
                    }


                    // Same two-way preview source.
                    if (MainActivity.selectedOption.equalsIgnoreCase("Gallery") || MainActivity.selectedOption.equalsIgnoreCase("Camera")) {
                        Bitmap bitmap = PrefsHelper.selectedBitmap;
                        // key becomes "CMRGLR".
                        key = "CMRGLR";
                        Glide.with(activity)
                                .load(bitmap)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();
                                        return false;
                                    }
                                }).into(holder25.previewImage);
                    } else {
                        // Example: index "24" loads wallpaperIds.get(24).
                        key = database.getWallpaperIndex();
                        Log.e("---ThemeDataWall", "" + key);
                        Glide.with(activity)
                                .load(wallpaperIds.get(Integer.parseInt(key)))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model,
                                                                   Target<Drawable> target, DataSource dataSource,
                                                                   boolean isFirstResource) {
                                        loadBitmap = ((BitmapDrawable) resource).getBitmap();

                                        return false;
                                    }
                                })
                                .into(holder25.previewImage);
                    }

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Stores "TwentyFive".
                            selectedTheme = "TwentyFive";

                            // Same update-or-insert on theme row "1".
                            if (database.themeExists(String.valueOf(1))) {
                                database.updateTheme(String.valueOf(1), selectedTheme);
                            } else {
                                database.insertTheme(selectedTheme);
                            }

                            // Opens the apply dialog.
                            showApplyDialog();

                        }
                    });

                    break;
            }
        }
    }

    /**
     * Called once a second by each live tick in rows of types 0 to 2. The pattern uses a 24-hour
     * clock, so a quarter past two in the afternoon with nine seconds shows as 14:15:09.
     */
    public String getCurrentTime() {
        // A fresh formatter per call reads the current default locale and time zone each time.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return timeFormat.format(new Date());
    }

    /**
     * Builds and shows a Yes/No dialog. The row click that opens it has already written the theme
     * row, so No only closes the dialog. Yes copies FinalTouch and recovery data into record and
     * slot rows, stores key and a Base64 image chosen by the current or pending theme name, sets
     * four preference flags and, for openedFrom 1 or 2, starts the next activity and finishes this
     * one. Each call makes a new dialog, and all work runs on the main thread inside the button
     * listeners.
     */
    public void showApplyDialog() {
        // Themed with R.style.MyDialog and bound to the activity, so it cannot outlive the
        // activity's window.
        final Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // Must come before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches do not close it; only Yes or No do.
        dialog.setCancelable(false);

        // The buttons below are looked up in this layout, so this call has to come first or both
        // lookups return null.
        dialog.setContentView(R.layout.dialog_themes_apply);
        Button btnYes = dialog.findViewById(R.id.btnYes);

        Button btnNo = dialog.findViewById(R.id.btnNo);

        // Yes does all the saving; steps run in order, and an exception partway leaves the earlier
        // writes in place.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the database work begins; the writes that follow run on
                // the main thread.
                dialog.cancel();

                // savedRecords is refilled from FinalTouch on every Yes, so a second Yes in the
                // same adapter reads the rows once again rather than adding them twice.
                savedRecords.clear();
                // Reads every FinalTouch row; SELECT * returns columns in table order, and index 0
                // is skipped below.
                SQLiteDatabase db = database.getWritableDatabase();
                Cursor res = db.rawQuery("SELECT * FROM FinalTouch", null);

                // With no rows the list stays empty, so neither the four-record nor the two-record
                // branch runs.
                if (res.getCount() != 0) {
                    while (res.moveToNext()) {
                        SavedRecord record = new SavedRecord();
                        // Columns 1 to 6 go into column1 to column6 by position, so a change in
                        // FinalTouch's column order would shift every field.
                        record.column1 = res.getString(1);
                        record.column2 = res.getString(2);
                        record.column3 = res.getString(3);
                        record.column4 = res.getString(4);
                        record.column5 = res.getString(5);
                        record.column6 = res.getString(6);

                        savedRecords.add(record);
                    }
                }
                // Closed once all rows are copied into savedRecords.
                res.close();

                // Stays null if FINALRECOVERYPASS has no rows.
                String recoveryPin = null;

                SQLiteDatabase sdb1 = database.getWritableDatabase();
                Cursor res1 = sdb1.rawQuery("SELECT * FROM FINALRECOVERYPASS", null);

                // Keeps only the last row's second column; with three rows, the third row's value
                // is what gets stored.
                while (res1.moveToNext()) {
                    recoveryPin = res1.getString(1);
                }
                res1.close();

                // Runs whether or not a row was found, passing null to the slot update or insert
                // when the table is empty.
                if (database.slotExists(String.valueOf(1))) {
                    database.updateSlot(String.valueOf(1), recoveryPin);
                } else {
                    database.insertSlot(recoveryPin);
                }

                // Exactly four FinalTouch rows map by position to records "1" to "4": list index 0
                // goes to id "1", index 3 to id "4". Each record is updated when it exists and
                // inserted otherwise.
                if (savedRecords.size() == 4) {
                    for (int i = 0; i < savedRecords.size(); i++) {
                        // Ids are built as strings from i + 1, so the loop yields "1", "2", "3",
                        // "4".
                        if (database.recordExists(String.valueOf(i + 1))) {
                            // String.valueOf turns each column into text before it is passed on.
                            database.updateRecord(String.valueOf(i + 1), String.valueOf(savedRecords.get(i).column1),
                                    String.valueOf(savedRecords.get(i).column2),
                                    String.valueOf(savedRecords.get(i).column3),
                                    String.valueOf(savedRecords.get(i).column4),
                                    String.valueOf(savedRecords.get(i).column5),
                                    String.valueOf(savedRecords.get(i).column6));
                        } else {
                            // Passes the same id it just checked, so the inserted row ends up
                            // under "1" to "4".
                            database.insertRecord(String.valueOf(i + 1), String.valueOf(savedRecords.get(i).column1),
                                    String.valueOf(savedRecords.get(i).column2),
                                    String.valueOf(savedRecords.get(i).column3),
                                    String.valueOf(savedRecords.get(i).column4),
                                    String.valueOf(savedRecords.get(i).column5),
                                    String.valueOf(savedRecords.get(i).column6));
                        }
                    }
                }

                // Exactly two rows: records "3" and "4" are deleted first, but only when both
                // exist; if just one of them exists, neither is deleted. Counts other than 2 or 4
                // (0, 1, 3, 5 or more) write no records at all.
                if (savedRecords.size() == 2) {
                    if (database.recordExists(String.valueOf(3))) {
                        if (database.recordExists(String.valueOf(4))) {
                            database.deleteRecord(String.valueOf(3));
                            database.deleteRecord(String.valueOf(4));
                        }
                    }
                    // Same positional update-or-insert as the four-row branch, limited to ids "1"
                    // and "2".
                    for (int i = 0; i < savedRecords.size(); i++) {
                        if (database.recordExists(String.valueOf(i + 1))) {
                            database.updateRecord(String.valueOf(i + 1), String.valueOf(savedRecords.get(i).column1),
                                    String.valueOf(savedRecords.get(i).column2),
                                    String.valueOf(savedRecords.get(i).column3),
                                    String.valueOf(savedRecords.get(i).column4),
                                    String.valueOf(savedRecords.get(i).column5),
                                    String.valueOf(savedRecords.get(i).column6));
                        } else {
                            database.insertRecord(String.valueOf(i + 1), String.valueOf(savedRecords.get(i).column1),
                                    String.valueOf(savedRecords.get(i).column2),
                                    String.valueOf(savedRecords.get(i).column3),
                                    String.valueOf(savedRecords.get(i).column4),
                                    String.valueOf(savedRecords.get(i).column5),
                                    String.valueOf(savedRecords.get(i).column6));
                        }
                    }
                }

                // This same handler sets "activitystart" to true further down, so after one
                // completed Yes the flag reads true unless other code clears it.
                boolean activityStarted = PrefsHelper.getBoolean(activity, "activitystart");
                Log.e("---ThemeDialogStart",""+activityStarted);

                // Not started yet: the pending theme, when present, decides what to store;
                // otherwise the current theme does. The started branch below checks them the other
                // way round.
                if(!activityStarted) {
                    String pendingTheme = database.getPendingTheme();
                    // A null pending theme hands the decision to the current theme.
                    if (pendingTheme == null) {
                        String currentTheme = database.getCurrentTheme();
                        Log.e("---ThemeDialog1", "true");
                        Log.e("---z1",currentTheme + "::" + pendingTheme);
                        // Throws if getCurrentTheme returns null here, because equals is called on
                        // currentTheme.
                        if (currentTheme.equals("Default")) {

                            // Stores key as left by the latest bind: "CMRGLR" after showing a
                            // picked bitmap, otherwise the wallpaper index string.
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            // "Default" and "Wallpaper" read the image from the path saved under
                            // "imagelocation"; "Selection" and "Second" compress the in-memory
                            // picked bitmap instead.
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            // When "imagelocation" was never saved, the fallback string
                            // "activitystart" is used as the file name.
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            // A relative path, such as that fallback, is resolved against the
                            // process's working directory by getAbsolutePath.
                            File imgFile = new File(getdata);
                            // decodeFile returns null when the file is missing or not an image,
                            // and compress on the next line would then throw NullPointerException.
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // "Default" is re-encoded as JPEG at quality 100, the highest JPEG
                            // setting.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            // Base64.DEFAULT breaks the output into lines and ends it with a
                            // newline; whatever reads "image_data" has to decode it with flags
                            // that accept that.
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            // The encoded image replaces any earlier "image_data" value.
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            // commit writes to disk on this thread before returning; the success
                            // flag it returns is not checked here.
                            edit.commit();

                        } else if (currentTheme.equals("Selection")) {

                            // "Selection" stores key the same way as "Default".
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            // Same in-memory bitmap that bind shows for the Gallery and Camera
                            // options; a null bitmap throws on compress.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            // JPEG at quality 100, like "Default".
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();
                        }else if (currentTheme.equals("Wallpaper")) {

                            // "Wallpaper" stores key, then re-reads the saved image path.
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            // Same path lookup and fallback as the "Default" branch.
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // "Wallpaper" is the only theme encoded as PNG; PNG is lossless, so
                            // the quality argument has no effect here.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        } else if (currentTheme.equals("Second")) {

                            // "Second" stores key like the others.
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            // "Second" uses the picked bitmap, the same source as "Selection".
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();
                        }
                    } else {
                        // Pending theme present and flag not yet set: the pending name chooses the
                        // image source. Any name other than the four checked stores neither key
                        // nor image.
                        Log.e("---ThemeDialog1", "false");
                        // Branch order differs from the current-theme chain, but the names are
                        // exclusive, so at most one branch runs.
                        if (pendingTheme.equals("Wallpaper")) {

                            // Stores key for a pending "Wallpaper".
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            // Null when the saved path does not decode; compress would then throw.
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // PNG here too, matching the current-theme "Wallpaper" branch.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        } else if (pendingTheme.equals("Second")) {

                            // Stores key for a pending "Second".
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }
                            // Picked bitmap, JPEG at quality 100.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();
                        } else if (pendingTheme.equals("Default")) {
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }

                            // Same "imagelocation" lookup with the "activitystart" fallback.
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // JPEG for "Default", PNG only for "Wallpaper".
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        } else if (pendingTheme.equals("Selection")) {
                            if (database.keyExists(String.valueOf(1))) {
                                database.updateKey(String.valueOf(1), key);
                            } else {
                                database.insertKey(key);
                            }
                            // Null here throws on compress.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();
                        }
                    }

                }

                else {
                    // Flag already set: the current theme is preferred and the pending one is the
                    // fallback, the reverse of the order above.
                    String currentTheme = database.getCurrentTheme();
                    String pendingTheme = database.getPendingTheme();
                    Log.e("---z2",currentTheme + "::" + pendingTheme);
                    // A null current theme hands the decision to the pending theme.
                    if(currentTheme == null){
                        Log.e("---ThemeDialog2", "true");
                        // Throws when both currentTheme and pendingTheme are null.
                        if(pendingTheme.equals("Wallpaper")){

                            // Stores key for a pending "Wallpaper" when no current theme is set.
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Same path lookup, fallback and possible null decode as the earlier
                            // "Wallpaper" branches.
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // PNG for "Wallpaper".
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }
                        else if(pendingTheme.equals("Second")){

                            // Stores key for a pending "Second".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }
                            // Picked bitmap, compressed as JPEG at quality 100.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();
                        }

                        else if(pendingTheme.equals("Default")){
                            // Stores key for a pending "Default".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Reads the image path saved under "imagelocation".
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // JPEG for "Default".
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }

                        else if(pendingTheme.equals("Selection")){
                            // Stores key for a pending "Selection".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Picked bitmap; a null here throws on compress.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }
                    }
                    else {
                        // Current theme present: only its name matters, and the pending theme is
                        // ignored.
                        Log.e("---ThemeDialog2", "false");
                        // Names other than "Default", "Selection", "Wallpaper" and "Second" reach
                        // no branch, so key and "image_data" keep their earlier values.
                        if(currentTheme.equals("Default")){

                            // Stores key for a current "Default".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Reads the image path saved under "imagelocation".
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // JPEG at quality 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }

                        else if(currentTheme.equals("Selection")){

                            // Stores key for a current "Selection".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Picked bitmap as the source.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }

                        else if(currentTheme.equals("Wallpaper")){

                            // Stores key for a current "Wallpaper".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }

                            else {
                                database.insertKey(key);
                            }

                            // Same path lookup as the other "Wallpaper" branches.
                            SharedPreferences saveget = PreferenceManager.getDefaultSharedPreferences(activity);
                            String getdata = saveget.getString("imagelocation", "activitystart");
                            File imgFile = new File(getdata);
                            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // PNG for "Wallpaper".
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] imageBytes = baos.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }

                        else if(currentTheme.equals("Second")){

                            // Stores key for a current "Second".
                            if(database.keyExists(String.valueOf(1))){
                                database.updateKey(String.valueOf(1),key);
                            }
                            else {
                                database.insertKey(key);
                            }

                            // Picked bitmap, JPEG at quality 100.
                            Bitmap bmap = PrefsHelper.selectedBitmap;
                            ByteArrayOutputStream bs = new ByteArrayOutputStream();
                            bmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                            byte[] imageBytes = bs.toByteArray();
                            String encodedimage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                            edit.putString("image_data", encodedimage);
                            edit.commit();

                        }
                    }
                }


                // These four flags are set on every Yes, whichever theme branch ran, including the
                // case where no branch matched.
                PrefsHelper.putPreference(activity, PrefsHelper.lockKey, true);
                PrefsHelper.putPreference(activity, "setlock", true);

                PrefsHelper.putPreference(activity, "service", true);
                // Setting this makes every later Yes take the started branch, which prefers the
                // current theme.
                PrefsHelper.putPreference(activity, "activitystart", true);

                // Any openedFrom other than 1 or 2 returns early. In that case no toast is shown
                // and the activity is not finished, although all writes above have already
                // happened.
                if (AppConfig.openedFrom == 1) {
                    // openedFrom 1 sends the user to MainActivity.
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                } else if (AppConfig.openedFrom == 2) {
                    // openedFrom 2 sends the user to OptionSelectedMainActivity.
                    Intent intent = new Intent(activity, OptionSelectedMainActivity.class);
                    activity.startActivity(intent);
                } else {
                    return;
                }

                // Shown only after one of the two activities has been started.
                Toast.makeText(activity, "Touch Screen Lock Setting Successfully",
                        Toast.LENGTH_SHORT).show();
                // finish runs after startActivity, so the new screen is already on its way when
                // this one closes.
                activity.finish();
            }
        });


        // No only closes the dialog; it does not undo the theme row written by the row click.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        // show returns at once; everything else happens later in the two button listeners.
        dialog.show();
    }

    // select theme 1
    public void selectFirstTheme() {

        // Row-0 version of the inline click handlers: stores "First" in selectedTheme and theme
        // row "1", then opens the dialog. "First" matches none of the names the Yes handler
        // compares against.
        selectedTheme = "First";
        // Same update-or-insert on row "1" as the other rows, so each click replaces the previous
        // theme name.
        if (database.themeExists(String.valueOf(1))) {
            database.updateTheme(String.valueOf(1), selectedTheme);
        } else {
            database.insertTheme(selectedTheme);
        }

        // Opened only after the write, so No leaves "First" stored.
        showApplyDialog();

    }

}
