package app.ads.main;

import com.talvano.shishushikkha.KobitaAndRhymesActivity;

/**
 * Listener whose callback ignores the status it gets; the constructor argument is unused.
 */
public class KobitaAdListener implements c.c.b.c.a.x.c_2 {
    public KobitaAdListener(KobitaAndRhymesActivity context) {

    }

    @Override
    public void a(c.c.b.c.a.x.b_2 status) {
    }
}
