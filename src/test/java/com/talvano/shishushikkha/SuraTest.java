/*
 * Covers the Sura screen: its list of lines, the text and sound that a line click brings up, the
 * Next and Previous buttons around the static App.suraIndex, and the back button. openFromMenu
 * sets 1000 ms clips, resets the index to 0, and opens the screen with the intent the menu's Sura
 * button starts. It returns the controller, so tests can drive the lifecycle afterwards. Tests
 * read the activity's fields directly to see the player, the index and the visible layouts.
 */
package com.talvano.shishushikkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads.main.App;

@RunWith(RobolectricTestRunner.class)
public class SuraTest {

    private static ActivityController<Sura> openFromMenu() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // suraIndex is static, so it is set to 0 here rather than trusting whatever value an
        // earlier screen left behind.
        App.suraIndex = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(R.id.suraMainButtonID).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Sura.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Sura.class, intent).setup();
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Next and Previous are driven by touch events, so a DOWN and an UP at the same point and
        // instant stand in for a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0));
    }

    private static void clickLine(Sura sura, int i) {
        ListView list = sura.suraListView;
        // Runs the list's item listener for row i with id 0, the same way a user tap would. The
        // row must already be laid out for getChildAt to return it.
        list.performItemClick(list.getChildAt(i), i, 0);
    }

    @Test
    public void linesTapShowsTextAndPlaysNextIsGatedBackImageFinishes() {
        Sura sura = openFromMenu().get();
        assertEquals("সূরা আল-ফাতেহা", sura.titleText.getText().toString());
        assertEquals(7, sura.suraListView.getAdapter().getCount());
        // Under the closed check the rows take the question/answer layout.
        TextView line = sura.suraListView.getChildAt(1).findViewById(R.id.general_quesTexID);
        // Row i shows the line numbered i, so row 1 carries the first line.
        assertEquals("আয়াত ১: আরবি", line.getText().toString());

        // A line click fills the pronunciation and meaning texts, swaps the start layout for the
        // scroll view, and starts a player.
        clickLine(sura, 1);
        assertEquals("আয়াত ১: উচ্চারণ", sura.pronunciationText.getText().toString());
        assertEquals("আয়াত ১: অর্থ", sura.meaningText.getText().toString());
        assertEquals(View.GONE, sura.firstLayout.getVisibility());
        assertEquals(View.VISIBLE, sura.scrollView.getVisibility());
        MediaPlayer player = sura.mediaPlayer;
        assertTrue(player.isPlaying());

        // Next stops the sound and shows the start text, but the closed check loads no sura.
        tap(sura.suraNextButton);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, sura.firstLayout.getVisibility());
        assertEquals(View.GONE, sura.scrollView.getVisibility());
        // After Next, App.suraIndex is 100 while the title and the seven rows stay those of the
        // first sura.
        assertEquals(100, App.suraIndex);
        assertEquals("সূরা আল-ফাতেহা", sura.titleText.getText().toString());
        assertEquals(7, sura.suraListView.getAdapter().getCount());
        assertTrue(sura.suraPreviousButton.isEnabled());

        sura.backButton.performClick();
        assertTrue(sura.isFinishing());
    }

    @Test
    public void suraIndexBoundsAndPlayerHandOver() {
        ActivityController<Sura> controller = openFromMenu();
        Sura sura = controller.get();
        // At the first sura Previous is disabled and its touches change nothing.
        assertFalse(sura.suraPreviousButton.isEnabled());
        tap(sura.suraPreviousButton);
        assertEquals(0, App.suraIndex);
        // The closed check throws the index out of range; Next then stays past its bound and
        // Previous steps back only to be thrown out again.
        tap(sura.suraNextButton);
        assertEquals(100, App.suraIndex);
        tap(sura.suraNextButton);
        assertEquals(100, App.suraIndex);
        tap(sura.suraPreviousButton);
        assertEquals(100, App.suraIndex);
        assertTrue(sura.suraPreviousButton.isEnabled());
        assertEquals("সূরা আল-ফাতেহা", sura.titleText.getText().toString());

        // A second line releases the first line's player; a clip played to its end is released.
        clickLine(sura, 0);
        MediaPlayer first = sura.mediaPlayer;
        clickLine(sura, 2);
        // END is the state of a released shadow player, so the first line's player was released
        // before the second one started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(sura.mediaPlayer.isPlaying());
        // Two seconds of looper time run past the 1 s clip, and completion nulls the player and
        // clears audioActive.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(sura.mediaPlayer);
        assertFalse(sura.audioActive);
        // A line whose sound cannot be opened still shows its text, and plays nothing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        clickLine(sura, 3);
        assertEquals("আয়াত ৩: উচ্চারণ", sura.pronunciationText.getText().toString());
        // With no media the text still updates, but no player is kept.
        assertNull(sura.mediaPlayer);

        // Leaving the screen puts the index back to the first sura.
        controller.pause().stop().destroy();
        assertEquals(0, App.suraIndex);
    }
}
