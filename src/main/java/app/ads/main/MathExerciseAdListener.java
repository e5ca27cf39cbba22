package app.ads.main;

import com.talvano.shishushikkha.Math_exercise_Activity2;

/**
 * Listener whose callback ignores the status it gets; the constructor argument is unused.
 */
public class MathExerciseAdListener implements c.c.b.c.a.x.c_2 {
    public MathExerciseAdListener(Math_exercise_Activity2 context) { }

    @Override
    public void a(c.c.b.c.a.x.b_2 status) {
    }
}
