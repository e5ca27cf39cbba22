// Stand-in for Google Mobile Ads' interstitial: no ad network here, so it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped here, unlike Google Mobile Ads, which needs it before loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing loads. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: it is never loaded. */
    public void show() {
    }
}
