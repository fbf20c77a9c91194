package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.teltatra.touchlockscreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import database.DatabaseHelper;
import prefs.PrefsHelper;

/** Touch password and recovery PIN setup, screen by screen as the user runs it. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * Number keys 1, 2, 3 and 4 in that order.
     */
    private static final int[] KEYS_1234 = {R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum, R.id.iv_fournum};

    private Application app;

    @Before
    public void pickPicture() {
        app = RuntimeEnvironment.getApplication();
        // SetPasswordActivity reads both statics when it starts; with "Gallery" it shows this 300
        // x 500 bitmap.
        PrefsHelper.selectedBitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
        MainActivity.selectedOption = "Gallery";
    }

    @Test
    public void twoTapsConfirmedAndPinTwiceOpenThemes() {
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        tap(set.pictureView, 100, 200);
        tap(set.pictureView, 250, 400);
        set.nextButton.performClick();

        ConfirmPasswordActivity confirm = next(ConfirmPasswordActivity.class);
        // Each confirming tap is 10 px from its point on both axes, well inside that point's box.
        tap(confirm.pictureView, 110, 210);
        tap(confirm.pictureView, 240, 390);
        confirm.confirmView.performClick();
        // Moving on to the PIN screen takes posted work, so the looper runs before reading the
        // next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SetRecovryPasswordActivity setPin = next(SetRecovryPasswordActivity.class);
        press(setPin, KEYS_1234);
        ConfirmRecoveryPassActivity confirmPin = next(ConfirmRecoveryPassActivity.class);
        press(confirmPin, KEYS_1234);

        assertEquals("1234", finalRecoveryPass());
        next(ThemeActivity.class);
    }

    @Test
    public void missedTapAndDifferentPinStayOnTheirScreens() {
        DatabaseHelper db = new DatabaseHelper(app);
        // Point 2 sits at x 250 with 215 to 285 and y 400 with 340 to 460.
        db.saveFinalTouch("1", "100", "65", "135", "200", "140", "260");
        db.saveFinalTouch("2", "250", "215", "285", "400", "340", "460");
        // "points" tells the confirm screen how many taps to expect.
        Intent intent = new Intent(app, ConfirmPasswordActivity.class).putExtra("points", 2);
        ConfirmPasswordActivity confirm = Robolectric.buildActivity(ConfirmPasswordActivity.class, intent).setup().get();
        tap(confirm.pictureView, 100, 200);
        // 35 px right of the point is the box's edge, which does not count
        tap(confirm.pictureView, 285, 400);
        confirm.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The first PIN entry is 1234; the 5 below makes the second entry 1235, so nothing is
        // saved.
        db.insertEntry("1234");
        ConfirmRecoveryPassActivity confirmPin = Robolectric.buildActivity(ConfirmRecoveryPassActivity.class).setup().get();
        press(confirmPin, new int[]{R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum, R.id.iv_fivenum});
        assertNull(finalRecoveryPass());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.GONE, confirmPin.findViewById(R.id.iv_setpinfull).getVisibility());
    }

    private static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Both down and up are sent, so a screen that acts on either one sees the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void press(Activity activity, int[] keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String finalRecoveryPass() {
        Cursor cursor = new DatabaseHelper(app).getWritableDatabase().rawQuery("SELECT * FROM FINALRECOVERYPASS", null);
        // Column 1 holds the PIN; an empty table gives null.
        String pin = cursor.moveToFirst() ? cursor.getString(1) : null;
        cursor.close();
        return pin;
    }
}
