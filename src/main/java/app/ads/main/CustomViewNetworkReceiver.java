/*
 * Listens for connectivity broadcasts for CustomView_PMSG_changeView. Once a network is connected
 * or connecting, it requests an interstitial from adLoader if none is loaded. Then, after 700 ms,
 * it asks adRequester to load if App.adsStarted is set.
 */
package app.ads.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.talvano.shishushikkha.CustomView_PMSG_changeView;

public class CustomViewNetworkReceiver extends BroadcastReceiver {
    public final CustomView_PMSG_changeView customView;

    public CustomViewNetworkReceiver(CustomView_PMSG_changeView customView) {
        this.customView = customView;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("TAG", "Network connectivity change");
        // A broadcast without extras is ignored entirely.
        if (intent.getExtras() != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = manager.getActiveNetworkInfo();
            // Offline broadcasts stop here. Unlike the Kobita receiver, no readiness flag is
            // recorded.
            if (ni == null || !ni.isConnectedOrConnecting()) return;
            // adLoader.loadAd runs only while adLoader.interstitialAd.isLoaded() is false, so a repeated broadcast does
            // not redo it.
            if (!(customView.adLoader.interstitialAd.isLoaded())) {
                customView.adLoader.loadAd(customView, customView.adUnitId);
            }
            // The Handler binds to the looper of the thread running onReceive. App.adsStarted is
            // read when the 700 ms delay ends, not when the broadcast arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (App.adsStarted) {
                        Log.d("robishahin", "start io ads load: " + App.adLoadCount);
                        customView.adRequester.load(customView.getApplicationContext());
                    }
                }
            }, 700);
        }
    }
}
