package app.ui.listeners;

import c.c.b.c.a.x.b_2;
import c.c.b.c.a.x.c_2;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;

/**
 * Ad initialization callback that does nothing.
 */
public class EmptyAdInitListener implements c_2 {
    public EmptyAdInitListener(Porichiti_GellaryView g) { }
    /**
     * The result object is received and ignored, so initialization never changes gallery state.
     */
    @Override public void a(b_2 b) { }
}
