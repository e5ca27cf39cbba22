// Stand-in for AndroidX AppCompat's ActionBarDrawerToggle: ties the drawer layout's start drawer
// to the action bar's home button (through mActivityImpl) and its arrow mSlider.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    public final int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        mActivityImpl = new Delegate(activity);
        mDrawerLayout = drawerLayout;
        mSlider = new DrawerArrowDrawable(activity);
        mOpenDrawerContentDescRes = openDrawerContentDescRes;
        mCloseDrawerContentDescRes = closeDrawerContentDescRes;
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    public void toggle() {
        // Acts on visibility alone, where AndroidX's toggle() also respects the drawer lock mode;
        // with no start drawer this throws.
        View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
        mDrawerLayout.setOpen(drawer, !mDrawerLayout.isDrawerOpen(drawer));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        // AppCompat only updates the content description on open; this stub also resets the up
        // drawable.
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }

    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        public boolean isNavigationVisible() {
            return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            ActionBar bar = activity.getActionBar();
            bar.setHomeAsUpIndicator(upDrawable);
            bar.setHomeActionContentDescription(contentDescRes);
        }
    }
}
