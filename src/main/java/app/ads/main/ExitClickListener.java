/*
 * Click listener bound to one exercise screen that forwards every click to that screen's
 * onBackPressed, so the back image and the back key share one exit path.
 */
package app.ads.main;

import android.view.View;

import com.talvano.shishushikkha.Math_exercise_Activity2;

/**
 * The title bar's back image does what the back key does.
 */
public class ExitClickListener implements View.OnClickListener {
    public final Math_exercise_Activity2 activity;

    public ExitClickListener(Math_exercise_Activity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
