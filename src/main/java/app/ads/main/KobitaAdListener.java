/*
 * Ad SDK initialization callback for KobitaAndRhymesActivity. It ignores its constructor argument
 * and takes no action when initialization completes.
 */
package app.ads.main;

import com.talvano.shishushikkha.KobitaAndRhymesActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class KobitaAdListener implements OnInitializationCompleteListener {
    public KobitaAdListener(KobitaAndRhymesActivity context) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
