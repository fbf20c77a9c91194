/*
 * Checks a sequence of touches on the lock screen against the activity's stored touch points,
 * using counters kept on the activity. Each ACTION_DOWN may play a click sound and tests the touch
 * against the current point's rectangle. It then advances to the next point, unlocks when every
 * point was hit, or shakes and resets on a miss. Failed attempts trigger two ten-second lockouts,
 * at the fifth and the seventh failure. ACTION_UP wires the recovery button, which removes the
 * overlay view and opens the recovery screen.
 */
package app.events;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.teltatra.touchlockscreen.R;
import com.teltatra.touchlockscreen.appdata.activity.CustomHomeScreenActivity;
import com.teltatra.touchlockscreen.appdata.activity.HomeScreenRecoveryActivity;
import com.teltatra.touchlockscreen.appdata.service.BootService;

import model.ScreenItem;
import prefs.PrefsHelper;

public class CustomHomeTouchListener implements View.OnTouchListener {

    public final CustomHomeScreenActivity activity;
    public final Vibrator vibrator;

    public CustomHomeTouchListener(CustomHomeScreenActivity activity, Vibrator vibrator) {
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchCount numbers the touch being made, from 1 up to the number of points. The
                // last touch of a sequence is the one where it equals touchPoints.size().
                if (activity.touchCount <= activity.touchPoints.size()) {

                    if (PrefsHelper.getBoolean(activity.getApplicationContext(), "sound")) {
                        // A new MediaPlayer is created for each touch. Its completion listener
                        // releases it and clears the activity's reference.
                        activity.mediaPlayer = MediaPlayer.create(activity.getApplicationContext(),
                                R.raw.click_sound_2);
                        activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public final void onCompletion(MediaPlayer mediaPlayer) {
                                releasePlayer(mediaPlayer);
                            }
                        });
                        activity.mediaPlayer.start();
                    }
                    Log.e("Seriesas", "onTouch: " + activity.touchCount);
                    Log.e("SeriesLock", "onTouch: " + activity.touchPoints.size());

