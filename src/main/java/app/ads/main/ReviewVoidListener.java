package app.ads.main;

/**
 * Listener that does nothing with the finished task; the constructor argument is unused.
 */
public class ReviewVoidListener implements c.c.b.e.a.g.a_2<Void> {
    public ReviewVoidListener(ReviewInfoListener listener) {

    }

    @Override
    public void a(c.c.b.e.a.g.r<Void> task) {

    }
}
