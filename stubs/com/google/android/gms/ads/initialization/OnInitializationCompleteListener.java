// Stand-in for Google Mobile Ads' initialisation listener: told the status once set-up is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
