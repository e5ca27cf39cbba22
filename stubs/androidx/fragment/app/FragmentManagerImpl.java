// Stand-in for AndroidX Fragment's fragment manager: keeps one fragment per container, swaps its
// view in on replace, and passes the activity's resume, pause and destroy on.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FragmentManagerImpl extends FragmentManager {
    private final Activity activity;
    private final Map<Integer, Fragment> fragments = new HashMap<>();
    private final Map<Integer, View> views = new HashMap<>();
    private boolean resumed;

    public FragmentManagerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        Fragment old = fragments.put(containerId, fragment);
        if (old != null) {
            if (resumed) old.onPause();
            // The replaced fragment gets onPause, if resumed, then onDestroy, skipping the onStop
            // AndroidX calls between them; destroy() below skips it too.
            old.onDestroy();
            container.removeView(views.get(containerId));
        }
        fragment.host = activity;
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        views.put(containerId, view);
        if (view != null) container.addView(view);
        if (resumed) fragment.onResume();
    }

    public void resume() {
        resumed = true;
        for (Fragment fragment : fragments.values()) fragment.onResume();
    }

    public void pause() {
        resumed = false;
        for (Fragment fragment : fragments.values()) fragment.onPause();
    }

    public void destroy() {
        for (Fragment fragment : fragments.values()) fragment.onDestroy();
    }
}
