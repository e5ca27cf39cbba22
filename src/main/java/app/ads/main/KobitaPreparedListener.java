/*
 * Starts the fragment's mediaPlayer when a player reports prepared. It starts the fragment's
 * field, not the mp argument.
 */
package app.ads.main;

import android.media.MediaPlayer;

public class KobitaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final KobitaFragment fragment;

    public KobitaPreparedListener(KobitaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.mediaPlayer.start();
    }
}
