/*
 * Handles banner ad events for KobitaAndRhymesActivity. When a load fails, it destroys and hides
 * bannerAdView and adds banner3D to adsContainer at the bottom centre. 200 ms later,
 * KobitaShowRunnable makes adsContainer visible if the activity's isReady flag is set. When a load
 * succeeds, it fades adsContainer in with App.fadeAnimation.
 */
package app.ads.main;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvano.shishushikkha.KobitaAndRhymesActivity;
import com.google.android.gms.ads.AdListener;

public class KobitaAdCallback extends AdListener {
    public final KobitaAndRhymesActivity activity;

    public KobitaAdCallback(KobitaAndRhymesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerAdView.destroy();
        activity.bannerAdView.setVisibility(View.GONE);
        // This is posted before banner3D is added but runs 200 ms later on the same looper, so the
        // container is shown after the banner is in place.
        new Handler().postDelayed(new KobitaShowRunnable(activity), 200);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.adsContainer.addView(activity.banner3D, params);
    }

    @Override
    public void onAdLoaded() {
        try {
            // The animation is attached before the container becomes visible, so it plays as the
            // container first appears.
            activity.adsContainer.setAnimation(App.fadeAnimation);
            activity.adsContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
