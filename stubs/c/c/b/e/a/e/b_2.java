// Stand-in for Play Core's review result receiver, handed to the review dialog with its task source.
package c.c.b.e.a.e;

import android.os.Handler;
import android.os.ResultReceiver;

import c.c.b.e.a.g.n;

public class b_2 extends ResultReceiver {
    public b_2(Handler handler, n<Void> source) {
        super(handler);
    }
}
