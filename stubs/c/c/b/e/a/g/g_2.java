// Stand-in for Play Core's queued completion listener: runs its listener on its Executor.
package c.c.b.e.a.g;

import java.util.concurrent.Executor;

public class g_2<T> {
    private final Executor executor;
    private final a_2<T> listener;

    public g_2(Executor executor, a_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
