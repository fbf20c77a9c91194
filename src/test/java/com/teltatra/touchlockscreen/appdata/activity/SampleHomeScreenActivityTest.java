package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import database.DatabaseHelper;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SampleHomeScreenActivityTest {

    @Test
    public void wrongRoundShakesAndRightTapsOpenThePreviewDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // no theme applied yet: nothing to preview
        assertTrue(Robolectric.buildActivity(SampleHomeScreenActivity.class).create().get().isFinishing());
        DatabaseHelper db = new DatabaseHelper(app);
        db.insertTheme("First");
        // Each point is followed by its box: x 100 with 65 to 135, y 200 with 140 to 260. The
        // second point's box is x 165 to 235, y 240 to 360.
        db.insertRecord("1", "100", "65", "135", "200", "140", "260");
        db.insertRecord("2", "200", "165", "235", "300", "240", "360");
        SampleHomeScreenActivity activity = Robolectric.buildActivity(SampleHomeScreenActivity.class).setup().get();

        tap(activity, 100, 200);
        // x 50 lies outside the second box (165 to 235), so this round fails.
        tap(activity, 50, 300);
        assertEquals(activity.shakeAnimation, activity.sampleImage.getAnimation());
        assertNull(ShadowDialog.getLatestDialog());
        // the missed tap left the stored box as it was
        Cursor second = db.getWritableDatabase().rawQuery("SELECT left FROM CUSTOMSCREENDATA WHERE id = 2", null);
        second.moveToFirst();
        assertEquals("165", second.getString(0));
        second.close();

        tap(activity, 100, 200);
        // (200, 300) lies inside the second box, so this round matches and the dialog opens.
        tap(activity, 200, 300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCancel).performClick();
        // Cancel in the preview dialog turns the service preference on and closes the screen.
        assertTrue(PrefsHelper.getBoolean(app, "service"));
        assertTrue(activity.isFinishing());
    }

    static void tap(SampleHomeScreenActivity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down event alone counts as a tap on this screen.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        activity.rootLayout.dispatchTouchEvent(down);
        down.recycle();
    }
}
