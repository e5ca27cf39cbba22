// Stand-in for the StartApp SDK's error event: a(Context) reports the error to the log.
package com.startapp.sdk.adsbase.infoevents;

import android.content.Context;
import android.util.Log;

public class e_2 {
    private final Throwable error;

    public e_2(Throwable error) {
        this.error = error;
    }

    public void a(Context context) {
        Log.e("StartApp", "error event", error);
    }
}
