// Stand-in for AndroidX Fragment: C() makes its view (through onCreateView by default), e() and
// j() give the host activity, r() its resources; D, I, K, L are destroy, pause, resume, stop,
// and B records that such a step ran.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean B;
    /** The activity the fragment manager attached this fragment to. */
    public Activity host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void D() {
        B = true;
    }

    public void I() {
        B = true;
    }

    public void K() {
        B = true;
    }

    public void L() {
        B = true;
    }

    public Activity e() {
        return host;
    }

    public Context j() {
        return host;
    }

    public Resources r() {
        return getResources();
    }

    public Resources getResources() {
        return host.getResources();
    }
}
