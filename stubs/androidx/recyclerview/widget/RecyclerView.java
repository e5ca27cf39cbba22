// Stand-in for AndroidX RecyclerView: a plain view group; exceptionLabel() is its label for messages.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only a FrameLayout here, with no adapter and no layout manager, unlike AndroidX's RecyclerView.
 */
public class RecyclerView extends FrameLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
