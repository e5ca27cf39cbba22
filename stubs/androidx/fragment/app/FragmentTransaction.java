// Stand-in for AndroidX Fragment's FragmentTransaction: replace() puts a fragment in a container,
// commit() carries it out.
package androidx.fragment.app;

/**
 * commit returns nothing here; AndroidX's commit returns an int id.
 */
public abstract class FragmentTransaction {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract void commit();
}
