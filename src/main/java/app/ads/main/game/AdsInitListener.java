package app.ads.main.game;

import com.talvano.shishushikkha.Game.Matcing_game2;

/**
 * Listener whose callback ignores the status it gets; the constructor argument is unused.
 */
public class AdsInitListener implements c.c.b.c.a.x.c_2 {
    public AdsInitListener(Matcing_game2 context) { }

    @Override
    public void a(c.c.b.c.a.x.b_2 status) {
    }
}
