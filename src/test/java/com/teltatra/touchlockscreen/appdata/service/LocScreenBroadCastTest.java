package com.teltatra.touchlockscreen.appdata.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import database.DatabaseHelper;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class LocScreenBroadCastTest {

    /** "service" on, the theme and two stored boxes: x 65..135 / y 140..260 and x 265..335 / y 440..560. */
    public static void storeLock(Context context, String theme) {
        PrefsHelper.putPreference(context, "service", true);
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertTheme(theme);
        // Each box is stored as its midpoint and bounds: x 100 sits in 65..135 and y 200 in
        // 140..260. The taps below hit these midpoints.
        db.insertRecord("1", "100", "65", "135", "200", "140", "260");
        db.insertRecord("2", "300", "265", "335", "500", "440", "560");
    }

    /** Builds the lock screen from the intent the app last started, as the system would. */
    public static CustomHomeScreenActivity openStartedLock() {
        // This fails with a NullPointerException if the app started no activity since the last
        // check.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomHomeScreenActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start and resume, so the lock has added its overlay by the time it
        // is returned.
        return Robolectric.buildActivity(CustomHomeScreenActivity.class, started).setup().get();
    }

    public static List<View> overlays() {
        // These are the views added through the window manager and not yet removed. The lock's
        // sampleView is checked here.
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    public static void tap(View view, float x, float y) {
        // Down and up share one point and one time, and metaState 0, so the view sees a tap rather
        // than a move.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
    }

    @Test
    public void screenOnOpensTheLockAndTwoTapsInsideTheBoxesUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        storeLock(app, "First");
        PrefsHelper.putPreference(app, "sound", true);
        // Every data source gets a 100 ms length and 0 ms preparation delay. Without registered
        // media info, ShadowMediaPlayer rejects setDataSource.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));

        new LocScreenBroadCast().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        CustomHomeScreenActivity lock = openStartedLock();
        assertTrue(overlays().contains(lock.sampleView));

        // One tap inside the first box is not enough; the overlay must still be there.
        tap(lock.lockLayout, 100, 200);
        assertTrue(overlays().contains(lock.sampleView));
        tap(lock.lockLayout, 300, 500);
        // This lets anything the unlock posted to the main thread run before the overlay is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlays().contains(lock.sampleView));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockWithNoThemeClosesAtOnceAndAnEndedLockTakesItsOverlayAlong() {
        // With no theme stored, create alone must already finish the lock.
        ActivityController<CustomHomeScreenActivity> none = Robolectric.buildActivity(CustomHomeScreenActivity.class).create();
        assertTrue(none.get().isFinishing());
        // Destroying it must leave no overlay behind.
        none.destroy();
        assertTrue(overlays().isEmpty());

        storeLock(RuntimeEnvironment.getApplication(), "First");
        ActivityController<CustomHomeScreenActivity> lock = Robolectric.buildActivity(CustomHomeScreenActivity.class).setup();
        assertTrue(overlays().contains(lock.get().sampleView));
        // ended by the system rather than by unlock or recovery
        lock.pause().stop().destroy();
        assertFalse(overlays().contains(lock.get().sampleView));
    }

    @Test
    public void serviceStartedByTheAppOpensTheLockOnScreenOnAndBootOnlyWhileServiceIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // This start comes from the app's own startup, before any test code. The service is then
        // built from that very intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockscreenService.class.getName(), started.getComponent().getClassName());
        ServiceController<LockscreenService> service = Robolectric.buildService(LockscreenService.class, started).create().startCommand(0, 1);
        // The service must go to the foreground as soon as it starts.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        // Broadcasts are delivered on the main looper, hence the idle. "service" is not stored
        // yet, so nothing opens.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        storeLock(app, "First");
        // With the lock stored, screen off still opens nothing; only screen on and boot do.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = openStartedLock().sampleView;
        assertTrue(overlays().contains(overlay));

        // Boot opens the lock too.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomHomeScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once the service is gone, screen on opens nothing even though "service" is still on.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
