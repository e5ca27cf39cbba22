/*
 * Ad SDK initialization callback for CustomView_PMSG_changeView. It ignores its constructor
 * argument and takes no action when initialization completes.
 */
package app.ads.main;

import com.talvano.shishushikkha.CustomView_PMSG_changeView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CustomViewAdListener implements OnInitializationCompleteListener {
    public CustomViewAdListener(CustomView_PMSG_changeView context) { }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
