// Stand-in for the ad-measurement library's view-state collector, used by the tree walker k.b_2.
package c.e.a.a.a.f;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    /** The walker's callback: records child and walks on below it. */
    public interface a_3 {
        void a(View child, a_2 collector, JSONObject parentState);
    }

    /** The view's position on screen and size, in units of the density h.b_2.c; all 0 for null (the screen root). */
    public JSONObject b(View view) {
        int[] xy = new int[2];
        int width = 0;
        int height = 0;
        if (view != null) {
            view.getLocationOnScreen(xy);
            width = view.getWidth();
            height = view.getHeight();
        }
        float density = c.e.a.a.a.h.b_2.c;
        JSONObject state = new JSONObject();
        try {
            state.put("x", xy[0] / density);
            state.put("y", xy[1] / density);
            state.put("width", width / density);
            state.put("height", height / density);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return state;
    }

    /** Hands each child of a ViewGroup, in order, to the callback with this view's state as parent. */
    public void a(View view, JSONObject state, a_3 callback, boolean parentOfAd) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                callback.a(group.getChildAt(i), this, state);
            }
        }
    }
}
