/*
 * Handles a click on CustomView_PMSG_changeView. It tries to show an interstitial, then always
 * finishes the view's activity. A ready interstitial from adLoader is preferred; otherwise
 * adRequester.showAd is tried, and only while App.adsEnabled is set. AdCooldown.canShowAd is a
 * shared flag: showing from adLoader clears it, and nothing here sets it again.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;

import app.ads.loader.AdCooldown;
import com.talvano.shishushikkha.CustomView_PMSG_changeView;

public class CustomViewClickListener implements View.OnClickListener {

    public final CustomView_PMSG_changeView customView;

    public CustomViewClickListener(CustomView_PMSG_changeView customView) {
        this.customView = customView;
    }

    /**
     * Shows the loaded ad when adLoader.interstitialAd.isLoaded() is true, else asks adRequester for one. Mode 0
     * ignores the canShowAd cooldown, while other modes need it set.
     */
    @Override
    public void onClick(View v) {
        if (customView.adLoader.interstitialAd.isLoaded()) {
            if (App.mode == 0) {
                customView.adLoader.showAd();
                // The cooldown is cleared in mode 0 too, so a later click in another mode is
                // blocked until other code sets canShowAd again.
                AdCooldown.canShowAd = false;
            } else {
                if (AdCooldown.canShowAd) {
                    customView.adLoader.showAd();
                    AdCooldown.canShowAd = false;
                }
            }
        } else {
            // This fallback never clears canShowAd, in either mode.
            if (App.mode == 0) {
                try {
                    if (App.adsEnabled) {
                        customView.adRequester.showAd();
                    } else Log.d("robishahin", "ccccccc: ");
                } catch (NullPointerException e) {
                    Log.d("robishahin", "onBackPressed: ");
                }
            } else {
                if (AdCooldown.canShowAd) {
                    try {
                        if (App.adsEnabled) {
                            Log.d("robishahin", "onBackPressed: ");
                            customView.adRequester.showAd();
                        }
                    } catch (NullPointerException e) {
                        Log.d("robishahin", "NullPointerException: ");
                    }

                }
            }

        }
        // Runs on every path, whether or not an ad was shown.
        customView.finish();
    }
}
