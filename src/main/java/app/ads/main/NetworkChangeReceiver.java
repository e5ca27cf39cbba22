/*
 * Connectivity receiver for the exercise screen. When a network is up, it reloads the screen's
 * interstitial if none is loaded, and 700 ms later it starts a StartApp load if App.adsStarted
 * allows. It reaches straight into the activity's interstitialAdManager, adUnitId and
 * startAppLoadManager, so those must exist before the first broadcast is delivered.
 */
package app.ads.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.talvano.shishushikkha.Math_exercise_Activity2;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Math_exercise_Activity2 activity;

    public NetworkChangeReceiver(Math_exercise_Activity2 activity) {
        this.activity = activity;
    }

    /**
     * Broadcasts without extras, and networks that are not connected or connecting, are ignored.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("TAG", "Network connectivity change");
        if (intent.getExtras() != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network this returns null, which the next line treats as offline.
            NetworkInfo ni = manager.getActiveNetworkInfo();
            if (ni == null || !ni.isConnectedOrConnecting()) return;
            // Reloads only while nothing is loaded, so a repeated broadcast does not redo it.
            if (!activity.interstitialAdManager.interstitialAd.isLoaded()) {
                activity.interstitialAdManager.loadAd(activity, activity.adUnitId);
            }
            // App.adsStarted is read when the 700 ms delay ends, not when the broadcast arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // new Handler() took the looper of the thread running onReceive, so this check
                    // and the load run on that thread.
                    if (App.adsStarted) {
                        Log.d("asmith", "start io ads load: " + App.adLoadCount);
                        // Each run replaces the StartApp ad and adds one to App.adLoadCount; the
                        // log line above prints the count from before that increment.
                        activity.startAppLoadManager.load(activity.getApplicationContext());
                    }
                }
            }, 700);
        }
    }
}
