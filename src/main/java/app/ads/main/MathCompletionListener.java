/*
 * When playback ends, releases the player and clears the activity's field so the activity holds no
 * released player.
 */
package app.ads.main;

import android.media.MediaPlayer;

import com.talvano.shishushikkha.Math_exercise_Activity2;

public class MathCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Math_exercise_Activity2 activity;

    public MathCompletionListener(Math_exercise_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.mediaPlayer = null;
    }
}
