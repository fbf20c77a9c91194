package app.events;

import android.os.Handler;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

/**
 * Updates the sample lock screen clock every second via the given handler.
 */
public class SampleClockUpdater implements Runnable {

    public final SampleHomeScreenActivity activity;
    public final Handler handler;

    public SampleClockUpdater(SampleHomeScreenActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.clockText.setText(activity.getCurrentTime());
        // Reposts itself while the sample screen lives, so a finished one is not kept in memory.
        if (!activity.isDestroyed()) {
            handler.postDelayed(this, 1000L);
        }
    }

}
