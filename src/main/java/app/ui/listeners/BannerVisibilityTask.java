/*
 * Runs after a delay and acts on gallery.ready as it is at that moment. If true, it hides
 * adsContainer and shows adsLayout. If false, it changes nothing.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

public class BannerVisibilityTask implements Runnable {

    public final Porichiti_GellaryView gallery;

    public BannerVisibilityTask(Porichiti_GellaryView gallery) {
        this.gallery = gallery;
    }

    @Override
public void run() {
        if (gallery.ready) {
            gallery.adsContainer.setVisibility(View.GONE);
            gallery.adsLayout.setVisibility(View.VISIBLE);
            Log.d("checking", "smith: " + gallery.ready);
    }
}
}
