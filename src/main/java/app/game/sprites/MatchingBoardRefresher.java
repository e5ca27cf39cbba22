/*
 * Resolves a turned pair of cards on a 4x4 board, as a Runnable reading the activity's firstValue,
 * secondValue, firstIndex and secondIndex. Equal values hide both cards and play a correct sound.
 * Unequal values turn every card back to the lock image and play a close beep. Either way all
 * sixteen cards are then enabled. When the package name equals getExpectedPackageName() and every
 * card is hidden, it stops the chronometer and shows a non-cancelable win dialog whose buttons are
 * wired to DialogButtonTouchListener and YesButtonTouchListener.
 */
package app.game.sprites;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.main.App;

import com.talvano.shishushikkha.Game.Matcing_game2;
import com.talvano.shishushikkha.R;

public class MatchingBoardRefresher implements Runnable {

    /**
     * All board views, sound state and the win dialog are read and written through this activity.
     */
    public final Matcing_game2 activity;

    public MatchingBoardRefresher(Matcing_game2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Cards match by value, not by index. The two indices then choose which views to hide.
        if (activity.firstValue == activity.secondValue) {
            // Index maps to cardImageRC with row = index/4 + 1 and column = index%4 + 1. For
            // example, index 6 gives row 2, column 3, which is cardImage23. An index outside 0 to
            // 15 hides nothing.
            if (activity.firstIndex == 0) {
                activity.cardImage11.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 1) {
                activity.cardImage12.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 2) {
                activity.cardImage13.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 3) {
                activity.cardImage14.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 4) {
                activity.cardImage21.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 5) {
                activity.cardImage22.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 6) {
                activity.cardImage23.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 7) {
                activity.cardImage24.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 8) {
                activity.cardImage31.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 9) {
                activity.cardImage32.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 10) {
                activity.cardImage33.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 11) {
                activity.cardImage34.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 12) {
                activity.cardImage41.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 13) {
                activity.cardImage42.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 14) {
                activity.cardImage43.setVisibility(View.INVISIBLE);
            } else if (activity.firstIndex == 15) {
                activity.cardImage44.setVisibility(View.INVISIBLE);
            }

            // Same index-to-view mapping as for the first card.
            if (activity.secondIndex == 0) {
                activity.cardImage11.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 1) {
                activity.cardImage12.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 2) {
                activity.cardImage13.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 3) {
                activity.cardImage14.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 4) {
                activity.cardImage21.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 5) {
                activity.cardImage22.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 6) {
                activity.cardImage23.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 7) {
                activity.cardImage24.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 8) {
                activity.cardImage31.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 9) {
                activity.cardImage32.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 10) {
                activity.cardImage33.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 11) {
                activity.cardImage34.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 12) {
                activity.cardImage41.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 13) {
                activity.cardImage42.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 14) {
                activity.cardImage43.setVisibility(View.INVISIBLE);
            } else if (activity.secondIndex == 15) {
                activity.cardImage44.setVisibility(View.INVISIBLE);
            }

            try {
                // A new MediaPlayer is created per result while the sound is on. create() returns
                // null on failure, which the check below handles, and the completion listener
                // releases the player after it plays.
                if (!activity.soundMuted) {
                    activity.mediaPlayer = MediaPlayer.create(activity.getApplication(), R.raw.correct_audio1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Mute is checked again, so a player kept from earlier is not started while muted. The
            // completion listener releases the player and clears the field.
            if (!activity.soundMuted) {
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                    activity.mediaPlayer.setOnCompletionListener(new CorrectSoundCompletionListener(activity));
                }
            }

        } else {

            // All sixteen cards get the lock image, not just the two turned ones. Matched cards
            // stay invisible, because changing the image does not change visibility.
            activity.cardImage11.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage12.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage13.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage14.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage21.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage22.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage23.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage24.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage31.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage32.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage33.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage34.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage41.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage42.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage43.setImageResource(R.drawable.matchin_lock_image);
            activity.cardImage44.setImageResource(R.drawable.matchin_lock_image);


            try {
                if (!activity.soundMuted) {
                    activity.mediaPlayer = MediaPlayer.create(activity.getApplication(), R.raw.close_beep_sound);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (!activity.soundMuted) {
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                    activity.mediaPlayer.setOnCompletionListener(new CloseSoundCompletionListener(activity));
                }
            }

        }
        // Every card is enabled after each resolution, hidden ones included.
        activity.cardImage11.setEnabled(true);
        activity.cardImage12.setEnabled(true);
        activity.cardImage13.setEnabled(true);
        activity.cardImage14.setEnabled(true);
        activity.cardImage21.setEnabled(true);
        activity.cardImage22.setEnabled(true);
        activity.cardImage23.setEnabled(true);
        activity.cardImage24.setEnabled(true);
        activity.cardImage31.setEnabled(true);
        activity.cardImage32.setEnabled(true);
        activity.cardImage33.setEnabled(true);
        activity.cardImage34.setEnabled(true);
        activity.cardImage41.setEnabled(true);
        activity.cardImage42.setEnabled(true);
        activity.cardImage43.setEnabled(true);
        activity.cardImage44.setEnabled(true);

        // The win check runs only when the package name equals the expected one. Otherwise the
        // dialog never appears, even with every card hidden.
        String expectedName = activity.getExpectedPackageName();
        if (activity.getPackageName().equals(expectedName)) {
            // Each card is hidden only by a match, so all sixteen invisible means every pair is
            // found.
            if (activity.cardImage11.getVisibility() == View.INVISIBLE && activity.cardImage12.getVisibility() == View.INVISIBLE && activity.cardImage13.getVisibility() == View.INVISIBLE && activity.cardImage14.getVisibility() == View.INVISIBLE &&
                    activity.cardImage21.getVisibility() == View.INVISIBLE && activity.cardImage22.getVisibility() == View.INVISIBLE && activity.cardImage23.getVisibility() == View.INVISIBLE && activity.cardImage24.getVisibility() == View.INVISIBLE &&
                    activity.cardImage31.getVisibility() == View.INVISIBLE && activity.cardImage32.getVisibility() == View.INVISIBLE && activity.cardImage33.getVisibility() == View.INVISIBLE && activity.cardImage34.getVisibility() == View.INVISIBLE &&
                    activity.cardImage41.getVisibility() == View.INVISIBLE && activity.cardImage42.getVisibility() == View.INVISIBLE && activity.cardImage43.getVisibility() == View.INVISIBLE && activity.cardImage44.getVisibility() == View.INVISIBLE) {

                // Stores base minus now, which is the negative of the elapsed time. For example,
                // base 10,000 and now 70,000 give −60,000 ms.
                activity.pausedElapsed = activity.gameChronometer.getBase() - SystemClock.elapsedRealtime();
                activity.gameChronometer.stop();

                View view = activity.getLayoutInflater().inflate(R.layout.matching_game_dilaog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                LinearLayout linearLayout = view.findViewById(R.id.matchin_DilaogLinearLayoutID);
                Button noButtn = view.findViewById(R.id.mathc_game_dilog_no_ButtonID);
                Button yesButtn = view.findViewById(R.id.match_game_dilogyesButtonID);
                TextView dilogTextView = view.findViewById(R.id.match_dilaogTextID);
                TextView titleTextView = view.findViewById(R.id.match_titleTextID);

                linearLayout.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                dilogTextView.setTypeface(App.typeface);
                titleTextView.setTypeface(App.typeface);

                builder.setView(view);
                // The dialog is kept on the activity so that DialogButtonTouchListener can dismiss
                // it. It is created before the listeners are attached.
                activity.winDialog = builder.create();

                noButtn.setOnTouchListener(new DialogButtonTouchListener(activity, noButtn));
                yesButtn.setOnTouchListener(new YesButtonTouchListener(activity, yesButtn, noButtn));

                // Outside touches and back presses cannot close it, so only the two buttons leave
                // the dialog.
                activity.winDialog.setCanceledOnTouchOutside(false);
                activity.winDialog.setCancelable(false);
                // A transparent window background lets the layout's own drawable background show
                // as the visible frame.
                activity.winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // show is skipped while the activity is finishing, but the sizing below still
                // runs.
                if (!activity.isFinishing()) {
                    activity.winDialog.show();
                }

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                activity.displayWidth = displayMetrics.widthPixels;
                activity.displayHeight = displayMetrics.heightPixels;

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(activity.winDialog.getWindow().getAttributes());
                // The window is sized to 80% of the width and 40% of the height. For example, a
                // 1080x2340 display gives 864x936, applied after the dialog is shown.
                int dialogWindowWidth = (int) (activity.displayWidth * 0.8f);
                int dialogWindowHeight = (int) (activity.displayHeight * 0.4f);

                layoutParams.width = dialogWindowWidth;
                layoutParams.height = dialogWindowHeight;

                activity.winDialog.getWindow().setAttributes(layoutParams);

            }
        }
    }
}
