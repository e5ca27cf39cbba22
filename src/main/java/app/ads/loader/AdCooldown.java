/*
 * Static flag that screens clear after an interstitial; each new AdCooldown posts a main-thread
 * task that sets it true again 60000 ms later.
 */
package app.ads.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared permission for the screens outside mode 0 to show an interstitial. A screen clears it
 * after showing one; each screen that builds a cooldown sets it again a minute later.
 */
public class AdCooldown {
    public static boolean canShowAd = true;

    public AdCooldown() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> canShowAd = true, 60000);
    }
}
