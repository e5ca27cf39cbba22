// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle (obfuscated b.b.c.b_2): ties the
// DrawerLayout b's start drawer to the action bar's home button (delegate a) and arrow c_4.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class b_2 implements DrawerLayout.Listener {
    public final Delegate a;
    public final DrawerLayout b;
    public final d_2 c_4;
    public final int d, e;
    public boolean f;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        a = new Delegate(activity);
        b = drawerLayout;
        c_4 = new d_2(activity);
        d = openDescription;
        e = closeDescription;
    }

    public void e(float position) {
        c_4.setProgress(position);
    }

    public void f() {
        View drawer = b.d(Gravity.START);
        b.setOpen(drawer, !b.m(drawer));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        a.a(c_4, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        a.a(c_4, d);
    }

    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        public boolean b() {
            return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void a(Drawable indicator, int description) {
            ActionBar bar = activity.getActionBar();
            bar.setHomeAsUpIndicator(indicator);
            bar.setHomeActionContentDescription(description);
        }
    }
}
