/*
 * Runnable that ends one round of the exercise and begins the next by writing straight into the
 * activity's dialog, handler, progress layout and counters.
 */
package app.ads.main;

import com.talvano.shishushikkha.Math_exercise_Activity2;

/**
 * Posted 5 s after the result dialog opens: closes it and starts a new round of ten questions, with
 * the same resets that onBackPressed makes but without finishing.
 */
public class RestartRunnable implements Runnable {
    public final Math_exercise_Activity2 activity;

    public RestartRunnable(Math_exercise_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultDialog.dismiss();
        // Removing the pending countdownRunnable keeps it from firing after the reset.
        activity.handler.removeCallbacks(activity.countdownRunnable);
        activity.progrssLayout.removeAllViews();
        activity.questionIndex = 0;
        activity.answeredThisRound = 0;
        activity.solved = 0;
        // The wrong and right counters go back to zero with the other counters, so the new round's
        // score starts from nothing.
        activity.wrongAttemptCounter = 0;
        activity.rightAttemptCounter = 0;
        // App.countdown is static, so every reader sees this reset.
        App.countdown = 5;
        // Rebuilds the ten dots, then asks the first question of the new round.
        activity.updateProgress(100);
        activity.generateQuestion();
    }
}
