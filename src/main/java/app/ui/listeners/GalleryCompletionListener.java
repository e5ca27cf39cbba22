/*
 * When the gallery's audio finishes, this calls gallery.releasePlayer. The MediaPlayer passed to
 * the callback is not used.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Completion listener for the audio played in Porichiti_GellaryView.
 */
public class GalleryCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Porichiti_GellaryView gallery;

    public GalleryCompletionListener(Porichiti_GellaryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        gallery.releasePlayer();
    }
}
