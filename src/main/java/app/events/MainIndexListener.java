package app.events;

import com.teltatra.touchlockscreen.appdata.activity.MainActivity;

import v2.c_2;

/**
 * Placeholder: the activity is ignored and index changes are dropped.
 */
public class MainIndexListener extends c_2 {

    public MainIndexListener(MainActivity activity) {
    }

    @Override
    public void a(int i) {

    }
}
