package com.teltatra.touchlockscreen.splashdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;


import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchCountsOpensKeepsUserChoicesAndOpensMainAfterSixSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // The preference file is "app_center" in mode 0, the private mode.
        SharedPreferences prefs = app.getSharedPreferences("app_center", 0);

        // The first launch counts 1, turns sound on by default and clears "activitystart".
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(1, prefs.getInt("COUNT_EVENT_FOR_APP_OPEN", 0));
        assertTrue(prefs.getBoolean("sound", false));
        assertFalse(prefs.getBoolean("activitystart", true));
        // The user's choice must survive the next launch, as checked at the end.
        prefs.edit().putBoolean("sound", false).commit();

        // MainActivity opens after more than 5 and at most 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(2, prefs.getInt("COUNT_EVENT_FOR_APP_OPEN", 0));
        assertFalse(prefs.getBoolean("sound", true));
    }

    @Test
    public void leavingTheSplashHoldsMainBackUntilTheSplashShowsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // While stopped, the splash must not open MainActivity, even after 7 seconds.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Showing it again restarts the full 6-second wait.
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
