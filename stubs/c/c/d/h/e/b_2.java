// Stand-in for a library logger: b(message) writes the message to the log.
package c.c.d.h.e;

import android.util.Log;

public class b_2 {
    public void b(String message) {
        Log.d("b_2", message);
    }
}
