/*
 * Robolectric tests of the introduction picture gallery, opened as a user reaches it: launcher,
 * the introductions hub, then one gallery button. gallery() follows each started intent to the
 * next activity, and picture() and tapItem() reach a grid cell by position. The media player is
 * Robolectric's fake, told in the @Before step that every clip lasts one second. The animal
 * gallery shows pictures and plays a clip per tap; the fish gallery only moves the mark.
 */
package com.talvano.shishushikkha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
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

@RunWith(RobolectricTestRunner.class)
public class Porichiti_GellaryViewTest {

    @Before
    public void sound() {
        // Every data source gets a 1000 ms duration and no preparation delay, so clips start at
        // once and end after one second of looper time; without info for a source the fake player
        // rejects it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Opens a gallery as a user does: main menu's introductions, then the hub's button. */
    static Porichiti_GellaryView gallery(int button) throws Exception {
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.porichitMainButtonID, button}) {
            // Each click comes a second of clock time after the last.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            from.findViewById(id).performClick();
            Intent sent = shadowOf(from).getNextStartedActivity();
            // Builds whichever activity the sent intent names, loading its class by name, with
            // that intent as its own.
            from = Robolectric.buildActivity(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent).setup().get();
        }
        ShadowLooper.idleMainLooper();
        // Fails with a ClassCastException if the hub's button started any other activity.
        return (Porichiti_GellaryView) from;
    }

    static ImageView picture(Porichiti_GellaryView g, int pos) {
        // getChildAt counts visible children, which match adapter positions only while the grid
        // sits at its top, as it does right after opening.
        return g.gridView.getChildAt(pos).findViewById(R.id.porichiti_item_imageID);
    }

    static void tapItem(Porichiti_GellaryView g, int pos) {
        // The position doubles as the item id.
        g.gridView.performItemClick(g.gridView.getChildAt(pos), pos, pos);
    }

    @Test
    public void animalGalleryShowsNamesPlaysMarksAndGoesBack() throws Exception {
        Porichiti_GellaryView g = gallery(R.id.animalButtonID);
        TextView title = g.getActionBar().getCustomView().findViewById(R.id.rainbou_titleId);
        assertEquals("পশুপাখি", title.getText().toString());
        // The animal grid holds 18 cells.
        assertEquals(18, g.gridView.getCount());
        View cell = g.gridView.getChildAt(3);
        assertEquals(g.getResources().getStringArray(R.array.animal_name_array)[3],
                ((TextView) cell.findViewById(R.id.porichiti_item_banglaTextID)).getText().toString());
        assertEquals(g.getResources().getStringArray(R.array.animal_English_name_array)[3],
                ((TextView) cell.findViewById(R.id.porichiti_item_englishTextID)).getText().toString());
        // Cell 3's picture was created from the elephants drawable.
        assertEquals(R.drawable.elephants, shadowOf(picture(g, 3).getDrawable()).getCreatedFromResId());

        tapItem(g, 3);
        // Position 3 plays the clip named animal_audio4, and it starts at once.
        assertEquals(R.raw.animal_audio4, shadowOf(g.mediaPlayer).getSourceResId());
        assertTrue(g.mediaPlayer.isPlaying());
        // Only the tapped picture gets the selected background object; its neighbour keeps the
        // normal one.
        assertSame(g.selectedBackground, picture(g, 3).getBackground());
        assertSame(g.normalBackground, picture(g, 2).getBackground());

        g.getActionBar().getCustomView().findViewById(R.id.backbuttonId).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void nextTapMovesMarkAndSoundAndGatedGalleryStaysSilent() throws Exception {
        Porichiti_GellaryView g = gallery(R.id.animalButtonID);
        tapItem(g, 0);
        MediaPlayer first = g.mediaPlayer;
        tapItem(g, 1);
        // The second tap released the first player, leaving it in the END state, before starting a
        // new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.animal_audio2, shadowOf(g.mediaPlayer).getSourceResId());
        assertSame(g.normalBackground, picture(g, 0).getBackground());
        assertSame(g.selectedBackground, picture(g, 1).getBackground());
        // The clip's end frees the player.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(g.mediaPlayer);

        // The fish gallery (check closed) opens with nothing marked, no pictures and no sound.
        Porichiti_GellaryView fish = gallery(R.id.fish_buttonID);
        // Ten fish cells, with names still filled in from fish_name_array.
        assertEquals(10, fish.gridView.getCount());
        assertEquals(fish.getResources().getStringArray(R.array.fish_name_array)[1],
                ((TextView) fish.gridView.getChildAt(1).findViewById(R.id.porichiti_item_banglaTextID)).getText().toString());
        // This gallery sets no picture drawable.
        assertNull(picture(fish, 1).getDrawable());
        assertSame(fish.normalBackground, picture(fish, 1).getBackground());
        tapItem(fish, 1);
        // The tap moves the mark but creates no player.
        assertNull(fish.mediaPlayer);
        assertSame(fish.selectedBackground, picture(fish, 1).getBackground());
    }
}
