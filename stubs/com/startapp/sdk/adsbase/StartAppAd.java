// Stand-in for the StartApp SDK's full-screen ad: no ad network here, so nothing loads or shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /** Nothing loads. */
    public void loadAd() {
    }

    /** Nothing is loaded, so nothing is shown. */
    public boolean showAd() {
        return false;
    }
}
