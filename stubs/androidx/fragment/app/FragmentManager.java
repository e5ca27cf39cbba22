// Stand-in for AndroidX Fragment's FragmentManager type; FragmentManagerImpl is the working one.
package androidx.fragment.app;

public abstract class FragmentManager {
    public abstract FragmentTransaction beginTransaction();
}
