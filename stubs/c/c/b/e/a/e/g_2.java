// Stand-in for Play Core's review service: a runs requests, b is the app's package name, c_4 logs.
package c.c.b.e.a.e;

import android.content.Context;
import android.util.Log;

public class g_2 {
    public static final Logger c_4 = new Logger();

    public final Runner a = new Runner();
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
    }

    /** Runs each request at once. */
    public static final class Runner {
        public void a(Runnable request) {
            request.run();
        }
    }

    public static final class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "PlayCore", String.format(format, args));
        }
    }
}
