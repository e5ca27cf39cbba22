/*
 * Tracks connectivity for the shared view: each broadcast with extras sets isReady from the active
 * network, and when connected it requests an interstitial if none is loaded and, 700 ms later, a
 * load through adLoader once ads have started.
 */
package app.ads.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.util.StringHelper;

import com.talvano.shishushikkha.CustomViewForAllbutton;

public class NetworkReceiver extends BroadcastReceiver {
    public final CustomViewForAllbutton customView;

    public NetworkReceiver(CustomViewForAllbutton customView) {
        this.customView = customView;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.d("TAG", "Network connectivity change");
        Bundle extras = intent.getExtras();
        // Broadcasts without extras are ignored, leaving isReady unchanged.
        if (extras != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Connecting counts as connected, so isReady turns true before the link is fully up.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                customView.isReady = true;
                if (!customView.interstitialHelper.interstitialAd.isLoaded()) {
                    Log.d("checking", "onReceive: isLoaded");
                    customView.interstitialHelper.loadAd(customView, customView.adUnitId);
                }
                // Handler() binds to the receiving thread's looper; App.adsStarted is checked when
                // the delay ends, not now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (App.adsStarted) {
                            Log.d("sksksk", StringHelper.newBuilderFrom("start io ads load: ").append(App.adLoadCount).toString());
                            customView.adLoader.load(customView.getApplicationContext());
                        }
                    }
                }, 700L);
            } else {
                // No active network, or one not connecting, clears the flag that AdRefreshTask
                // checks.
                customView.isReady = false;
            }
        }
    }

}
