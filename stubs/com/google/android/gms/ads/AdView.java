// Stand-in for Google Mobile Ads' banner view: no ad network here, so every load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads: the failure (code 3, no fill) reaches the listener set by the time the post runs. */
    public void loadAd(AdRequest request) {
        // No ad size or ad unit id is needed here, unlike Google Mobile Ads' AdView, which throws
        // without them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** Destroys: nothing more is reported. */
    public void destroy() {
        listener = null;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
