// Stand-in for Material's NavigationView: the drawer panel, holding the views its layout gives it.
// It has no menu of its own, so it has no items to tint and no selections to report
// (the listener interface declares no callback).
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {

    public NavigationView(Context context) {
        super(context);
        setClickable(true);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
    }

    /**
     * The tint is ignored here; Material's NavigationView applies it to its menu item icons.
     */
    public void setItemIconTintList(ColorStateList tint) {
    }

    public interface OnNavigationItemSelectedListener {
    }
}
