/*
 * Picks which ad, if any, to show on a click, then always finishes the gallery. A loaded
 * interstitial wins: in App.mode 0 it shows every time, otherwise only while adFlags.canShowAd is
 * true, and both paths clear that flag. Without one, adDisplayer is tried in mode 0 or while
 * AdCooldown.canShowAd is true, and only when App.adsEnabled.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import app.ads.main.App;
import app.ads.loader.AdCooldown;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Click handler for Porichiti_GellaryView: shows an ad when one is allowed, then closes the screen.
 */
public class GalleryBackListener implements View.OnClickListener {
    public final Porichiti_GellaryView gallery;

    public GalleryBackListener(Porichiti_GellaryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View view) {
        if (gallery.adHelper.interstitialAd.isLoaded()) {
            if (App.mode == 0) {
                gallery.adHelper.showAd();
                gallery.adFlags.canShowAd = false;
            } else if (gallery.adFlags.canShowAd) {
                gallery.adHelper.showAd();
                gallery.adFlags.canShowAd = false;
            }
        } else if (App.mode == 0) {
            // A NullPointerException from the adDisplayer call is logged and swallowed so that
            // finish below still runs.
            try {
                if (App.adsEnabled)
                    gallery.adDisplayer.showAd();
                Log.d("alexsmith", "ccccccc: ");
            } catch (NullPointerException e) {
                Log.d("alexsmith", "null: ");
            }
        } else if (AdCooldown.canShowAd) {
            try {
                if (App.adsEnabled) {
                    Log.d("alexsmith", "onBackPressed: ");
                    gallery.adDisplayer.showAd();
                }
            } catch (NullPointerException e) {
                Log.d("alexsmith", "null: ");
            }
        }
        gallery.finish();
    }
}
