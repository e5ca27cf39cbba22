/*
 * Robolectric tests of the week, month and season screen, reached from the launcher through the
 * introductions hub. It has a header text, three parallel lists and a separate list for the ekok
 * tab; the clip names tie the first list to Bangla audio, the second to English and the third to
 * arbi. Each tab button swaps the header and the lists' contents, a tap on any row plays its clip
 * through one shared player field, and back stops the sound and finishes. The fake player is told
 * in @Before that every clip lasts one second.
 */
package com.talvano.shishushikkha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvano.shishushikkha.MainActivity;
import com.talvano.shishushikkha.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Week_month_sessonTest {

    @Before
    public void sound() {
        // Every source lasts 1000 ms with no preparation delay, so a clip runs to its end after
        // one second of looper time; the fake player rejects sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens the screen as a user does: main menu's introductions, then the hub's week button. */
    static Week_month_sesson open() throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.porichitMainButtonID, R.id.week_month_sessionID}) {
            // Clicks come a second of clock time apart.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            from.findViewById(id).performClick();
            Intent sent = shadowOf(from).getNextStartedActivity();
            // Builds the activity named by the sent intent, from that intent.
            from = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup().get();
        }
        ShadowLooper.idleMainLooper();
        // Fails with a ClassCastException if the week button started any other screen.
        return (Week_month_sesson) from;
    }

    static String row(ListView list, int pos, int textId) {
        // Idling first lets a list whose contents just changed lay out its rows so getChildAt
        // finds them; child index equals position only while the list is at its top.
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getChildAt(pos).findViewById(textId)).getText().toString();
    }

    static void tapItem(ListView list, int pos) {
        // The position doubles as the item id.
        list.performItemClick(list.getChildAt(pos), pos, pos);
    }

    @Test
    public void tabsSwitchListsAndTapsPlay() throws Exception {
        Week_month_sesson w = open();
        Resources res = w.getResources();
        TextView title = w.getActionBar().getCustomView().findViewById(R.id.rainbou_titleId);
        assertEquals(res.getString(R.string.week_action_title), title.getText().toString());
        // The week tab is the one shown on opening.
        assertEquals(res.getString(R.string.soptaher_name), w.headerText.getText().toString());
        assertEquals(7, w.firstListView.getCount());
        // The second list's rows show the English week names.
        assertEquals(res.getStringArray(R.array.week_english_name)[2], row(w.secondListView, 2, R.id.week_day_list_item_TextID));
        tapItem(w.firstListView, 2);
        // Row 2 of the first list plays bangla_week_audio3.
        assertEquals(R.raw.bangla_week_audio3, shadowOf(w.mediaPlayer).getSourceResId());
        assertTrue(w.mediaPlayer.isPlaying());

        w.monthButton.performClick();
        assertEquals(res.getString(R.string.maser_name), w.headerText.getText().toString());
        // The month tab gives the second list 12 rows and fills the third with arbi month names.
        assertEquals(12, w.secondListView.getCount());
        assertEquals(res.getStringArray(R.array.arbi_month_name_array)[1], row(w.thirdListView, 1, R.id.week_day_list_item_TextID));
        tapItem(w.secondListView, 1);
        // Taps follow the tab: row 1 of the second list now plays an English month clip.
        assertEquals(R.raw.english_month_audio2, shadowOf(w.mediaPlayer).getSourceResId());

        w.sessionButton.performClick();
        assertEquals(res.getString(R.string.ritur_name), w.headerText.getText().toString());
        // Seasons give the third list 6 rows, and its last row plays arbi_ritu_audio6.
        assertEquals(6, w.thirdListView.getCount());
        tapItem(w.thirdListView, 5);
        assertEquals(R.raw.arbi_ritu_audio6, shadowOf(w.mediaPlayer).getSourceResId());

        w.ekokButton.performClick();
        assertEquals(res.getString(R.string.ekoker_name), w.headerText.getText().toString());
        // The ekok tab hides the first and third list layouts and shows only its own list, one row
        // per question with the answer text in each.
        assertEquals(View.GONE, w.listLayout1.getVisibility());
        assertEquals(View.GONE, w.listLayout3.getVisibility());
        assertEquals(View.VISIBLE, w.akokListView.getVisibility());
        assertEquals(res.getStringArray(R.array.ekok_question_array).length, w.akokListView.getCount());
        assertEquals(res.getStringArray(R.array.ekok_answer_array)[0], row(w.akokListView, 0, R.id.ekok_answer_list_item_TextID));

        // The player is held here so its state can still be checked after back.
        MediaPlayer player = w.mediaPlayer;
        w.getActionBar().getCustomView().findViewById(R.id.backbuttonId).performClick();
        // Back stopped the clip the season tap started.
        assertFalse(player.isPlaying());
        assertTrue(w.isFinishing());
    }

    @Test
    public void aTapCutsThePlayingClipAndItsEndFreesThePlayer() throws Exception {
        Week_month_sesson w = open();
        tapItem(w.firstListView, 0);
        MediaPlayer first = w.mediaPlayer;
        tapItem(w.thirdListView, 4);
        // Tapping another list ended the first player before a new one started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.arbi_week_audio5, shadowOf(w.mediaPlayer).getSourceResId());
        // Both the player and the screen's isPlaying flag report playback.
        assertTrue(w.mediaPlayer.isPlaying() && w.isPlaying);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the clip's full second the completion cleared both the player and the flag.
        assertNull(w.mediaPlayer);
        assertFalse(w.isPlaying);
        tapItem(w.firstListView, 6);
        // A later tap builds a fresh player and plays again.
        assertEquals(R.raw.bangla_week_audio7, shadowOf(w.mediaPlayer).getSourceResId());
        assertTrue(w.mediaPlayer.isPlaying());
    }
}
