// Stand-in for Play Core's task listener queue: each queued listener gets the finished task once.
package c.c.b.e.a.g;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayDeque;

public class p<T> {
    private final ArrayDeque<g_2<T>> queue = new ArrayDeque<>();

    public void a(g_2<T> listener) {
        queue.add(listener);
    }

    public void b(Task<T> task) {
        while (!queue.isEmpty()) {
            queue.poll().a(task);
        }
    }
}
