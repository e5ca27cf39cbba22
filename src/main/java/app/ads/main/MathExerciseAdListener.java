/*
 * Ad SDK initialization callback for Math_exercise_Activity2. It ignores its constructor argument
 * and takes no action when initialization completes.
 */
package app.ads.main;

import com.talvano.shishushikkha.Math_exercise_Activity2;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MathExerciseAdListener implements OnInitializationCompleteListener {
    public MathExerciseAdListener(Math_exercise_Activity2 context) { }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
