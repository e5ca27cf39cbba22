/*
 * Drives the numbers, poems and rhymes screen under Robolectric, reaching it through the menu's
 * own click handler or with a hand-built intent. menuIntent builds a fresh MainActivity, moves the
 * shadow clock on, clicks one menu button and returns the intent that click started. tap and swipe
 * dispatch raw touch events, because the pager buttons and the pager react to touches rather than
 * to performClick. fragment pulls the KobitaFragment out of the pager's first page listener, so
 * each test can inspect that fragment's player and adapter. Tests that play clips first give the
 * shadow player a 1000 ms clip length so that clips start and end on a known schedule.
 */
package com.talvano.shishushikkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.ads.main.App;
import app.ads.main.ButtonGridAdapter;
import app.ads.main.KobitaFragment;

@RunWith(RobolectricTestRunner.class)
public class KobitaAndRhymesActivityTest {

    private static Intent menuIntent(int buttonId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu drops a tap that comes within 800 ms of the last accepted one, so the clock is
        // moved a second forward first. Without this the click could start nothing, and
        // getNextStartedActivity would return null.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.findViewById(buttonId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // The event is placed at (1, 1), inside the view's bounds. Down time and event time are
        // the same instant, so a DOWN followed by an UP reads as a plain tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, 1f, 0));
    }

    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
    }

    /** The fragment on screen, reached through the page listener it gave the pager. */
    private static KobitaFragment fragment(ViewPager pager) throws Exception {
        // Assumes the fragment's listener is the first one added to the pager and that it is an
        // inner class. this$0 is the field Java gives an inner class for its enclosing instance,
        // so reading it yields the fragment.
        Object listener = pager.mOnPageChangeListeners.get(0);
        Field outer = listener.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (KobitaFragment) outer.get(listener);
    }

    private static void swipe(View pager) {
        long t = SystemClock.uptimeMillis();
        // Pressing at x 500 and lifting at x 50 drags leftward, which turns the pager one page
        // forward. On the last page it changes nothing, which the loop in pagerEndsAndClipEnd
        // relies on.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 100f, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50f, 100f, 0));
    }

    @Test
    public void numbersShowFiftyBengaliThenEnglishAndTapIsGated() {
        // The number button puts "number" in the "button" extra, and that value selects the number
        // grid.
        Intent intent = menuIntent(R.id.numberMainButtonId);
        assertEquals("number", intent.getStringExtra("button"));
        KobitaAndRhymesActivity activity =
                Robolectric.buildActivity(KobitaAndRhymesActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridViewfor_number_Id);
        assertEquals(50, grid.getAdapter().getCount());
        // While the language is Bengali, the first of the 50 cells shows a Bengali digit, and the
        // number tab is disabled because it is the active tab.
        assertEquals("১", ((Button) grid.getChildAt(0)).getText().toString());
        assertFalse(activity.numberTab.isEnabled());

        // The rhyme tab sets App.language to 1 and rebuilds the grid with English digits. It also
        // swaps which tab is disabled, so only the inactive tab can be pressed.
        activity.rhymeTab.performClick();
        ShadowLooper.idleMainLooper();
        // The grid is looked up again because the tab switch may put a new view in place, and the
        // old reference would show stale labels.
        grid = activity.findViewById(R.id.gridViewfor_number_Id);
        assertEquals(1, App.language);
        assertEquals(50, grid.getAdapter().getCount());
        assertEquals("1", ((Button) grid.getChildAt(0)).getText().toString());
        assertFalse(activity.rhymeTab.isEnabled());
        assertTrue(activity.numberTab.isEnabled());

        // The package-name check stays closed: no player is made and the tap ends quietly.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        grid.getChildAt(4).performClick();
        // The adapter's mediaPlayer field stays null, which shows that a click on cell 4 builds no
        // player.
        assertNull(((ButtonGridAdapter) grid.getAdapter()).mediaPlayer);
    }

    @Test
    public void poemsPagerDotsPlayPauseAndRhymesTab() throws Exception {
        // Every clip the shadow player opens reports a 1000 ms length with no preparation delay,
        // so play starts at once and the clip completes one second of looper time later.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The poems button is gated: it sends no "button" extra, and the screen fails on it.
        Intent intent = menuIntent(R.id.kobi_mainBUttonID);
        assertNull(intent.getStringExtra("button"));
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(KobitaAndRhymesActivity.class, intent).setup());

        // A copy of the menu intent with "button" set to "kobita" gets past the null extra. That
        // value opens the poems pager, which has ten pages and one dot per page.
        KobitaAndRhymesActivity activity = Robolectric.buildActivity(KobitaAndRhymesActivity.class,
                new Intent(intent).putExtra("button", "kobita")).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPagerId);
        LinearLayout dots = activity.findViewById(R.id.dotsLayoutId);
        assertEquals(10, dots.getChildCount());
        int black = activity.getResources().getColor(R.color.black);
        // The dot for the current page is drawn in black, so dot 0 is black on the first page.
        assertEquals(black, ((TextView) dots.getChildAt(0)).getCurrentTextColor());

        KobitaFragment fragment = fragment(pager);
        Button play = activity.findViewById(R.id.kobitaPlayButtonId);
        // The first click creates the player and starts it; idling the looper lets the start take
        // effect before the state is checked.
        play.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.mediaPlayer.isPlaying());
        // While audio runs, the button shows R.drawable.play; after a pause it shows
        // R.drawable.pause. A third click resumes the same player rather than making a new one.
        assertEquals(R.drawable.play, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertFalse(fragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(play.getBackground()).getCreatedFromResId());
        play.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());

        // Next turns the page, moves the dot and stops the page's audio.
        tap(activity.findViewById(R.id.nextbtnId));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(black, ((TextView) dots.getChildAt(1)).getCurrentTextColor());
        // The same fragment serves the new page, and a page change clears its player field to
        // null.
        assertNull(fragment.mediaPlayer);
        // A page whose clip cannot be opened plays nothing, and Play stays ready to try again.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        play.performClick();
        assertNull(fragment.mediaPlayer);
        // With playerActive false, the next Play starts a fresh attempt instead of toggling a
        // player that does not exist.
        assertFalse(fragment.playerActive);

        // The second tab shows the rhymes, still ten pages.
        activity.rhymeTab.performClick();
        assertEquals(1, App.language);
        // The tab switch replaces the fragment, so the pager and the fragment are both fetched
        // again before the adapter's category and its ten pages are checked.
        pager = activity.findViewById(R.id.viewPagerId);
        assertEquals("rhymes", fragment(pager).pagerAdapter.category);
        assertEquals(10, fragment(pager).pagerAdapter.getCount());
    }

    @Test
    public void pagerEndsAndClipEnd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        KobitaAndRhymesActivity activity = Robolectric.buildActivity(KobitaAndRhymesActivity.class,
                menuIntent(R.id.kobi_mainBUttonID).putExtra("button", "kobita")).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPagerId);
        View prev = activity.findViewById(R.id.prebtnId), next = activity.findViewById(R.id.nextbtnId);
        tap(prev);
        // On page 0, Previous has no page to go back to and the pager stays put.
        assertEquals(0, pager.getCurrentItem());
        // Under the closed check, any page past the first hides both buttons.
        tap(next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, prev.getVisibility());
        assertEquals(View.GONE, next.getVisibility());
        // Starting from page 1, eight swipes reach page 9, the last page, and the ninth swipe
        // finds nothing further. On the last page both buttons are disabled.
        for (int i = 0; i < 9; i++) {
            swipe(pager);
        }
        assertEquals(9, pager.getCurrentItem());
        assertFalse(next.isEnabled());
        assertFalse(prev.isEnabled());

        // A clip played to its end releases the player; Play then starts the page's clip anew.
        KobitaFragment fragment = fragment(pager);
        Button play = activity.findViewById(R.id.kobitaPlayButtonId);
        play.performClick();
        // Idling 2 s runs the looper past the 1 s clip, so the completion handler releases the
        // player, nulls the field and clears playerActive.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(fragment.mediaPlayer);
        assertFalse(fragment.playerActive);
        play.performClick();
        ShadowLooper.idleMainLooper();
        // The field was null, so this click builds a new player for the current page rather than
        // resuming an old one.
        assertTrue(fragment.mediaPlayer.isPlaying());
    }
}
