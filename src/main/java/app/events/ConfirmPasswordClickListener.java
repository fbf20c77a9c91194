/*
 * Confirms a touch password once a confirm animation has played. A click starts the animation, and
 * only when it ends is the activity's matched count compared with the number of recorded touch
 * points. On a match, stored final touches 3 and 4 may be dropped, and the firstpin preference
 * picks the theme screen or the recovery-password screen. The activity is then finished and the
 * splash screen is asked to show an interstitial ad.
 */
package app.events;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.teltatra.touchlockscreen.appdata.activity.ConfirmPasswordActivity;
import com.teltatra.touchlockscreen.appdata.activity.SetRecovryPasswordActivity;
import com.teltatra.touchlockscreen.appdata.activity.ThemeActivity;
import com.teltatra.touchlockscreen.splashdata.SplashActivity;

public class ConfirmPasswordClickListener implements View.OnClickListener {

    public final ConfirmPasswordActivity activity;

    public ConfirmPasswordClickListener(ConfirmPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmView.startAnimation(this.activity.confirmAnimation);
        // The listener is set after startAnimation, and each click sets a new one on the same
        // Animation object, replacing the one before.
        this.activity.confirmAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any mismatch, too few or too many, only shows a toast and leaves the activity
                // open for another try.
                if (activity.matchedCount != activity.touchPoints.size()) {
                    Toast.makeText(activity, "Please try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With exactly two matched points, the final touches keyed 3 and 4 are removed,
                // but only when both exist.
                if (activity.matchedCount == 2 && activity.database.finalTouchExists(String.valueOf(3))
                        && activity.database.finalTouchExists(String.valueOf(4))) {
                    activity.database.deleteFinalTouch(String.valueOf(3));
                    activity.database.deleteFinalTouch(String.valueOf(4));
                }
                // the recovery password is only asked for on the first confirmed pin
                if (PreferenceManager.getDefaultSharedPreferences(activity).getString("firstpin", "0").equals("1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), ThemeActivity.class));
                } else {
                    // First confirmation: the flag is saved with commit, which writes
                    // synchronously, before opening the recovery screen. The next confirmation
                    // therefore takes the theme branch.
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    edit.putString("firstpin", "1");
                    edit.commit();
                    activity.startActivity(new Intent(activity.getApplicationContext(), SetRecovryPasswordActivity.class));
                }
                activity.finish();
                SplashActivity.showInterstitialAd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
