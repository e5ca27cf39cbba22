/*
 * Handles a tap on row i of the sura list: it shows that row's pronunciation and meaning in the
 * shared typeface, swaps the first layout for the scroll view, and replaces the player with one
 * for currentAudio[i] that releases itself when done.
 */
package app.ads.main;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talvano.shishushikkha.Sura;

public class SuraItemClickListener implements AdapterView.OnItemClickListener {
    public final Sura sura;

    public SuraItemClickListener(Sura activity) {
        this.sura = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Setup UI Text
        sura.pronunciationText.setText(sura.currentPronunciation[i]);
        // currentPronunciation, currentMeaning and currentAudio are all indexed by the same
        // position i.
        sura.meaningText.setText(sura.currentMeaning[i]);

        // Apply Typeface
        sura.meaningText.setTypeface(App.typeface);
        sura.pronunciationText.setTypeface(App.typeface);

        // Visibility Swap
        sura.firstLayout.setVisibility(View.GONE);
        sura.scrollView.setVisibility(View.VISIBLE);

        // Handle MediaPlayer
        if (sura.mediaPlayer != null && sura.audioActive) {
            Sura.releasePlayer(sura);
        }

        try {
            // MediaPlayer.create returns null when it cannot prepare the resource; a thrown
            // exception is only logged.
            sura.mediaPlayer = MediaPlayer.create(
                    sura.getApplication(),
                    sura.currentAudio[i]
            );
        } catch (Exception e) {
            Log.d("TAG", "onItemClick: " + e);
        }

        // Auto-play if not already active
        if (!sura.audioActive && sura.mediaPlayer != null) {
            // Playback starts only if audioActive is false now, which depends on what
            // releasePlayer left in that flag.
            sura.mediaPlayer.start();
            sura.audioActive = true;
        }

        // Set Completion Listener, only on a player that was made
        if (sura.mediaPlayer != null) {
            sura.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The listener releases through the sura rather than through the finished
                    // player argument.
                    Sura.releasePlayer(sura);
                }
            });
        }
    }
}
