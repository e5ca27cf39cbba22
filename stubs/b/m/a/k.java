// Stand-in for AndroidX Fragment's fragment manager (obfuscated b.m.a.k): keeps one fragment per
// container, swaps its view in on replace, and passes the activity's resume, pause and destroy on.
package b.m.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class k extends j {
    private final Activity activity;
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private final Map<Integer, View> views = new HashMap<>();
    private boolean resumed;

    public k(Activity activity) {
        this.activity = activity;
    }

    void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        Fragment old = fragments.put(containerId, fragment);
        if (old != null) {
            if (resumed) old.I();
            old.D();
            container.removeView(views.get(containerId));
        }
        fragment.host = activity;
        View view = fragment.C(LayoutInflater.from(activity), container, null);
        views.put(containerId, view);
        if (view != null) container.addView(view);
        if (resumed) fragment.K();
    }

    public void resume() {
        resumed = true;
        for (Fragment fragment : fragments.values()) fragment.K();
    }

    public void pause() {
        resumed = false;
        for (Fragment fragment : fragments.values()) fragment.I();
    }

    public void destroy() {
        for (Fragment fragment : fragments.values()) fragment.D();
    }
}
