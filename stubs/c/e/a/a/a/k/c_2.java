// Stand-in for the ad-measurement library's state dispatcher: a the last states sent, b the task queue.
package c.e.a.a.a.k;

public class c_2 {
    public final b$e a;
    public final Queue b = new Queue();

    public c_2(b$e states) {
        a = states;
    }

    /** Runs queued tasks in order, each at once on the caller's thread. */
    public static final class Queue {
        public void a(Runnable task) {
            task.run();
        }
    }
}
