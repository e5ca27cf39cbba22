// Stand-in for AndroidX AppCompat's AppCompatActivity, on a platform Activity: getSupportActionBar()
// wraps the platform action bar, getSupportFragmentManager() is the fragment manager, and the
// back dispatcher's default step finishes the activity; resume, pause and destroy are passed on
// to the fragments.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

public class AppCompatActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finish);
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this);

    public ActionBar getSupportActionBar() {
        // AppCompat returns null when the activity has no action bar; this always returns a new
        // wrapper, even around a null bar.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    protected void onPause() {
        fragments.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.destroy();
        super.onDestroy();
    }
}
