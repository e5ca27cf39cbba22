// Stand-in for Play Core's review manager: a is the review service, b the main-thread Handler.
package c.c.b.e.a.e;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final g_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(g_2 service) {
        a = service;
    }
}
