package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class OptionSelectedMainActivityTest {

    @Test
    public void switchesWriteTheirPreferencesAndChangeLockOpensTheChangeLockScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Vibration starts on and the other two start off, so each click below flips its switch to
        // the opposite of its start.
        PrefsHelper.putPreference(app, "vibration", true);
        OptionSelectedMainActivity activity = Robolectric.buildActivity(OptionSelectedMainActivity.class).setup().get();
        assertTrue(activity.vibrationSwitch.isChecked());
        // The screen puts exactly one native ad view in its container.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.native_ad_container)).getChildCount());

        activity.soundSwitch.performClick();
        activity.vibrationSwitch.performClick();
        activity.serviceSwitch.performClick();
        assertTrue(PrefsHelper.getBoolean(app, "sound"));
        assertFalse(PrefsHelper.getBoolean(app, "vibration"));
        assertTrue(PrefsHelper.getBoolean(app, "service"));

        activity.findViewById(R.id.btnChangeLock).performClick();
        assertEquals(ChangeLockSettingActivity.class.getName(), next(app).getComponent().getClassName());
        activity.findViewById(R.id.ivback).performClick();
        // Back goes to MainActivity and ends this screen.
        assertEquals(MainActivity.class.getName(), next(app).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
