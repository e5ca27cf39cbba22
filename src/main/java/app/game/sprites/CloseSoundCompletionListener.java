/*
 * On completion of the close-beep sound, releases the MediaPlayer and sets the activity's
 * mediaPlayer field to null, so the next sound starts from a fresh player.
 */
package app.game.sprites;

import android.media.MediaPlayer;

import com.talvano.shishushikkha.Game.Matcing_game2;

public class CloseSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Matcing_game2 activity;

    public CloseSoundCompletionListener(Matcing_game2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        activity.mediaPlayer = null;
    }
}
