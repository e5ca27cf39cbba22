/*
 * On each connectivity broadcast that carries extras, this sets gallery.ready by whether an active
 * network is connected or connecting. When connected, it starts an interstitial load if none is
 * loaded. It also posts a task that, 700 ms later, loads adDisplayer if App.adsStarted is set.
 * Broadcasts without extras leave ready unchanged.
 */
package app.ui.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import app.ads.main.App;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Tracks connectivity for Porichiti_GellaryView and starts ad loading once a network is available.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Porichiti_GellaryView gallery;

    public NetworkChangeReceiver(Porichiti_GellaryView gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network, and that case
            // falls to the else branch as offline.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null
                    && activeNetwork.isConnectedOrConnecting()) {
                gallery.ready = true;
                Log.d("TAG", "Network connectivity change");
                // This check avoids reloading an interstitial that is already waiting to be shown.
                if (!gallery.adHelper.interstitialAd.isLoaded()) {
                    gallery.adHelper.loadAd(gallery, gallery.adUnitId);
                }

                // Start ad loading after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // App.adsStarted is read when the task fires, not when the broadcast
                        // arrives, so a later change still counts.
                        if (App.adsStarted) {
                            Log.d("alexsmith", "start io ads load: "
                                    + App.adLoadCount);
                            gallery.adDisplayer.load(gallery.getApplicationContext());
                        }
                    }
                }, 700);
            } else {
                gallery.ready = false;
            }
        }
    }
}
