package app.ads.main;

import com.talvano.shishushikkha.CustomViewForAllbutton;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The constructor argument is not kept, and the initialisation status reaches an empty method.
 */
public class AdLoadListener implements OnInitializationCompleteListener {
    public AdLoadListener(CustomViewForAllbutton customView) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
