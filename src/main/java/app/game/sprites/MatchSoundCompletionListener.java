package app.game.sprites;

import android.media.MediaPlayer;

import com.talvano.shishushikkha.Game.Matcing_game2;

public class MatchSoundCompletionListener implements MediaPlayer.OnCompletionListener {

    public final Matcing_game2 activity;

    public MatchSoundCompletionListener(Matcing_game2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releases the player when playback ends and clears the activity's reference, so the
        // released instance is not reused.
        mp.release();
        activity.mediaPlayer = null;
    }
}
