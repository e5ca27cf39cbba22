// Stand-in for Play Core's task source: a is the task it finishes.
package c.c.b.e.a.g;

import com.google.android.play.core.tasks.Task;

public class n<T> {
    public final Task<T> a = new Task<>();
}
