/*
 * Drives the letter-grid screen end to end: each test starts MainActivity, clicks a menu button,
 * takes the intent that click fires and builds CustomViewForAllbutton from it. The first test
 * checks the vowel grid. It also checks that a tap makes no MediaPlayer while the package-name
 * check is closed, and that back stops playback and finishes. The second test checks how many
 * letters and clips each menu entry sends, the 500 ms tap gate shared across the whole grid, and
 * that the Arabic screen keeps its ad box hidden.
 */
package com.talvano.shishushikkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomViewForAllbuttonTest {

    /** Clicks a menu button of the launcher and returns the intent it sends. */
    private static Intent menuIntent(int buttonId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moving the clock on a second keeps the launcher's time gate from dropping this click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(buttonId).performClick();
        // getNextStartedActivity hands back the intent the click fired, or null if it opened
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void vowelGridShowsLettersTapIsGatedAndBackStopsSoundAndFinishes() {
        // Every clip the shadow player loads reports a 1000 ms duration, so MediaPlayer.create on
        // R.raw.soro1 below gets playable media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Intent intent = menuIntent(R.id.sorbono_mainButtonID);
        assertEquals(CustomViewForAllbutton.class.getName(), intent.getComponent().getClassName());
        CustomViewForAllbutton activity =
                Robolectric.buildActivity(CustomViewForAllbutton.class, intent).setup().get();

        TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.rainbou_titleId);
        assertEquals("স্বরবর্ণ", title.getText().toString());
        GridView grid = activity.findViewById(R.id.gridViewId);
        assertEquals(11, grid.getAdapter().getCount());
        Button first = (Button) grid.getChildAt(0);
        assertEquals("অ", first.getText().toString());

        // With the package-name check closed no player is made, and the tap ends quietly.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        first.performClick();
        assertEquals(null, activity.adapter.mediaPlayer);

        // Back stops a clip still sounding, then finishes.
        MediaPlayer player = MediaPlayer.create(activity, R.raw.soro1);
        player.start();
        // The running player is planted in the adapter's field so that onBackPressed finds a clip
        // still sounding.
        activity.adapter.mediaPlayer = player;
        activity.onBackPressed();
        assertFalse(player.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSendsAsManyClipsAsLettersTapGateAndArabicScreenWithoutAds() {
        int[] buttons = {R.id.sorbono_mainButtonID, R.id.benjonBorno_mainbuttonID,
                R.id.alphabet_mainbuttonID, R.id.arbi_horof_mainbutttonID};
        int[] sizes = {11, 39, 26, 29};
        Intent intent = null;
        for (int i = 0; i < buttons.length; i++) {
            intent = menuIntent(buttons[i]);
            // Each entry sends parallel arrays with one letter and one clip per grid cell, for
            // example 39 of each for benjonBorno.
            assertEquals(sizes[i], intent.getStringArrayExtra("data").length);
            assertEquals(sizes[i], intent.getIntArrayExtra("audio").length);
        }
        // intent now holds the last one sent, which is the Arabic entry's.
        assertEquals("আরবি হরফ", intent.getStringExtra("title"));
        CustomViewForAllbutton arabic =
                Robolectric.buildActivity(CustomViewForAllbutton.class, intent).setup().get();
        // No banner is asked for on the Arabic screen, so no fallback banner joins its hidden box.
        assertEquals(View.GONE, arabic.adsContainer.getVisibility());
        assertEquals(null, arabic.banner3D.getParent());

        // One tap per 500 ms over the whole grid: a tap inside the window is dropped, the next
        // one after it is taken again.
        GridView grid = arabic.findViewById(R.id.gridViewId);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        grid.getChildAt(0).performClick();
        // taken is the elapsedRealtime the adapter stamped for the accepted tap.
        long taken = arabic.adapter.lastClickTime;
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        grid.getChildAt(1).performClick();
        // A tap 400 ms after that stamp is inside the window, so the stamp does not move.
        assertEquals(taken, arabic.adapter.lastClickTime);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        grid.getChildAt(1).performClick();
        // At 400 + 100 = 500 ms the tap is taken, so a gap of exactly 500 ms already passes the
        // gate.
        assertEquals(taken + 500, arabic.adapter.lastClickTime);

        // The title bar's back image closes the Arabic screen directly.
        arabic.getActionBar().getCustomView().findViewById(R.id.backbuttonId).performClick();
        assertTrue(arabic.isFinishing());
    }
}
