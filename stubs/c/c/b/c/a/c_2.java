// Stand-in for Google Mobile Ads' ad listener: s(errorCode) when a load fails, z() when it loads.
package c.c.b.c.a;

public abstract class c_2 {
    public void s(int errorCode) {
    }

    public void z() {
    }
}
