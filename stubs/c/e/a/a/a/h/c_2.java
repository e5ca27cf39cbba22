// Stand-in for the ad-measurement library's view checks: a(view) says whether the walk records it.
package c.e.a.a.a.h;

import android.view.View;

public class c_2 {
    /** True for a view attached to a window and shown. */
    public static boolean a(View view) {
        return view.isAttachedToWindow() && view.isShown();
    }
}
