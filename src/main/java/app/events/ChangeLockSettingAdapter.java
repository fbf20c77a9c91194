package app.events;

import com.teltatra.touchlockscreen.appdata.activity.ChangeLockSettingActivity;

import v2.c_2;

/**
 * Empty callback: the activity argument is ignored and index changes do nothing.
 */
public class ChangeLockSettingAdapter extends c_2 {
    public ChangeLockSettingAdapter(ChangeLockSettingActivity activity) {

    }

    @Override
    public void a(int i) {

    }
}
