// Stand-in for AndroidX ViewPager's PagerAdapter (obfuscated b.a0.a.a_2): a() is the page count,
// instantiateItem returns a page's view, which the ViewPager adds itself.
package b.a0.a;

import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int a();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
