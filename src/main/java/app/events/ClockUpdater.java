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
        // Keeps rescheduling until the handler's callbacks are removed; nothing here stops it.
        handler.postDelayed(this, 1000L);
    }

}
