/*
 * Tracks connectivity for KobitaAndRhymesActivity. Each broadcast with extras sets the activity's
 * isReady flag from whether a network is connected or connecting, and KobitaShowRunnable reads
 * that flag later. When connected, it requests an interstitial through interstitialHelper if none
 * is loaded. Then, after 700 ms, it asks adLoader to load if App.adsStarted is set.
 */
package app.ads.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.talvano.shishushikkha.KobitaAndRhymesActivity;

public class KobitaNetworkReceiver extends BroadcastReceiver {
    public final KobitaAndRhymesActivity activity;

    public KobitaNetworkReceiver(KobitaAndRhymesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("TAG", "Network connectivity change");
        // A broadcast without extras leaves isReady unchanged.
        if (intent.getExtras() != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = manager.getActiveNetworkInfo();
            if (ni == null || !ni.isConnectedOrConnecting()) {
                // No active network, or one that is neither connected nor connecting, marks the
                // activity not ready, and nothing is loaded.
                activity.isReady = false;
            } else {
                activity.isReady = true;
                // interstitialHelper.loadAd runs only while interstitialHelper.interstitialAd.isLoaded() is false.
                if (!(activity.interstitialHelper.interstitialAd.isLoaded())) {
                    activity.interstitialHelper.loadAd(activity, activity.adUnitId);
                }
                // App.adsStarted is checked when the 700 ms delay ends, so a flag set during the
                // wait still triggers the load.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (App.adsStarted) {
                            Log.d("robishahin", "start io ads load: " + App.adLoadCount);
                            activity.adLoader.load(activity.getApplicationContext());
                        }
                    }
                }, 700);
            }

        }
    }
}
