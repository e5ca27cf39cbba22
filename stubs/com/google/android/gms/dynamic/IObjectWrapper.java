// Stand-in for Play services' binder-wrapped object interface; Stub.asInterface wraps a binder read
// from a parcel.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            // A null binder still gives a wrapper here, where AIDL's asInterface gives null.
            return () -> binder;
        }
    }
}
