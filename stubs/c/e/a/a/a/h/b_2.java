// Stand-in for the ad-measurement library's screen facts: a the WindowManager (unset here), c the density.
package c.e.a.a.a.h;

import android.view.WindowManager;

public class b_2 {
    public static WindowManager a;
    public static float c = 1.0f;
}
