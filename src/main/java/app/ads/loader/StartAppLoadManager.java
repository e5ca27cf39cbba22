/*
 * Owns a StartApp full-screen ad that is made fresh on every load, which also raises
 * App.adLoadCount; showAd shows whichever ad the latest load made.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;

import app.ads.main.App;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Loads and shows the StartApp full-screen ad. Screens build it in field initialisers, before they
 * have a context, so the ad is made only by load and the activity is not kept.
 */
public class StartAppLoadManager {
    /**
     * Null until load runs, so showAd before any load throws NullPointerException; the callers
     * catch it.
     */
    public StartAppAd startAppAd;

    public StartAppLoadManager(Activity activity) {
    }

    public void load(Context context) {
        // The count rises before the ad is made, so it counts load requests, not successful loads.
        App.adLoadCount++;
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd();
    }

    public void showAd() {
        startAppAd.showAd();
    }
}
