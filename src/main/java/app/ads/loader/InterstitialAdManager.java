/*
 * Wraps one Google interstitial. configureTestDevices fills the id list, loadAd builds a request
 * that names each listed test device and starts the load, and showAd shows the ad only once a load
 * has finished. configureTestDevices must therefore run before loadAd for the ids to reach a
 * request.
 */
package app.ads.loader;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;


/**
 * Holds one screen's interstitial ad: loads it for an ad unit and shows it once loaded.
 */
public class InterstitialAdManager {
    public InterstitialAd interstitialAd;
    /**
     * Every request is built with these devices named as test devices.
     */
    public List<String> testDeviceIds = new ArrayList<>();

    public InterstitialAdManager(Activity activity) {
        // The ad stays bound to the given activity for the manager's whole life.
        interstitialAd = new InterstitialAd(activity);
    }

    public void configureTestDevices() {
        testDeviceIds.add("YOUR_TEST_DEVICE_ID");
    }

    /**
     * The unit id is set again on every call, so a reload after a connectivity change asks for the
     * same unit.
     */
    public void loadAd(Context context, String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String id : testDeviceIds) {
            builder.addTestDevice(id);
        }
        interstitialAd.loadAd(builder.build());
    }

    public void showAd() {
        // Before a load completes, the call does nothing rather than waiting.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
