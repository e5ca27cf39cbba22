// Stand-in for Google Mobile Ads' initialisation listener: told the status once set-up is done.
package c.c.b.c.a.x;

public interface c_2 {
    void a(b_2 status);
}
