// Stand-in for Play Core's task source: a is the task it finishes.
package c.c.b.e.a.g;

public class n<T> {
    public final r<T> a = new r<>();
}
