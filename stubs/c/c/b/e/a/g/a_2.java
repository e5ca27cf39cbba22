// Stand-in for Play Core's task completion listener.
package c.c.b.e.a.g;

public interface a_2<T> {
    void a(r<T> task);
}
