package app.ads.main;

import com.talvano.shishushikkha.CustomView_PMSG_changeView;

/**
 * Listener whose callback ignores the status it gets; the constructor argument is never stored.
 */
public class CustomViewAdListener implements c.c.b.c.a.x.c_2 {
    public CustomViewAdListener(CustomView_PMSG_changeView context) { }

    @Override
    public void a(c.c.b.c.a.x.b_2 status) {
    }
}
