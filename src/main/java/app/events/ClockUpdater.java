package app.events;

import android.os.Handler;

import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;

/**
 * Refreshes the lock-screen clock text and reschedules itself every second on the given handler.
 */
public class ClockUpdater implements Runnable {

    public final CustomHomeScreenActivity activity;
    public final Handler handler;

    public ClockUpdater(CustomHomeScreenActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.clockText.setText(activity.getCurrentTime());
        // Keeps rescheduling while the lock screen lives, so a finished one is not kept in memory.
        if (!activity.isDestroyed()) {
            handler.postDelayed(this, 1000L);
        }
    }

}
