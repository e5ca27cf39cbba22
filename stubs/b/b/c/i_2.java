// Stand-in for AndroidX AppCompat's activity base (obfuscated b.b.c.i_2): r() wraps the platform
// action bar, m() is the fragment manager, e.a() the default back step; the activity passes
// resume, pause and destroy on to its fragments.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

import b.m.a.j;
import b.m.a.k;

public class i_2 extends AppCompatActivity {
    public final Back e = new Back();
    private final k fragments = new k(this);

    public v r() {
        return new v(getActionBar());
    }

    public j m() {
        return fragments;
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

    public class Back {
        public void a() {
            finish();
        }
    }
}
