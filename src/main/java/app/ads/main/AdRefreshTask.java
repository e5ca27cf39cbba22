/*
 * Runnable that fades the view's ad container in when the network flag allows; BannerAdListener
 * posts it 200 ms after a banner fails to load.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;

import com.talvano.shishushikkha.CustomViewForAllbutton;

public class AdRefreshTask implements Runnable {
    public final CustomViewForAllbutton customView;

    public AdRefreshTask(CustomViewForAllbutton customView) {
        this.customView = customView;
    }

    @Override
    public void run() {
        // When isReady is false, as NetworkReceiver leaves it without a network, the container is
        // not touched.
        if (customView.isReady) {
            customView.adsContainer.setAnimation(App.fadeAnimation);
            customView.adsContainer.setVisibility(View.VISIBLE);
            Log.d("checking", "shahihn: " + customView.isReady);
        }
    }
}
