/*
 * Touch handler for the win dialog's no button. It dims the button's background while pressed,
 * restores it on release or cancel, and on release finishes the activity and dismisses the dialog.
 */
package app.game.sprites;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.talvano.shishushikkha.Game.Matcing_game2;

public class DialogButtonTouchListener implements View.OnTouchListener {
    public final Matcing_game2 activity;
    public final Button button;

    public DialogButtonTouchListener(Matcing_game2 activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Alpha 180 of 255 is about 70% opacity as press feedback, and it is restored on
                // release or cancel.
                button.getBackground().setAlpha(180);
                break;

            case MotionEvent.ACTION_UP:
                button.getBackground().setAlpha(255);
                // winDialog must already be assigned. The board refresher creates it before it
                // attaches this listener.
                activity.finish();
                activity.winDialog.dismiss();
                break;

            case MotionEvent.ACTION_CANCEL:
                button.getBackground().setAlpha(255);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own press and click
        // handling still runs.
        return false;
    }
}
