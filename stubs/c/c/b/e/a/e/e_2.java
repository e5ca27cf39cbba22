// Stand-in for Play Core's review-info request: no store app is present, so it fails its task.
package c.c.b.e.a.e;

import c.c.b.e.a.g.n;

public class e_2 implements Runnable {
    private final n<?> source;

    public e_2(g_2 service, n<?> source, n<?> result) {
        this.source = source;
    }

    @Override
    public void run() {
        source.a.a(new IllegalStateException("No store app to ask for a review"));
    }
}
