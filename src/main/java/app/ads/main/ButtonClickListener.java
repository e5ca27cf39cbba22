/*
 * Close handler that may show a full-screen ad first: a loaded interstitial is preferred, else
 * adLoader when ads are enabled; mode 0 tries each time, other modes only while adHelper.canShowAd
 * holds.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;

import com.talvano.shishushikkha.CustomViewForAllbutton;

public class ButtonClickListener implements View.OnClickListener {
    public final CustomViewForAllbutton customView;

    public ButtonClickListener(CustomViewForAllbutton customView) {
        this.customView = customView;
    }

    @Override
    public void onClick(View v) {
        // Screens with this fixed title close at once and never show an ad.
        if (customView.title.equals("আরবি হরফ")) {
            customView.finish();
            return;
        }
        if (customView.interstitialHelper.interstitialAd.isLoaded()) {
            if (App.mode == 0) {
                customView.interstitialHelper.showAd();
                customView.adHelper.canShowAd = false;
            } else if (customView.adHelper.canShowAd) {
                customView.interstitialHelper.showAd();
                customView.adHelper.canShowAd = false;
            }
        } else if (App.mode == 0) {
            try {
                if (App.adsEnabled) {
                    customView.adLoader.showAd();
                }
                // Cleared even when adsEnabled is false, but skipped if a null adLoader throws
                // first, leaving canShowAd set.
                customView.adHelper.canShowAd = false;
            } catch (NullPointerException exception) {
                Log.d("robishahin", "nulll : ");
            }
        } else if (customView.adHelper.canShowAd) {
            try {
                if (App.adsEnabled) {
                    customView.adLoader.showAd();
                }
                customView.adHelper.canShowAd = false;
            } catch (NullPointerException exception) {
                Log.d("robishahin", "nulll : ");
            }
        }
        // Every path that did not return above ends by closing the screen, whether or not an ad
        // was shown.
        customView.finish();
    }


}
