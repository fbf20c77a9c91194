package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.bannerlayoutdata.BannerLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.photo.ui.ThemeAdapter;
import config.AppConfig;
import database.DatabaseHelper;
import prefs.PrefsHelper;

/** Picking a theme in ThemeActivity's carousel and applying the lock. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps one test's image loading out
        // of the next.
        Glide.tearDown();
    }

    @Test
    public void yesAppliesPatternPinAndPictureThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(app);
        db.saveFinalTouch("1", "100", "65", "135", "200", "140", "260");
        db.saveFinalTouch("2", "250", "215", "285", "400", "340", "460");
        db.saveFinalRecoveryPass("1234");
        // Theme record for the camera or gallery picture, as the camera tile would store it.
        db.insertRecord("Selection");
        PrefsHelper.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        MainActivity.selectedOption = "Gallery";
        AppConfig.openedFrom = 1;

        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // A short idle lets the carousel lay out its first rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = activity.themeList.recyclerView;
        // Row 0 is theme three, hence "Third" as the selected theme below.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        Cursor cursor = db.getWritableDatabase().rawQuery("SELECT * FROM CUSTOMSCREENDATA", null);
        // Both touch points are copied into CUSTOMSCREENDATA; column 2 of the last row holds point
        // 2's 215.
        assertEquals(2, cursor.getCount());
        cursor.moveToLast();
        assertEquals("215", cursor.getString(2));
        cursor.close();
        assertEquals("1234", db.getSlot());
        assertEquals("Third", db.getSelectedTheme());
        // The picture is stored Base64-encoded in the default preferences; decoding gives the 40 x
        // 30 bitmap back unchanged in size.
        byte[] image = Base64.decode(PreferenceManager.getDefaultSharedPreferences(app).getString("image_data", ""), Base64.DEFAULT);
        Bitmap picture = BitmapFactory.decodeByteArray(image, 0, image.length);
        assertEquals(40, picture.getWidth());
        assertEquals(30, picture.getHeight());
        assertTrue(PrefsHelper.getBoolean(app, "service"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reboundClockRowTicksOnceASecondAndStopsWithTheScreen() {
        PrefsHelper.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        MainActivity.selectedOption = "Gallery";
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = controller.get().themeList.recyclerView;
        // the first row is theme 3, one of the three with a clock
        ThemeAdapter.ThemeThreeHolder row = (ThemeAdapter.ThemeThreeHolder) recycler.findViewHolderForAdapterPosition(0);
        recycler.getAdapter().onBindViewHolder(row, 0);
        // The row is bound twice on purpose. One running clock gives one tick in 1500 ms, while a
        // second clock left running would give two.
        recycler.getAdapter().onBindViewHolder(row, 0);
        int[] ticks = {0};
        row.timeView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ticks[0]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, ticks[0]);

        // After destroy, three seconds must pass with no tick, so no clock outlives the screen.
        controller.pause().stop().destroy();
        ticks[0] = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ticks[0]);
    }

    @Test
    public void carouselWrapsAndFollowsScroll() {
        PrefsHelper.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        MainActivity.selectedOption = "Gallery";
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = activity.themeList.recyclerView;
        BannerLayoutManager layout = activity.themeList.layoutManager;
        // 23 themes, starting on the first.
        assertEquals(23, layout.getItemCount());
        assertEquals(0, layout.getCurrentPosition());

        // One interval left from position 0 wraps to 22, the last item.
        recycler.scrollBy(-layout.interval, 0);
        assertEquals(22, layout.getCurrentPosition());
        assertEquals(22, recycler.getChildAdapterPosition(centredChild(recycler)));

        // Three intervals right go 22 to 0, 1 and then 2, wrapping forward.
        recycler.scrollBy(3 * layout.interval, 0);
        assertEquals(2, layout.getCurrentPosition());
        assertEquals(2, recycler.getChildAdapterPosition(centredChild(recycler)));
    }

    private static View centredChild(RecyclerView recycler) {
        // Only a child that strictly straddles the centre counts; with none, the method returns
        // null.
        int centre = recycler.getWidth() / 2;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View child = recycler.getChildAt(i);
            if (child.getLeft() < centre && centre < child.getRight()) {
                return child;
            }
        }
        return null;
    }
}
