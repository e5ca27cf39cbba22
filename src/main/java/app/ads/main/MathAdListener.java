/*
 * Banner callbacks for the exercise screen. On failure the Google banner is swapped for the
 * StartApp 3D banner inside adsLayout; on success adsLayout slides up and its placeholder is
 * hidden. The listener reads the screen's public fields directly, so they must be set before the
 * banner reports.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvano.shishushikkha.Math_exercise_Activity2;
import com.google.android.gms.ads.AdListener;

public class MathAdListener extends AdListener {
    public final Math_exercise_Activity2 activity;

    public MathAdListener(Math_exercise_Activity2 activity) {
        this.activity = activity;
    }

    /**
     * Hides and tears down mAdView, then puts startAppBannerAd at the bottom centre of adsLayout in
     * its place; the int code is ignored.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("asmith", "onAdFailedToLoad: ");
        activity.mAdView.destroy();
        activity.mAdView.setVisibility(View.GONE);
        // Wrap-content sizing with the two rules keeps the 3D banner at its own size, centred
        // along the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.adsLayout.addView(activity.startAppBannerAd, params);
    }

    /**
     * Slides the loaded banner in and hides the layout that stands in its place until then.
     */
    @Override
    public void onAdLoaded() {
        // Any exception from the animation or the placeholder is printed and swallowed rather than
        // passed back to the caller.
        try {
            activity.adsLayout.startAnimation(activity.bottomToTop);
            activity.ads_then_hdelayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
