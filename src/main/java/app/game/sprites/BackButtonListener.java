/*
 * Handles the back-button click in the matching game. It may show an interstitial or an exit ad,
 * and it then finishes the activity on every path. App.mode decides whether the shared
 * AdCooldown.canShowAd flag gates the ad, and showing the interstitial clears that flag.
 */
package app.game.sprites;

import android.util.Log;
import android.view.View;

import app.ads.main.App;
import app.ads.loader.AdCooldown;

import com.talvano.shishushikkha.Game.Matcing_game2;

public class BackButtonListener implements View.OnClickListener {

    public final Matcing_game2 activity;

    public BackButtonListener(Matcing_game2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A loaded interstitial takes priority. The exit-ad handler is tried only when the
        // interstitial is not loaded, and only while App.adsEnabled is true.
        if(activity.adManager.interstitialAd.isLoaded())
        {
            // Mode 0 shows the ad whatever the cooldown flag says. Any other mode shows it only
            // while canShowAd is true.
            if(App.mode==0) {
                activity.adManager.showAd();
                AdCooldown.canShowAd = false;
            }else {
                if (AdCooldown.canShowAd) {
                    activity.adManager.showAd();
                    AdCooldown.canShowAd = false;
                }
            }
        }else
        {
            if(App.mode==0) {
                try{
                    if(App.adsEnabled)
                        activity.exitAdHandler.showAd();

                    Log.d("devlog", "ccccccc: ");
                }catch (NullPointerException e){
                    Log.d("devlog", "null: ");
                }
            }
            else {
                if(AdCooldown.canShowAd) {

                    try{
                        if(App.adsEnabled) {
                            Log.d("devlog", "onBackPressed: ");
                            activity.exitAdHandler.showAd();
                        }
                    }catch (NullPointerException e){
                        Log.d("devlog", "null: ");
                    }
                }
            }
        }
        // This is reached whether or not an ad was shown, so the click always closes the screen.
        activity.finish();
    }
}
