/*
 * Shows a lock screen as a full-screen overlay window added through WindowManager, not as the
 * activity's own content. onCreate picks a layout by the theme name DatabaseHelper returns,
 * attaches it, looks up its views into public fields, and loads a Base64 background image from
 * default preferences. It also reads the recorded touch areas from CUSTOMSCREENDATA into
 * touchPoints. Touches on lockLayout go to CustomHomeTouchListener, and the clock of the first
 * three themes goes to ClockUpdater; both are given this activity. A battery receiver keeps the
 * level text and icons current. The recovery button removes the overlay and opens
 * HomeScreenRecoveryActivity, and onDestroy removes any overlay still attached.
 */
package com.teltatra.touchlockscreen.appdata.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.service.LockscreenService;

import androidx.appcompat.app.AppCompatActivity;

import app.events.ClockUpdater;
import app.events.CustomHomeTouchListener;

import database.DatabaseHelper;

import model.ScreenItem;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CustomHomeScreenActivity extends AppCompatActivity {
    public WindowManager windowManager;
    /**
     * Root of the overlay. It stays null when no theme matched, in which case the activity
     * finishes at once and onDestroy skips all cleanup.
     */
    public View sampleView;
    public TextView dateText, countText, infoText, secondText, secondInfoText, secondCountText, secondPanelText, clockText;
    public LayoutInflater inflater;
    public DatabaseHelper dbHelper;
    public ImageView sampleImage, batteryEmpty,batteryMedium,batteryLarge,batteryExtraLarge;
    public MediaPlayer mediaPlayer;
    public Animation shakeAnimation;
    public int wrongCount = 0;
    public RelativeLayout lockLayout;
    /**
     * Filled once in onCreate, in the order the query returns rows.
     */
    public ArrayList<ScreenItem> touchPoints;
    public Cursor cursor;
    public int pointIndex = 0, touchCount = 1,failedAttempts=0, correctCount = 0;
    public TextView batteryText;
    public Button recoveryButton, lockButton;
    /**
     * The parameters used to add the overlay are kept in this field after addView.
     */
    public WindowManager.LayoutParams layoutParams;
    /**
     * Back uses the default handling (super.onBackPressed()).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is put in the window. No
        // setContentView follows, because the visible screen is the overlay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The same helper serves the theme lookups and the touch-point query below.
        dbHelper = new DatabaseHelper(   this );
        Log.e("Check", "onCreate: Notification" );
        if (windowManager == null) {
            // Taken from the application context, so the overlay window is not tied to this
            // activity's window and has to be removed explicitly.
            windowManager = (WindowManager) this.getBaseContext().getApplicationContext().getSystemService(WINDOW_SERVICE);
        }
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (sampleView == null) {
            // Theme names must match exactly and case-sensitively, spellings such as "Six" and
            // "Tweleve" included. Every mapped layout must contain the views looked up below that
            // are used without a null check.
            String currentTheme = dbHelper.getSelectedTheme();
            {
                if (currentTheme!=null){
                    if(currentTheme.equals("First")) {
                        sampleView = inflater.inflate(R.layout.layout_one, null);
                    }else if(currentTheme.equals("Second")) {
                        sampleView = inflater.inflate(R.layout.layout_second, null);
                    }else if(currentTheme.equals("Third")) {
                        sampleView = inflater.inflate(R.layout.layout_thrid, null);
                    }else if(currentTheme.equals("Fourth")) {
                        sampleView = inflater.inflate(R.layout.layout_four, null);
                    }else if(currentTheme.equals("Fifth")) {
                        sampleView = inflater.inflate(R.layout.layout_five, null);
                    }else if(currentTheme.equals("Six")) {
                        sampleView = inflater.inflate(R.layout.layout_six, null);
                    }else if(currentTheme.equals("Seven")) {
                        sampleView = inflater.inflate(R.layout.layout_seven, null);
                    }else if(currentTheme.equals("Eight")) {
                        sampleView = inflater.inflate(R.layout.layout_eight, null);
                    }else if(currentTheme.equals("Nine")) {
                        sampleView = inflater.inflate(R.layout.layout_nine, null);
                    }else if(currentTheme.equals("Ten")) {
                        sampleView = inflater.inflate(R.layout.layout_ten, null);
                    }else if(currentTheme.equals("Eleven")) {
                        sampleView = inflater.inflate(R.layout.layout_eleven, null);
                    }else if(currentTheme.equals("Tweleve")) {
                        sampleView = inflater.inflate(R.layout.layout_tweleve, null);
                    }else if(currentTheme.equals("Thirteen")) {
                        sampleView = inflater.inflate(R.layout.layout_thirteen, null);
                    }else if(currentTheme.equals("Fourteen")) {
                        sampleView = inflater.inflate(R.layout.layout_fourteen, null);
                    }else if(currentTheme.equals("Fifteen")) {
                        sampleView = inflater.inflate(R.layout.layout_fifteen, null);
                    }else if(currentTheme.equals("Sixteen")) {
                        sampleView = inflater.inflate(R.layout.layout_sixteen, null);
                    }else if(currentTheme.equals("Seventeen")) {
                        sampleView = inflater.inflate(R.layout.layout_seventeen, null);
                    }else if(currentTheme.equals("Eighteen")) {
                        sampleView = inflater.inflate(R.layout.layout_eighteen, null);
                    }else if(currentTheme.equals("Nineteen")) {
                        sampleView = inflater.inflate(R.layout.layout_nineteen, null);
                    }else if(currentTheme.equals("Twenty")) {
                        sampleView = inflater.inflate(R.layout.layout_twenty, null);
                    }else if(currentTheme.equals("TwentyOne")) {
                        sampleView = inflater.inflate(R.layout.layout_twentyone, null);
                    }else if(currentTheme.equals("TwentyTwo")) {
                        sampleView = inflater.inflate(R.layout.latout_twentytwo, null);
                    }else if(currentTheme.equals("TwentyThree")) {
                        sampleView = inflater.inflate(R.layout.layout_twentythree, null);
                    }else if(currentTheme.equals("TwentyFour")) {
                        sampleView = inflater.inflate(R.layout.layout_twentyfour, null);
                    }else if(currentTheme.equals("TwentyFive")) {
                        sampleView = inflater.inflate(R.layout.layout_twentyfive, null);
                    }
                }
            }
        }

        // With no theme applied yet, or a name none of the themes has, there is no lock to show.
        if (sampleView == null) {
            finish();
            return;
        }

        // From API 26, apps must use TYPE_APPLICATION_OVERLAY for such windows; older releases use
        // TYPE_PHONE. Both need the draw-over-other-apps permission. With no FLAG_NOT_FOCUSABLE,
        // the overlay takes focus and touches.
        if (Build.VERSION.SDK_INT >= 26) {
             layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                            | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    PixelFormat.TRANSLUCENT);
        } else {
             layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,

                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                            | WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    PixelFormat.TRANSLUCENT);
        }
        // The view must be attached before the findViewById lookups below.
        windowManager.addView(sampleView, layoutParams);
        // ACTION_BATTERY_CHANGED is sticky, so the last battery state is delivered right after
        // registering. The receiver runs on the main thread after onCreate returns, by which time
        // the battery views below are assigned.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        sampleImage = sampleView.findViewById(R.id.IV_SampleHomeScreenImage);
        lockLayout = sampleView.findViewById(R.id.Rl_SampleHome);
        dateText = sampleView.findViewById(R.id.samplecurrentDate);
        // Both names refer to the same view.
        lockButton = recoveryButton = sampleView.findViewById(R.id.recoveryhomebtn);
        batteryText = sampleView.findViewById(R.id.sampleremainingPower);
        infoText = sampleView.findViewById(R.id.txtinfosample);
        secondText = sampleView.findViewById(R.id.tv_secondsample);
        countText = sampleView.findViewById(R.id.tv_countsample);
        secondInfoText = sampleView.findViewById(R.id.txtinfosecondsample);
        secondCountText = sampleView.findViewById(R.id.tv_count_secondsample);
        secondPanelText = sampleView.findViewById(R.id.tv_second_secondsample);
        batteryEmpty = sampleView.findViewById(R.id.iv_beatteryempty);
        batteryMedium = sampleView.findViewById(R.id.iv_beatterymedium);
        batteryLarge = sampleView.findViewById(R.id.iv_beatterylarge);
        batteryExtraLarge = sampleView.findViewById(R.id.iv_beatteryextralarge);
        String currentTheme = dbHelper.getSelectedTheme();
        if(currentTheme!=null) {
            // Only these three themes have textClock1. The first ClockUpdater run is posted one
            // second out on a Handler bound to the main thread's looper.
            if(currentTheme.equals("First") || currentTheme.equals("Second") || currentTheme.equals("Third"))
            {
                clockText = sampleView.findViewById(R.id.textClock1);
                final Handler handler = new Handler();
                final Runnable r = new ClockUpdater(CustomHomeScreenActivity.this,handler);
                handler.postDelayed(r, 1000);

            }
        }

        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake);

        // An empty string, which is also the default when the key is missing, means no custom
        // image, and the layout's own picture stays.
        String encodedImage= PreferenceManager.getDefaultSharedPreferences(this).getString("image_data","");
        if(!encodedImage.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(encodedImage,Base64.DEFAULT);
            final Bitmap myBitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            // Glide loads the already decoded Bitmap into the sample image view.
            Glide.with(this)
                    .asBitmap()
                    .load(myBitmap)
                    .into(sampleImage);
        }
        // Any exception from starting LockscreenService is swallowed, and the lock screen still
        // comes up.
        try {
            startService(new Intent(this, LockscreenService.class));
        } catch (Exception e) {
        }
        // Passed to the touch listener below and not used in this class otherwise.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        touchPoints = new ArrayList<>();

        // Uses the default locale's short month name, two spaces, then a zero-padded day and the
        // four-digit year.
        dateText.setText(new SimpleDateFormat("MMM  dd, yyyy").format(System.currentTimeMillis()));
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Rows are read by column position: columns 1 to 6 fill x, left, right, y, top and
        // bottom. Column 0 is skipped, so the table's column order must not change.
        cursor = database.rawQuery("SELECT * FROM CUSTOMSCREENDATA",null);
        // An empty table leaves touchPoints empty, and the touch listener is still installed.
        if(cursor.getCount() != 0) {
            while (cursor.moveToNext()) {
                ScreenItem item = new ScreenItem();
                item.x = cursor.getString(1);
                item.left = cursor.getString(2);
                item.right = cursor.getString(3);
                item.y = cursor.getString(4);
                item.top = cursor.getString(5);
                item.bottom = cursor.getString(6);
                touchPoints.add(item);
                Log.e("ListSize", "initAction: " + touchPoints.size());
            }

        }
        // The field keeps a reference to the cursor after it is closed here.
        cursor.close();
        lockLayout.setOnTouchListener(new CustomHomeTouchListener(CustomHomeScreenActivity.this,vibrator));
        recoveryButton.setVisibility(View.VISIBLE);
        recoveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is removed before finishing, so in onDestroy getParent() is null and
                // removeView is not called a second time on a detached view.
                windowManager.removeView(sampleView);
                startActivity(new Intent(getApplicationContext(), HomeScreenRecoveryActivity.class));
                finish();
            }
        });

    }

    /**
     * Enables or disables v and then every descendant, depth first, by recursing into each child
     * of a ViewGroup. It uses no activity state.
     */
    public static void setTouchable(View v, boolean b) {
        v.setEnabled(b);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                setTouchable(g.getChildAt(i), b);
        }
    }



    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The level is taken as a percentage of the scale (100 when absent) and bucketed as
            // follows: up to 25 shows empty, 26 to 50 shows medium, 51 to 99 shows large, and
            // exactly 100 shows extra large. Example: 60 gives large. Level defaults to 0 when the
            // extra is absent.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                if (level <= 25) {
                    batteryEmpty.setVisibility(View.VISIBLE);
                    batteryMedium.setVisibility(View.GONE);
                    batteryLarge.setVisibility(View.GONE);
                    batteryExtraLarge.setVisibility(View.GONE);
                }else if (level > 50){
                    if (level < 100){
                        batteryEmpty.setVisibility(View.GONE);
                        batteryMedium.setVisibility(View.GONE);
                        batteryLarge.setVisibility(View.VISIBLE);
                        batteryExtraLarge.setVisibility(View.GONE);
                    }else if (level == 100){
                        batteryEmpty.setVisibility(View.GONE);
                        batteryMedium.setVisibility(View.GONE);
                        batteryLarge.setVisibility(View.GONE);
                        batteryExtraLarge.setVisibility(View.VISIBLE);
                    }
                }else {
                    batteryEmpty.setVisibility(View.GONE);
                    batteryMedium.setVisibility(View.VISIBLE);
                    batteryLarge.setVisibility(View.GONE);
                    batteryExtraLarge.setVisibility(View.GONE);
                }
                // The text shows the truncated integer percentage. Example: EXTRA_LEVEL 37 with
                // EXTRA_SCALE 50 gives 3700 / 50 = 74, shown as "74%".
                batteryText.setText(level+"%");
            }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast is shown for any request code, as long as the result is RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.admin_active), Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onDestroy() {
        // A lock that showed nothing registered nothing. One still on screen (ended other than by
        // unlock or recovery) is taken off, as the window manager, not the activity, holds it.
        if (sampleView != null) {
            if (sampleView.getParent() != null) {
                windowManager.removeView(sampleView);
            }
            unregisterReceiver(batteryReceiver);
        }
        super.onDestroy();
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls. The result is 24-hour time with seconds in the default locale.
     */
    public String getCurrentTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
