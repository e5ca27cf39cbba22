/*
 * Exercises the games section of CustomView_PMSG_changeView and the two games it launches.
 * openSection reaches the section the way a user does, through MainActivity's games button, so the
 * intent's extra selects the games layout. The tests check that the mute toggle is stored in the
 * "game" SharedPreferences and read back by sections opened later, and that the two play buttons
 * share an 800 ms gate. They also check that the shooting game's thread stops at once under the
 * package check, and that saveHighScore keeps only a higher score, which the section shows again
 * after resuming.
 */
package com.talvano.shishushikkha.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import app.game.sprites.GameView;

/** The games section (high score, sound, game buttons) and the shooting game. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /** The games section as the launcher's games button opens it. */
    private ActivityController<CustomView_PMSG_changeView> openSection() {
        // A second of looper time keeps MainActivity's time gate from dropping the games click.
        ShadowLooper.idleMainLooper(1, SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.gameMainButtonID).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("গেমস", intent.getStringExtra("allviewone"));
        return Robolectric.buildActivity(CustomView_PMSG_changeView.class, intent).setup();
    }

    private static int icon(Activity a) {
        // The sound button's icon is identified by the drawable resource it was created from.
        return shadowOf(((ImageView) a.findViewById(R.id.game_soundbuttonID)).getDrawable()).getCreatedFromResId();
    }

    private static String score(Activity a) {
        return ((TextView) a.findViewById(R.id.game_highScoreId)).getText().toString();
    }

    @Test
    public void gamesSectionKeepsSoundAndOpensBothGames() {
        CustomView_PMSG_changeView section = openSection().get();
        assertEquals(View.VISIBLE, section.findViewById(R.id.games_main_Activity_LinearID).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.mathmatics_Activity_LinearID).getVisibility());
        assertEquals("সর্বোচ্চ স্কোর: 0", score(section));
        assertEquals(R.drawable.sound_on_icon, icon(section));

        section.findViewById(R.id.game_soundbuttonID).performClick();
        SharedPreferences prefs = section.getSharedPreferences("game", Activity.MODE_PRIVATE);
        // Reading with a default of false means the assertion fails unless true was actually
        // written.
        assertTrue(prefs.getBoolean("isMute", false));
        assertEquals(R.drawable.sound_off_icon, icon(section));
        // a section opened later reads the kept setting
        assertEquals(R.drawable.sound_off_icon, icon(openSection().get()));

        // Another second of looper time puts the play tap clear of the tap gate.
        ShadowLooper.idleMainLooper(1, SECONDS);
        section.findViewById(R.id.game_playButtonID).performClick();
        assertEquals(GameActivity.class.getName(),
                shadowOf(section).getNextStartedActivity().getComponent().getClassName());
        // the two play buttons share the 800 ms tap gate
        section.findViewById(R.id.memory_GameButtonPlayID).performClick();
        // The memory tap right after the play tap falls inside the gate and starts nothing.
        assertNull(shadowOf(section).getNextStartedActivity());
        // After 800 ms the gap equals the gate, and the next tap goes through.
        ShadowLooper.idleMainLooper(800, MILLISECONDS);
        section.findViewById(R.id.memory_GameButtonPlayID).performClick();
        assertEquals(Matcing_game2.class.getName(),
                shadowOf(section).getNextStartedActivity().getComponent().getClassName());

        section.findViewById(R.id.game_soundbuttonID).performClick();
        // The default is true here, so passing proves that false was written.
        assertFalse(prefs.getBoolean("isMute", true));
        assertEquals(R.drawable.sound_on_icon, icon(section));
    }

    @Test
    public void shootingGameDoesNotRunUnderThePackageCheck() throws Exception {
        CustomView_PMSG_changeView section = openSection().get();
        ShadowLooper.idleMainLooper(1, SECONDS);
        section.findViewById(R.id.game_playButtonID).performClick();
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(section).getNextStartedActivity()).setup().get();
        GameView view = game.gameView;
        View content = ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // The GameView is the activity's whole content view.
        assertSame(view, content);

        // startGame stops the game thread at once when the package check fails
        view.gameThread.join(2000);
        // join waits up to 2 s; isAlive being false shows the thread ended rather than the wait
        // running out.
        assertFalse(view.gameThread.isAlive());
        int y = view.player.y;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The sleep and four seconds of looper time give any loop time to consume the queued shot.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(4, SECONDS);
        // the touch queues a shot that no game loop ever takes: nothing moves, scores or ends
        assertEquals(1, view.player.queuedShots);
        assertEquals(y, view.player.y);
        assertTrue(view.bullets.isEmpty());
        assertEquals(0, view.score);
        assertFalse(view.gameOver);
        assertFalse(game.isFinishing());
    }

    @Test
    public void highScoreIsKeptOnlyWhenBeaten() throws Exception {
        ActivityController<CustomView_PMSG_changeView> controller = openSection();
        CustomView_PMSG_changeView section = controller.get();
        ShadowLooper.idleMainLooper(1, SECONDS);
        section.findViewById(R.id.game_playButtonID).performClick();
        GameActivity game = Robolectric.buildActivity(GameActivity.class,
                shadowOf(section).getNextStartedActivity()).setup().get();
        game.gameView.gameThread.join(2000);
        SharedPreferences prefs = section.getSharedPreferences("game", Activity.MODE_PRIVATE);

        // saveHighScore is what a game over runs; the score a game ends with is set here
        game.gameView.score = 0;
        game.gameView.saveHighScore();
        // A score of 0 writes nothing, so the key stays absent.
        assertFalse(prefs.contains("highscore"));
        game.gameView.score = 7;
        game.gameView.saveHighScore();
        game.gameView.score = 3;
        // 3 is below the kept 7 and leaves the stored value in place.
        game.gameView.saveHighScore();
        assertEquals(7, prefs.getInt("highscore", 0));

        // the section shows the kept score when the player comes back to it
        controller.pause().stop().restart().start().resume();
        assertEquals("সর্বোচ্চ স্কোর: 7", score(section));
    }
}
