// Stand-in for AndroidX Fragment's FragmentTransaction (obfuscated b.m.a.r): e() replaces the
// fragment in a container, c() commits.
package b.m.a;

import androidx.fragment.app.Fragment;

public abstract class r {
    public abstract void e(int containerId, Fragment fragment);

    public abstract void c();
}
