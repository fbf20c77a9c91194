/*
 * Hands a finished click-sound player to the sample screen's releasePlayer, so it is freed as soon
 * as playback completes.
 */
package app.events;

import android.media.MediaPlayer;

import com.teltatra.touchlockscreen.appdata.activity.SampleHomeScreenActivity;

public class SampleCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SampleHomeScreenActivity activity;

    public SampleCompletionListener(SampleHomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.releasePlayer(mediaPlayer);
    }

}
