// Stand-in for AndroidX AppCompat's AppCompatActivity: here simply a platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
