// Stand-in for AndroidX Fragment's back-stack record (obfuscated b.m.a.a_2), the transaction
// the manager k carries out on commit.
package b.m.a;

import androidx.fragment.app.Fragment;

public class a_2 extends r {
    private final k manager;
    private int containerId;
    private Fragment fragment;

    public a_2(k manager) {
        this.manager = manager;
    }

    @Override
    public void e(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    @Override
    public void c() {
        manager.replace(containerId, fragment);
    }
}
