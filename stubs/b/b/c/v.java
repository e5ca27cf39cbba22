// Stand-in for AndroidX AppCompat's action bar (obfuscated b.b.c.v), over the platform ActionBar:
// c(boolean) shows the custom view, f(int, int) sets display options, e.s(View) sets the custom view.
package b.b.c;

import android.app.ActionBar;
import android.view.View;

public class v {
    private final ActionBar bar;
    public final Custom e = new Custom();

    public v(ActionBar bar) {
        this.bar = bar;
    }

    public void c(boolean show) {
        bar.setDisplayShowCustomEnabled(show);
    }

    public void f(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    public class Custom {
        public void s(View view) {
            bar.setCustomView(view);
        }
    }
}
