// Stand-in for Google Mobile Ads' ad listener: onAdFailedToLoad(errorCode) when a load fails,
// onAdLoaded() when it loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
