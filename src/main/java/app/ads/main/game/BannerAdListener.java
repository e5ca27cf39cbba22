/*
 * Banner listener for the matching game. A failed Google banner is destroyed, hidden and replaced
 * by banner3dAd inside matchingGameLayout; a loaded one makes matchingGameLayout play
 * bottomToTopAnim. It uses the activity's public fields directly, so they must be set before the
 * banner reports.
 */
package app.ads.main.game;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvano.shishushikkha.Game.Matcing_game2;
import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
    public final Matcing_game2 activity;

    public BannerAdListener(Matcing_game2 activity) {
        this.activity = activity;
    }

    /**
     * Hides and tears down bannerAdView, then puts banner3dAd at the bottom centre of
     * matchingGameLayout in its place; the int code is ignored.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("johnroe", "onAdFailedToLoad: ");
        activity.bannerAdView.destroy();
        activity.bannerAdView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.matchingGameLayout.addView(activity.banner3dAd, params);
    }

    @Override
    public void onAdLoaded() {
        // If starting the animation throws, any animation set on the layout is cleared and the
        // exception is printed instead of passed on.
        try {
            activity.matchingGameLayout.startAnimation(activity.bottomToTopAnim);
        } catch (Exception e) {
            activity.matchingGameLayout.clearAnimation();
            e.printStackTrace();
        }
    }
}
