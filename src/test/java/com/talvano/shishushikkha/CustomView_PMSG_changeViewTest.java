/*
 * Walks the CustomView_PMSG_changeView hub and the screens it opens, with the package-name check
 * closed as it is under test. The helpers chain: hub opens the launcher and clicks a menu button,
 * and click waits a second past the tap gate before tapping. tap clicks at once and returns the
 * next started intent, or null when nothing opened. start builds whichever activity that intent
 * names. The tests check which layout each hub mode shows, which buttons send intents and with
 * which extras, the story screens, the single working times table, and how the 800 ms gates stamp
 * their time.
 */
package com.talvano.shishushikkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.talvano.shishushikkha.view.Porichiti_GellaryView;
import com.talvano.shishushikkha.view.Week_month_sesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomView_PMSG_changeViewTest {

    /** Opens a hub section through the main menu's button. */
    static CustomView_PMSG_changeView hub(int menuButton) throws Exception {
        return (CustomView_PMSG_changeView) start(click(Robolectric.buildActivity(MainActivity.class).setup().get(), menuButton));
    }

    /** Waits out the tap gate, then taps. */
    static Intent click(Activity from, int id) {
        // One second is past the hub's 800 ms gate, so an earlier tap cannot cause this one to be
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return tap(from, id);
    }

    static Intent tap(Activity from, int id) {
        from.findViewById(id).performClick();
        // The intent is taken off the shadow's queue; null means the tap opened nothing, which is
        // how the tests tell a dropped or inert tap.
        return shadowOf(from).getNextStartedActivity();
    }

    static Activity start(Intent sent) throws Exception {
        // A null intent passes straight through, so callers can assert that a button opened
        // nothing.
        if (sent == null) return null;
        // The class is resolved from the intent's component name, so one helper can open any
        // screen the app routes to.
        Class<? extends Activity> type = Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, sent).setup().get();
        // Idling runs work the new activity posted during setup, before the test reads its views.
        ShadowLooper.idleMainLooper();
        return a;
    }

    static String title(Activity a) {
        return ((TextView) a.getActionBar().getCustomView().findViewById(R.id.rainbou_titleId)).getText().toString();
    }

    @Test
    public void introductionsOpenTheirScreensWithTheCheckClosed() throws Exception {
        CustomView_PMSG_changeView hub = hub(R.id.porichitMainButtonID);
        Resources res = hub.getResources();
        assertEquals("পরিচিতি", title(hub));
        assertEquals(View.VISIBLE, hub.porichitiLayout.getVisibility());
        assertEquals(View.GONE, hub.sotogoloLayout.getVisibility());
        assertEquals(View.GONE, hub.mathLayout.getVisibility());
        assertEquals(View.GONE, hub.gamesLayout.getVisibility());

        // General knowledge: the other mode key matches no mode, so the screen stays blank.
        Activity general = start(click(hub, R.id.sadharonganID));
        assertTrue(general instanceof Sgolpo_namota_GenKnow_CustomActivity);
        // This mode sets no custom title bar, so getCustomView is null.
        assertNull(general.getActionBar().getCustomView());
        for (int id : new int[]{R.id.listViewGeneral_Knwl_ID, R.id.sotogolLinear_Lay_ID, R.id.namota_activity_linearID}) {
            assertEquals(View.GONE, general.findViewById(id).getVisibility());
        }

        assertTrue(start(click(hub, R.id.week_month_sessionID)) instanceof Week_month_sesson);
        // The fruits and electronics buttons start no activity.
        assertNull(click(hub, R.id.fruitsButtonID));
        assertNull(click(hub, R.id.electronicsButtonID));

        Intent animals = click(hub, R.id.animalButtonID);
        assertEquals(Porichiti_GellaryView.class.getName(), animals.getComponent().getClassName());
        assertEquals("পশুপাখি", animals.getStringExtra("porichiti_title"));
        // Animals carry 18 images and 18 clips; index 17 is the last one and matches
        // animal_audio18.
        assertEquals(18, animals.getIntArrayExtra("porichiti_image").length);
        assertEquals(R.raw.animal_audio18, animals.getIntArrayExtra("porichiti_audio")[17]);
        assertEquals(res.getStringArray(R.array.animal_English_name_array)[17], animals.getStringArrayExtra("porichiti_eng_nameArray")[17]);

        // Pairs of button id and the name array that button should send: fish first, then flower.
        int[] extras = {R.id.fish_buttonID, R.array.fish_name_array, R.id.flowerButtonID, R.array.flower_name_array};
        String[] titles = {"মাছ", "ফুল"};
        for (int i = 0; i < 2; i++) {
            Intent sent = click(hub, extras[2 * i]);
            assertEquals(Porichiti_GellaryView.class.getName(), sent.getComponent().getClassName());
            assertEquals(titles[i], sent.getStringExtra("porichiti_title"));
            // Fish and flower send names only, with no image or audio arrays.
            assertFalse(sent.hasExtra("porichiti_image"));
            assertFalse(sent.hasExtra("porichiti_audio"));
            assertEquals(res.getStringArray(extras[2 * i + 1])[0], sent.getStringArrayExtra("porichiti_bang_nameArray")[0]);
        }
    }

    @Test
    public void storiesOpenInTheStoryScreenButStoryFive() throws Exception {
        CustomView_PMSG_changeView hub = hub(R.id.sotogolpo_MainButtonID);
        assertEquals("ছোট গল্প", title(hub));
        assertEquals(View.VISIBLE, hub.sotogoloLayout.getVisibility());
        assertEquals(View.GONE, hub.porichitiLayout.getVisibility());
        int[] buttons = {R.id.sotogolpoId1, R.id.sotogolpoId2, R.id.sotogolpoId3, R.id.sotogolpoId4, R.id.sotogolpoId5, R.id.sotogolpoId6};
        int[] titles = {R.string.sotgolpo1, R.string.sotgolpo2, R.string.sotgolpo3, R.string.sotgolpo4, R.string.sotgolpo5, R.string.sotgolpo6};
        int[] texts = {R.string.twoidur, R.string.soto_golpo_ma_pakhi, R.string.soto_golpo_seyaler_chalaki,
                R.string.soto_golpo_jhunJuni_sagol_sana, R.string.soto_golopo_kalej_pakhi, R.string.soto_golop_dud_pithar_gas};
        Activity story = null;
        for (int i = 0; i < 6; i++) {
            story = start(click(hub, buttons[i]));
            // Story five, at index 4, opens nothing, so start returns null and the loop skips its
            // checks.
            if (i == 4) {
                assertNull(story);
                continue;
            }
            assertEquals(hub.getString(titles[i]), title(story));
            assertEquals(View.VISIBLE, story.findViewById(R.id.sotogolLinear_Lay_ID).getVisibility());
            assertEquals(View.GONE, story.findViewById(R.id.listViewGeneral_Knwl_ID).getVisibility());
            assertEquals(hub.getString(texts[i]), ((TextView) story.findViewById(R.id.golpo_textId)).getText().toString());
        }
        // story here is the sixth story's screen, the last one opened.
        story.getActionBar().getCustomView().findViewById(R.id.backbuttonId).performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void mathsOpensTableTwoOnlyAndNoDrill() throws Exception {
        CustomView_PMSG_changeView hub = hub(R.id.math_mainButtonID);
        assertEquals(View.VISIBLE, hub.mathLayout.getVisibility());
        assertEquals(View.GONE, hub.gamesLayout.getVisibility());
        for (int id : new int[]{R.id.sumId, R.id.subId, R.id.mulId, R.id.divId}) {
            // None of the four arithmetic buttons sends an intent.
            assertNull(click(hub, id));
        }
        Sgolpo_namota_GenKnow_CustomActivity tables = (Sgolpo_namota_GenKnow_CustomActivity) start(click(hub, R.id.namotaId));
        assertEquals("নামতা", title(tables));
        assertEquals(View.VISIBLE, tables.namotaLayout.getVisibility());
        for (int id : new int[]{R.id.namota1, R.id.namota3, R.id.namota4, R.id.namota5, R.id.namota6,
                R.id.namota7, R.id.namota8, R.id.namota9, R.id.namota10}) {
            assertNull(click(tables, id));
        }
        // Only table two opens the list screen.
        Namota_Sura_gen_ListView_and_adapter table = (Namota_Sura_gen_ListView_and_adapter) start(click(tables, R.id.namota2));
        assertEquals(hub.getString(R.string.namota2), title(table));
        String[] rows = hub.getResources().getStringArray(R.array.namota2_array);
        assertEquals(rows.length, table.listView.getCount());
        // With the check closed the adapter shows its rows in the question/answer layout.
        View row = table.listView.getChildAt(1);
        assertEquals(rows[1], ((TextView) row.findViewById(R.id.general_quesTexID)).getText().toString());
        // The answer column is filled from the general-knowledge answers array at the same index,
        // not from a tables array.
        assertEquals(hub.getResources().getStringArray(R.array.general_knowledge_array_answer)[1],
                ((TextView) row.findViewById(R.id.general_ansTexID)).getText().toString());
    }

    @Test
    public void tapGatesKeep800msBetweenTaps() throws Exception {
        CustomView_PMSG_changeView hub = hub(R.id.porichitMainButtonID);
        assertNotNull(click(hub, R.id.animalButtonID));
        // first is the time of the accepted animals tap, which the hub keeps in lastClickTime.
        long first = SystemClock.elapsedRealtime();
        ShadowSystemClock.advanceBy(Duration.ofMillis(799));
        // 799 ms later the tap is dropped and the stamp stays as it was.
        assertNull(tap(hub, R.id.fish_buttonID));
        assertEquals(first, hub.lastClickTime);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // One more millisecond makes the gap 800 ms, and the tap goes through.
        assertNotNull(tap(hub, R.id.fish_buttonID));
        // The fruits tap opens nothing yet starts a new window; the electronics tap does not.
        assertNull(click(hub, R.id.fruitsButtonID));
        // The fruits tap was past the gate and stamped the time, so a flower tap 500 ms later is
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertNull(tap(hub, R.id.flowerButtonID));
        assertNull(click(hub, R.id.electronicsButtonID));
        // The electronics tap a second later left the stamp alone, so this flower tap, 1500 ms
        // after fruits, passes.
        assertNotNull(tap(hub, R.id.flowerButtonID));

        // In the tables screen table 9 takes the time before its check, table 1 after it.
        Activity tables = start(click(hub(R.id.math_mainButtonID), R.id.namotaId));
        assertNull(click(tables, R.id.namota1));
        // Table two right after the refused table one opens, so table one left the stamp
        // untouched.
        assertNotNull(tap(tables, R.id.namota2));
        assertNull(click(tables, R.id.namota9));
        // Table two right after table nine is dropped, because table nine stamped the time before
        // refusing.
        assertNull(tap(tables, R.id.namota2));
    }
}
