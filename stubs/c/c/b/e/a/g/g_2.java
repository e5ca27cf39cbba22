// Stand-in for Play Core's queued completion listener: runs its listener on its Executor.
package c.c.b.e.a.g;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.Executor;

public class g_2<T> {
    private final Executor executor;
    private final OnCompleteListener<T> listener;

    public g_2(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(Task<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
