// Stand-in for the StartApp SDK's 3D banner: an empty view, since no ad network is reached here.
package com.startapp.sdk.ads.banner.banner3d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here, unlike the StartApp SDK's Banner3D, which loads and shows a banner ad.
 */
public class Banner3D extends View {
    public Banner3D(Context context) {
        super(context);
    }

    public Banner3D(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
