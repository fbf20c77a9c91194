package app.events;

import com.teltatra.touchlockscreen.appdata.activity.ChangeLockSettingActivity;

import com.google.android.gms.ads.AdListener;

/**
 * The change-lock screen's ad listener: the activity argument is ignored and ad load failures do nothing.
 */
public class ChangeLockAdListener extends AdListener {
    /**
     * Nothing is kept from the activity, so this listener holds no reference to the screen.
     */
    public ChangeLockAdListener(ChangeLockSettingActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
