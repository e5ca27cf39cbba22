// Stand-in for Google Mobile Ads' initialisation entry point: there is nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialises and tells the listener its status at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called before initialize returns here; Google Mobile Ads calls it later.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
