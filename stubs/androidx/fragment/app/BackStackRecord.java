// Stand-in for AndroidX Fragment's back-stack record, the transaction the manager carries out on
// commit.
package androidx.fragment.app;

class BackStackRecord extends FragmentTransaction {
    private final FragmentManagerImpl manager;
    private int containerViewId;
    private Fragment fragment;

    BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerViewId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    @Override
    public void commit() {
        // Swaps at once, last replace() only; AndroidX runs queued operations later.
        manager.replace(containerViewId, fragment);
    }
}
