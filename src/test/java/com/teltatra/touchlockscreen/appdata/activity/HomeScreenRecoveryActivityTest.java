package com.teltatra.touchlockscreen.appdata.activity;

import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.openStartedLock;
import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.overlays;
import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.storeLock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.teltatra.touchlockscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenRecoveryActivityTest {

    /**
     * Recovery is reached from the lock: its button removes the overlay, finishes the lock and
     * starts recovery.
     */
    private static HomeScreenRecoveryActivity openRecovery() {
        CustomHomeScreenActivity lock = Robolectric.buildActivity(CustomHomeScreenActivity.class).setup().get();
        lock.recoveryButton.performClick();
        assertFalse(overlays().contains(lock.sampleView));
        assertTrue(lock.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeScreenRecoveryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HomeScreenRecoveryActivity.class, started).setup().get();
    }

    private static void enter(HomeScreenRecoveryActivity recovery, int... keys) {
        for (int key : keys) {
            recovery.findViewById(key).performClick();
        }
    }

    @Test
    public void rightPinLeavesUnlockedAndWrongPinOrBackOpensTheLockAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored lock is "First" and the recovery PIN is 1234.
        storeLock(app, "First");
        new DatabaseHelper(app).insertSlot("1234");

        HomeScreenRecoveryActivity recovery = openRecovery();
        // The wrong PIN 1235 finishes recovery, hides its first dot and starts the lock again with
        // its overlay.
        enter(recovery, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum, R.id.iv_fivenum);
        assertTrue(recovery.isFinishing());
        assertEquals(View.GONE, recovery.pinDots[0].getVisibility());
        View overlay = openStartedLock().sampleView;
        assertTrue(overlays().contains(overlay));

        // Back from recovery also starts the lock again.
        openRecovery().findViewById(R.id.ivback).performClick();
        overlay = openStartedLock().sampleView;
        assertTrue(overlays().contains(overlay));

        recovery = openRecovery();
        // The right PIN finishes recovery without starting the lock, so the phone stays unlocked.
        enter(recovery, R.id.iv_onenum, R.id.iv_twonum, R.id.iv_threenum, R.id.iv_fournum);
        assertTrue(recovery.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
