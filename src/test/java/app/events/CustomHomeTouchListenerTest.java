package app.events;

import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.overlays;
import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.storeLock;
import static com.teltatra.touchlockscreen.appdata.service.LocScreenBroadCastTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomHomeTouchListenerTest {

    /**
     * Each round is two taps on the same point, which never matches the stored lock, so it counts
     * as one missed round.
     */
    private static void failRounds(View layout, int rounds) {
        for (int i = 0; i < rounds; i++) {
            tap(layout, 0, 0);
            tap(layout, 0, 0);
        }
    }

    @After
    public void tearDown() {
        // Real view animations are switched on for one test only; switching them off keeps later
        // tests on Robolectric's default.
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void missedRoundsShakeAndResetAndTheFifthAndSeventhLockTouchForTenSeconds() {
        // Robolectric's own animation runner cannot shake a window's root view (it casts ViewRootImpl to View)
        ShadowView.setUseRealViewAnimations(true);
        Application app = RuntimeEnvironment.getApplication();
        storeLock(app, "Fourth");
        // With the "vibration" preference true, a missed round vibrates.
        PrefsHelper.putPreference(app, "vibration", true);
        CustomHomeScreenActivity lock = Robolectric.buildActivity(CustomHomeScreenActivity.class).setup().get();
        View layout = lock.lockLayout;

        // The first tap is on the pattern's point, the second is off it: a missed round.
        tap(layout, 100, 200);
        tap(layout, 0, 0);
        assertSame(lock.shakeAnimation, layout.getAnimation());
        // The vibration lasts 1000 ms.
        assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertTrue(overlays().contains(lock.sampleView));

        // Five missed rounds in all: the count and info texts appear.
        failRounds(layout, 4);
        assertEquals(View.VISIBLE, lock.countText.getVisibility());
        assertEquals(View.VISIBLE, lock.infoText.getVisibility());
        // The right pattern tapped during the lock-out is ignored, so the overlay stays.
        tap(layout, 100, 200);
        tap(layout, 300, 500);
        assertTrue(overlays().contains(lock.sampleView));
        // The lock-out runs for ten seconds of main-looper time, then both texts hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, lock.countText.getVisibility());
        assertEquals(View.GONE, lock.infoText.getVisibility());

        // One more missed round now shows the second counter, not the first.
        failRounds(layout, 1);
        assertEquals(View.GONE, lock.countText.getVisibility());
        assertEquals(View.VISIBLE, lock.secondCountText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, lock.secondCountText.getVisibility());

        // Once the second lock-out has ended, the right pattern removes the overlay and finishes
        // the lock.
        tap(layout, 100, 200);
        tap(layout, 300, 500);
        assertFalse(overlays().contains(lock.sampleView));
        assertTrue(lock.isFinishing());
    }
}
