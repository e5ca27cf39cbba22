/*
 * Opens the memory game the way a user does, from the launcher through the games section to the
 * memory button, and checks what it does while the package check fails. App.countdownSeconds is a
 * static field, so a value left by an earlier test would carry over; open sets it back before each
 * round. The tests read the countdown text and confirm that every card stays disabled and blank.
 * They toggle sound from the options menu and run MatchingBoardRefresher by hand to show that
 * muting stops any player from being made. The last test checks that restart is refused within ten
 * seconds of a round.
 */
package com.talvano.shishushikkha.Game;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvano.shishushikkha.CustomView_PMSG_changeView;
import com.talvano.shishushikkha.MainActivity;
import com.talvano.shishushikkha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ads.main.App;
import app.game.sprites.MatchingBoardRefresher;

/** The memory game, opened from the games section, with the package check in force. */
@RunWith(RobolectricTestRunner.class)
public class Matcing_game2Test {
    /**
     * The sixteen card views of the 4 by 4 board, in row then column order.
     */
    private static final int[] CARDS = {R.id.iv_11, R.id.iv_12, R.id.iv_13, R.id.iv_14, R.id.iv_21, R.id.iv_22,
            R.id.iv_23, R.id.iv_24, R.id.iv_31, R.id.iv_32, R.id.iv_33, R.id.iv_34, R.id.iv_41, R.id.iv_42,
            R.id.iv_43, R.id.iv_44};

    private Matcing_game2 open() {
        App.countdownSeconds = 6; // as a fresh process has it
        // A second of looper time keeps the launcher's time gate from dropping the games click.
        ShadowLooper.idleMainLooper(1, SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.gameMainButtonID).performClick();
        Intent games = shadowOf(main).getNextStartedActivity();
        CustomView_PMSG_changeView section = Robolectric.buildActivity(CustomView_PMSG_changeView.class, games).setup().get();
        section.findViewById(R.id.memory_GameButtonPlayID).performClick();
        Intent intent = shadowOf(section).getNextStartedActivity();
        return Robolectric.buildActivity(Matcing_game2.class, intent).setup().get();
    }

    private static int countdown(Matcing_game2 game) {
        // The countdown view holds a bare integer, so the parse fails if it shows anything else.
        return Integer.parseInt(((TextView) game.findViewById(R.id.mathcing_threadTextId)).getText().toString());
    }

    /** Every card is locked against taps and shows no picture. */
    private static void assertCardsClosed(Matcing_game2 game) {
        for (int id : CARDS) {
            ImageView card = game.findViewById(id);
            assertFalse(card.isEnabled());
            assertNull(card.getDrawable());
        }
    }

    @Test
    public void previewNeverEndsUnderThePackageCheck() {
        Matcing_game2 game = open();
        View bar = game.getActionBar().getCustomView();
        assertEquals("স্মৃতি পরীক্ষা", ((TextView) bar.findViewById(R.id.rainbou_titleId)).getText().toString());
        assertEquals(5, countdown(game));
        // the check stops the round before any face is shown and before the lock step is set
        assertCardsClosed(game);

        ImageView card = game.findViewById(R.id.iv_23);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(8, SECONDS);
        // past the six seconds, nothing locks the cards and the countdown runs on below zero
        assertTrue(countdown(game) < 0);
        assertEquals(View.VISIBLE, game.findViewById(R.id.mathcing_threadTextId).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.chronometer).getVisibility());
        assertCardsClosed(game);
        assertNull(game.winDialog);

        MenuItem sound = shadowOf(game).getOptionsMenu().findItem(R.id.actionba_volume_menuId);
        assertTrue(game.onOptionsItemSelected(sound));
        assertTrue(game.soundMuted);
        assertEquals(R.drawable.sound_off_icon, shadowOf(sound.getIcon()).getCreatedFromResId());
        // muted, the result of a pair, matching or not, makes no player at all
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The refresher is run directly to judge a pair, with no cards having been turned.
        new MatchingBoardRefresher(game).run();
        assertNull(game.mediaPlayer);
        game.secondValue = 102;
        // A different secondValue gives the refresher a second pair to judge while muted.
        new MatchingBoardRefresher(game).run();
        assertNull(game.mediaPlayer);
        assertTrue(game.onOptionsItemSelected(sound));
        assertFalse(game.soundMuted);
        assertEquals(R.drawable.sound_on_icon, shadowOf(sound.getIcon()).getCreatedFromResId());

        bar.findViewById(R.id.backbuttonId).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void restartIsRefusedWithinTenSecondsOfARound() {
        Matcing_game2 game = open();
        ShadowLooper.idleMainLooper(6, SECONDS);
        // Six seconds into the round the restart item is refused and returns false.
        assertFalse(shadowOf(game).clickMenuItem(R.id.actionbar_Restart_menuId));
        assertTrue(countdown(game) < 2);

        // After 6 + 4 = 10 s of looper time the restart is accepted.
        ShadowLooper.idleMainLooper(4, SECONDS);
        game.pickStep = 2; // one card of a pair turned over
        assertTrue(shadowOf(game).clickMenuItem(R.id.actionbar_Restart_menuId));
        ShadowLooper.idleMainLooper();
        // the new round starts with a first pick
        assertEquals(1, game.pickStep);
        // the new round counts down from the start again, still without faces
        assertEquals(5, countdown(game));
        assertCardsClosed(game);
        // the restarted round stamps the gate anew
        ShadowLooper.idleMainLooper(9, SECONDS);
        // Nine seconds after the restart, and 19 s after the first round, the item is refused, so
        // the restart renewed the gate's stamp.
        assertFalse(shadowOf(game).clickMenuItem(R.id.actionbar_Restart_menuId));
        assertTrue(countdown(game) < 0);
    }
}
