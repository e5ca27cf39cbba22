// Stand-in for AndroidX ViewPager: shows one page of its adapter at a time; setCurrentItem or a
// horizontal swipe changes the page and tells the listeners in
// mOnPageChangeListeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private float downX;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        showPage();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) return;
        current = item;
        showPage();
        // Each change gives onPageSelected, then one onPageScrolled at offset 0, and never
        // onPageScrollStateChanged; AndroidX's ViewPager reports scroll states and offsets while
        // it animates.
        for (OnPageChangeListener listener : mOnPageChangeListeners) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    private void showPage() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            // Only the current page is ever in the view tree; AndroidX keeps the neighbouring
            // pages attached too.
            addView((View) adapter.instantiateItem(this, current), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledPagingTouchSlop()) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }
}
