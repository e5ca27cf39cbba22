/*
 * Posted with a delay after a failed banner load. It shows adsContainer only if isReady is set
 * when it runs, so the container stays hidden while the latest broadcast reported no network.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;

import com.talvano.shishushikkha.KobitaAndRhymesActivity;

public class KobitaShowRunnable implements Runnable {
    public final KobitaAndRhymesActivity activity;

    public KobitaShowRunnable(KobitaAndRhymesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isReady) {
            activity.adsContainer.setVisibility(View.VISIBLE);
            Log.d("checking", "shahihn: " + activity.isReady);
        }
    }
}
