// Stand-in for Google Mobile Ads' initialisation entry point: there is nothing to set up here.
package b.i.b;

import android.content.Context;

import c.c.b.c.a.x.c_2;

public class b_2 {
    /** Initialises and tells the listener its status at once. */
    public static void P(Context context, c_2 listener) {
        listener.a(new c.c.b.c.a.x.b_2());
    }
}
