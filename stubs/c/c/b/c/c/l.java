// Stand-in for Google Mobile Ads' internal logger: x2 logs an error with its cause.
package c.c.b.c.c;

import android.util.Log;

public class l {
    public static void x2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
