/*
 * Reacts to raw touches rather than clicks. A press sets the background alpha to 180 of 255, and a
 * release or cancel restores full opacity. Only a release restarts the game.
 */
package app.game.sprites;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.talvano.shishushikkha.Game.Matcing_game2;

/**
 * Touch handler for the dialog's yes button. It dims while pressed; on release it dismisses the
 * dialog and starts a new round. The no button is passed in but not needed.
 */
public class YesButtonTouchListener implements View.OnTouchListener {
    public final Matcing_game2 activity;
    public final Button button;

    public YesButtonTouchListener(Matcing_game2 activity, Button button, Button noButton) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 180 of 255 is about 71 percent opacity, which gives pressed feedback without a
                // separate drawable.
                button.getBackground().setAlpha(180);
                break;

            case MotionEvent.ACTION_UP:
                button.getBackground().setAlpha(255);
                activity.winDialog.dismiss();
                // resetGame shows every card again and startRound reshuffles them, in that order.
                activity.resetGame();
                activity.startRound();
                break;

            // A cancelled gesture, such as a finger sliding off, restores the look but starts no
            // new round.
            case MotionEvent.ACTION_CANCEL:
                button.getBackground().setAlpha(255);
                break;
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }
}
