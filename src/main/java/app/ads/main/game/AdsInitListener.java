/*
 * Handed to mobile-ads initialisation as its completion callback; because its body is empty,
 * finishing initialisation triggers nothing further.
 */
package app.ads.main.game;

import com.talvano.shishushikkha.Game.Matcing_game2;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener whose callback ignores the status it gets; the constructor argument is unused.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(Matcing_game2 context) { }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
