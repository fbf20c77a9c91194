package com.teltatra.touchlockscreen.appdata.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltatra.touchlockscreen.R;

import app.events.ConfirmPasswordClickListener;
import app.events.PasswordTouchListener;

import database.DatabaseHelper;
import model.ScreenItem;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of the touch password: the points just set are tapped again on the same picture;
 * the confirm control's ConfirmPasswordClickListener decides what follows.
 */
public class ConfirmPasswordActivity extends AppCompatActivity {

    public ImageView pictureView;
    public View confirmView;
    public Animation confirmAnimation;
    public DatabaseHelper database;
    public List<ScreenItem> touchPoints;
    // taps that fell inside their point's box in the current round
    public int matchedCount = 0;
    // taps in the current round
    public int tapCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_confirm_password);
        database = new DatabaseHelper(this);
        pictureView = findViewById(R.id.iv_confirm_password);
        confirmView = findViewById(R.id.btn_confirm);
        SetPasswordActivity.showPicture(this, pictureView, database);

        // The points just set are the first rows of FinalTouch (ids 1..n).
        int points = getIntent().getIntExtra("points", 4);
        touchPoints = new ArrayList<>();
        // Columns 1..6 follow saveFinalTouch's order after the id: x, left, right, y, top, bottom.
        Cursor cursor = database.getWritableDatabase().rawQuery("SELECT * FROM FinalTouch", null);
        // Reads only the first "points" rows. Rows left from a longer earlier pattern are skipped.
        // With fewer rows the list is shorter, and a round ends sooner.
        while (touchPoints.size() < points && cursor.moveToNext()) {
            ScreenItem item = new ScreenItem();
            item.x = cursor.getString(1);
            item.left = cursor.getString(2);
            item.right = cursor.getString(3);
            item.y = cursor.getString(4);
            item.top = cursor.getString(5);
            item.bottom = cursor.getString(6);
            touchPoints.add(item);
        }
        cursor.close();

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        pictureView.setOnTouchListener(new PasswordTouchListener(this, vibrator));
        // finite, since the click listener moves on in onAnimationEnd
        confirmAnimation = new AlphaAnimation(1f, 0.4f);
        // 200 ms.
        confirmAnimation.setDuration(200);
        confirmView.setOnClickListener(new ConfirmPasswordClickListener(this));
    }

    public boolean handleTouch(Vibrator vibrator, View view, MotionEvent event) {
        // Only a press counts as a tap. Every event is still consumed, so the gesture's later
        // events keep coming here.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // a tap after a full round starts the round again
        if (tapCount == touchPoints.size()) {
            tapCount = 0;
            matchedCount = 0;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        ScreenItem point = touchPoints.get(tapCount);
        tapCount++;
        // strictly inside, as the lock screen checks
        if (Math.round(Float.parseFloat(point.left)) < x && x < Math.round(Float.parseFloat(point.right))
                && Math.round(Float.parseFloat(point.top)) < y && y < Math.round(Float.parseFloat(point.bottom))) {
            matchedCount++;
        } else if (PrefsHelper.getBoolean(getApplicationContext(), "vibration")) {
            // A miss vibrates for 1000 ms, but only with the "vibration" setting on; a hit gives
            // no feedback.
            vibrator.vibrate(1000);
        }
        return true;
    }
}
