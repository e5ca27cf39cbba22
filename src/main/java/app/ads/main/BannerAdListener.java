/*
 * Handles banner results for the shared view: a load fades the ad container in, while a failure
 * destroys and hides the banner, hides the container, schedules AdRefreshTask and adds banner3D to
 * the container.
 */
package app.ads.main;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvano.shishushikkha.CustomViewForAllbutton;
import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {
    public final CustomViewForAllbutton customView;

    public BannerAdListener(CustomViewForAllbutton customView) {
        this.customView = customView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        customView.bannerAdView.destroy();
        customView.bannerAdView.setVisibility(View.GONE);
        customView.adsContainer.setVisibility(View.GONE);
        Log.d("rakib", "onAdFailedToLoad:  ");
        Log.d("shahinme", "onAdFailedToLoad: 1");
        // Posted rather than run, so it executes after banner3D is added below; 200 ms later it
        // shows the container only if isReady.
        new Handler().postDelayed(new AdRefreshTask(customView), 200L);

        Log.d("rakib", "start_io_loadBanner: ");
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Placed at its own size, centred along the container's bottom edge; addView requires
        // banner3D to have no parent at this point.
        customView.adsContainer.addView(customView.banner3D, layoutParams1);
    }

    @Override
    public void onAdLoaded() {
        try {
            customView.adsContainer.setAnimation(App.fadeAnimation);
            customView.adsContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
