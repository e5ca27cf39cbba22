/*
 * Meets the ad SDK's initialization callback without reacting to it. The gallery argument is not
 * stored, and the status passed to the callback is never read.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Ad initialization callback that does nothing.
 */
public class EmptyAdInitListener implements OnInitializationCompleteListener {
    public EmptyAdInitListener(Porichiti_GellaryView g) { }
    @Override public void onInitializationComplete(InitializationStatus status) { }
}
