// Stand-in for Play services' binder-wrapped object interface; a_3.g0 wraps a binder read from a parcel.
package c.c.b.c.d;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    class a_3 {
        public static a_2 g0(IBinder binder) {
            return () -> binder;
        }
    }
}
