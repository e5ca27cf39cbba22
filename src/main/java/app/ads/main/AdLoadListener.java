package app.ads.main;

import com.talvano.shishushikkha.CustomViewForAllbutton;

/**
 * The constructor argument is not kept, and load errors reach an empty method.
 */
public class AdLoadListener implements c.c.b.c.a.x.c_2 {
    public AdLoadListener(CustomViewForAllbutton customView) {
    }

    @Override
    public void a(c.c.b.c.a.x.b_2 adLoadError) {
    }
}
