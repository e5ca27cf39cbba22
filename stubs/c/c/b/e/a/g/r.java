// Stand-in for Play Core's task: here a task can only fail, so it never succeeds and has no result.
package c.c.b.e.a.g;

public class r<T> {
    public final p<T> b = new p<>();
    private Exception failure;

    /** Fails the task and hands it to the listeners queued so far. */
    public void a(Exception e) {
        failure = e;
        c();
    }

    /** Hands a finished task to the queued listeners. */
    public void c() {
        if (failure != null) {
            b.b(this);
        }
    }

    public T d() {
        return null;
    }

    public boolean e() {
        return false;
    }
}
