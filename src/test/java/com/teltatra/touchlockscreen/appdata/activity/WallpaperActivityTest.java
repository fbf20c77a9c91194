package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.teltatra.touchlockscreen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance; tearing it down keeps image loading from reaching
        // into the next test.
        Glide.tearDown();
    }

    @Test
    public void gridShowsEachBundledWallpaperAndTapStoresItsIndexThenOpensPasswordSetup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // This counts laid-out children, so it holds only while every asset in imgwall fits on
        // screen at once.
        assertEquals(app.getAssets().list("imgwall").length, activity.recyclerView.getChildCount());
        activity.recyclerView.getChildAt(1).findViewById(R.id.iv_wallpaper).performClick();
        // The tapped cell's position is stored as a string, "1" for the second cell.
        assertEquals("1", new DatabaseHelper(app).getWallpaperIndex());
        assertEquals(SetPasswordActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
