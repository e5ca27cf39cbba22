// Stand-in for AndroidX Fragment: onCreateView makes its view, getActivity() and getContext() give
// the host activity; the lifecycle steps record in mCalled that they ran.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mCalled;
    /** The activity the fragment manager attached this fragment to. */
    public Activity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public Activity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        // Before attachment this throws NullPointerException; AndroidX throws
        // IllegalStateException.
        return host.getResources();
    }
}
