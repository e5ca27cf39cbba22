/*
 * Handles banner ad events for CustomView_PMSG_changeView. When a load fails, it destroys and
 * hides adView and adds banner3D to adsLayout, centred at the bottom. When a load succeeds, it
 * plays slideAnimation on adsLayout.
 */
package app.ads.main;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.talvano.shishushikkha.CustomView_PMSG_changeView;
import com.google.android.gms.ads.AdListener;

public class CustomViewAdCallback extends AdListener {
    public final CustomView_PMSG_changeView customView;

    public CustomViewAdCallback(CustomView_PMSG_changeView customView) {
        this.customView = customView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("checking", "onAdLoaded: failed ");
        customView.adView.destroy();
        customView.adView.setVisibility(View.GONE);
        // banner3D is sized to its content, centred horizontally and pinned to the bottom of
        // adsLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customView.adsLayout.addView(customView.banner3D, params);
    }

    @Override
    public void onAdLoaded() {
        try {
            Log.d("checking", "onAdLoaded:111 ");
            // If starting the slide animation throws, the animation is cleared so the layout is
            // left without a half-applied animation.
            customView.adsLayout.startAnimation(customView.slideAnimation);
        } catch (Exception e) {
            customView.adsLayout.clearAnimation();
            e.printStackTrace();
        }
    }
}
