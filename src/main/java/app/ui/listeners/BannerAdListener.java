/*
 * Handles the gallery banner's load results. On failure it destroys and hides bannerAd and
 * schedules a BannerVisibilityTask to run 200 ms later. It then adds the separate banner view to
 * adsLayout. On success it shows and animates adsLayout and hides adsContainer. It then sets
 * App.imageView's background by comparing App.lastSelection with the baseline adsLayout reports.
 */
package app.ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads.main.App;

import com.google.android.gms.ads.AdListener;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Banner ad listener for Porichiti_GellaryView.
 */
public class BannerAdListener extends AdListener {
    public final Porichiti_GellaryView gallery;

    public BannerAdListener(Porichiti_GellaryView gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Banner failed: drop it and add the replacement banner view
        gallery.bannerAd.destroy();
        gallery.bannerAd.setVisibility(View.GONE);
        Log.d("alexsmith", "show banner:pppppppdddddd ");
        Log.d("checking", "start_io_loadbanner 1: " + gallery.ready);
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread that has one.
        new Handler().postDelayed(new BannerVisibilityTask(gallery), 200L);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // gallery.banner must have no parent at this point, or addView throws. It is pinned
        // bottom-center in adsLayout.
        gallery.adsLayout.addView(gallery.banner, rl);
    }

    @Override
    public void onAdLoaded() {
        // Banner loaded: show the ad layout
        try {
            gallery.adsLayout.setVisibility(View.VISIBLE);
            gallery.adsLayout.startAnimation(gallery.slideAnimation);
            gallery.adsContainer.setVisibility(View.GONE);
            // On a match App.currentView also moves to App.imageView; otherwise only the
            // background changes.
            if (App.lastSelection == gallery.adsLayout.getBaseline()) {
                App.imageView.setBackground(gallery.selectedBackground);
                App.currentView = App.imageView;
                Log.d("SSS", "getView: 3");
            } else {
                Log.d("SSS", "getView: 4");
                App.imageView.setBackground(gallery.normalBackground);
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
