package app.events;

import com.teltatra.touchlockscreen.appdata.activity.ChangeLockSettingActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Empty callback: the activity argument is ignored and ad load failures do nothing.
 */
public class ChangeLockSettingAdapter extends AdListener {
    public ChangeLockSettingAdapter(ChangeLockSettingActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
