// Stand-in for AndroidX AppCompat's ActionBar, over the platform ActionBar.
package androidx.appcompat.app;

import android.view.View;

/**
 * Forwards to a platform bar here; AppCompat's ActionBar is abstract.
 */
public class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = android.app.ActionBar.DISPLAY_HOME_AS_UP;

    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        bar.setDisplayShowCustomEnabled(showCustom);
    }

    public void setDisplayOptions(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    public void setCustomView(View view) {
        bar.setCustomView(view);
    }
}
