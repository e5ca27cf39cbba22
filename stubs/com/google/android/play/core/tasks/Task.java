// Stand-in for Play Core's task: here a task can only fail, so it never succeeds and has no result.
// b is its queue of listeners, a(e) fails it and c() hands a finished task to the queue.
package com.google.android.play.core.tasks;

import c.c.b.e.a.g.p;

public class Task<ResultT> {
    public final p<ResultT> b = new p<>();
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

    public ResultT getResult() {
        // Always null here, where Play Core's getResult throws for a failed or unfinished task.
        return null;
    }

    public boolean isSuccessful() {
        return false;
    }
}
