// Stand-in for Google Mobile Ads' banner view: no ad network here, so every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import c.c.b.c.a.c_2;
import c.c.b.c.a.e_2;

public class AdView extends View {
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads: the failure (code 3, no fill) reaches the listener set by the time the post runs. */
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.s(3);
        });
    }

    /** Destroys: nothing more is reported. */
    public void a() {
        listener = null;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}
