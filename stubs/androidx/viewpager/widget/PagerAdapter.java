// Stand-in for AndroidX ViewPager's PagerAdapter: getCount() is the page count, instantiateItem
// returns a page's view, which the ViewPager adds itself.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /**
     * Here the ViewPager adds the returned view to the container; with AndroidX, instantiateItem
     * adds the page itself.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
