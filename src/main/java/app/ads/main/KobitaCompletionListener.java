/*
 * When the fragment's audio ends, releases the player through stopAudio and clears isSuspended, so
 * the next tap on the play button creates a new player.
 */
package app.ads.main;

import android.media.MediaPlayer;

public class KobitaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final KobitaFragment fragment;

    public KobitaCompletionListener(KobitaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.stopAudio();
        fragment.isSuspended = false;
    }
}
