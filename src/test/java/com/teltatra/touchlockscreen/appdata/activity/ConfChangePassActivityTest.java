package com.teltatra.touchlockscreen.appdata.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class ConfChangePassActivityTest {

    @Test
    public void confirmedNewRecoveryPinIsTheOneRecoveryAccepts() {
        Application app = RuntimeEnvironment.getApplication();
        // The recovery PIN starts as 9999, so recovery accepting 1234 at the end shows that the
        // change was stored.
        new DatabaseHelper(app).insertSlot("9999");

        ChangePasscodeActivity change = Robolectric.buildActivity(ChangePasscodeActivity.class).setup().get();
        // Four digits complete an entry: this screen finishes and opens the confirm screen.
        press(change, R.id.iv_onenumChan, R.id.iv_twonumChan, R.id.iv_threenumChan, R.id.iv_fournumChan);
        assertTrue(change.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfChangePassActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent that was just started, as the app would build it.
        ConfChangePassActivity confirm = Robolectric.buildActivity(ConfChangePassActivity.class, next).setup().get();
        // 1235 against 1234: a toast, the full-PIN view hidden and no screen started.
        press(confirm, R.id.iv_onenumChan, R.id.iv_twonumChan, R.id.iv_threenumChan, R.id.iv_fivenumChan);
        assertEquals("PIN does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, confirm.findViewById(R.id.iv_setpinfullChan).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        press(confirm, R.id.iv_onenumChan, R.id.iv_twonumChan, R.id.iv_threenumChan, R.id.iv_fournumChan);
        assertEquals("PIN changed", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangeLockSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirm.isFinishing());

        // With the new PIN, recovery finishes and starts nothing else.
        HomeScreenRecoveryActivity recovery = Robolectric.buildActivity(HomeScreenRecoveryActivity.class).setup().get();
        press(recovery, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum, R.id.iv_fournum);
        assertTrue(recovery.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Clicks the keys in the given order, one digit each.
     */
    static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }
}