                    int touchX = (int) motionEvent.getX();
                    int touchY = (int) motionEvent.getY();
                    // pointIndex trails touchCount by one, so touch 1 is checked against point 0.
                    ScreenItem point = activity.touchPoints.get(activity.pointIndex);
                    // Bounds are stored as strings; each is parsed and rounded, so "120.6" becomes
                    // 121.
                    int left = Math.round(Float.parseFloat(point.left));
                    int right = Math.round(Float.parseFloat(point.right));
                    int top = Math.round(Float.parseFloat(point.top));
                    int bottom = Math.round(Float.parseFloat(point.bottom));
                    // a touch counts as correct only inside the current point's bounds
                    if (left < touchX && touchX < right) {
                        // Both comparisons are strict, so a touch exactly on an edge, such as
                        // touchX equal to left, counts as wrong.
                        if (top < touchY && touchY < bottom) {
                            activity.correctCount = activity.correctCount + 1;
                            Log.e("Check12", "onTouch: Right12" + activity.correctCount);
                        } else {
                            activity.wrongCount = activity.wrongCount + 1;
                            Log.e("check12", "onTouch: valrighty12 " + activity.wrongCount);
                        }

                    } else {
                        activity.wrongCount = activity.wrongCount + 1;
                        Log.e("check12", "onTouch: valleftx12" + activity.wrongCount);
                    }
                    // Before the last touch, the sequence moves to the next point whatever the
                    // result, so a miss is only judged at the end. With 3 points, touches 1 and 2
                    // advance and touch 3 decides.
                    if (activity.touchCount != activity.touchPoints.size()) {
                        activity.touchCount += 1;
                        activity.pointIndex += 1;
                    } else if (activity.correctCount == activity.touchPoints.size()) {
                        activity.windowManager.removeView(activity.sampleView);
                        activity.stopService(new Intent(
                                activity.getApplicationContext(), BootService.class));
                        activity.finish();
                    } else {
                        // Any miss gives an optional one-second vibration and a shake. It also
                        // adds one failed attempt and puts every counter back at the start of the
                        // sequence.
                        Log.e("vibrate", "onTouch: out ");
                        if (PrefsHelper.getBoolean(activity.getApplicationContext(), "vibration")) {
                            vibrator.vibrate(1000);
                        }
                        activity.lockLayout.startAnimation(activity.shakeAnimation);
                        activity.failedAttempts = activity.failedAttempts + 1;
                        activity.pointIndex = 0;
                        activity.correctCount = 0;
                        activity.wrongCount = 0;
                        activity.touchCount = 1;
                    }
                    // Exact equality fires this lockout only at the fifth failure. Its finish adds
                    // one, so failedAttempts goes from 5 to 6, and the next miss makes it 7, which
                    // triggers the second lockout.
                    if (activity.failedAttempts == 5) {
                        CustomHomeScreenActivity.setTouchable(activity.sampleView, false);
                        activity.infoText.setVisibility(View.VISIBLE);
                        activity.countText.setVisibility(View.VISIBLE);
                        activity.secondText.setVisibility(View.VISIBLE);
                        // For ten seconds the sample view takes no touches and the seconds left
                        // are shown. Each tick also makes the lock button unclickable again; the
                        // finish restores touches, the button and the window.
                        new CountDownTimer(10000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                activity.lockButton.setClickable(false);
                                activity.countText.setText("" + (millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                activity.failedAttempts = activity.failedAttempts + 1;
                                CustomHomeScreenActivity.setTouchable(activity.sampleView, true);
                                activity.lockButton.setClickable(true);
                                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                activity.infoText.setVisibility(View.GONE);
                                activity.countText.setVisibility(View.GONE);
                                activity.secondText.setVisibility(View.GONE);
                            }
                        }.start();
                    } else {
                        // Any count other than 5 hides the first lockout's texts.
                        activity.infoText.setVisibility(View.GONE);
                        activity.countText.setVisibility(View.GONE);
                        activity.secondText.setVisibility(View.GONE);
                    }
                    // Second lockout: the same ten-second timer on the second set of texts, which
                    // leaves the lock button clickable. Its finish raises failedAttempts to 8,
                    // past both trigger values, so no further lockout starts.
                    if (activity.failedAttempts == 7) {
                        CustomHomeScreenActivity.setTouchable(activity.sampleView, false);
                        activity.secondInfoText.setVisibility(View.VISIBLE);
                        activity.secondCountText.setVisibility(View.VISIBLE);
                        activity.secondPanelText.setVisibility(View.VISIBLE);
                        new CountDownTimer(10000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                activity.secondCountText.setText("" + (millisUntilFinished / 1000));
                            }

                            @Override
                            public void onFinish() {
                                activity.failedAttempts = activity.failedAttempts + 1;
                                CustomHomeScreenActivity.setTouchable(activity.sampleView, true);
                                activity.secondInfoText.setVisibility(View.GONE);
                                activity.secondCountText.setVisibility(View.GONE);
                                activity.secondPanelText.setVisibility(View.GONE);
                            }
                        }.start();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Each touch release sets the recovery click listener again, replacing the
                // previous one.
                activity.recoveryButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        openRecovery();
                    }
                });
                break;
        }
        // Returning false leaves the event unconsumed by this listener on every action.
        return false;
    }

    /**
     * Resets, then releases, the finished player and drops the activity's reference, so a released
     * player is not used again.
     */
    public void releasePlayer(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
        activity.mediaPlayer = null;
    }

    /**
     * Removes the overlay view before leaving, then opens the recovery screen and finishes the
     * lock screen.
     */
    public void openRecovery() {
        Log.e("clickButton", "onClick: ");
        activity.windowManager.removeView(activity.sampleView);
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeScreenRecoveryActivity.class));
        activity.finish();
    }

}
