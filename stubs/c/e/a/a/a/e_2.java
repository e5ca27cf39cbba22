// Stand-in for the ad-measurement library's clock: q() is the current time in ms.
package c.e.a.a.a;

public class e_2 {
    public static double q() {
        return System.currentTimeMillis();
    }
}
