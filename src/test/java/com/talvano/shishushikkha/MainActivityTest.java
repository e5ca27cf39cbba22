/*
 * Covers the main menu: its twelve buttons and font, top padding chosen by screen height, the
 * drawer that the home item toggles, the shared tap throttle, and the share and rate menu items.
 * Before every test, start builds a fresh MainActivity launched as MAIN/LAUNCHER. tap clicks one
 * view and returns the intent that click started, or null when the click started nothing. Tests
 * that expect a tap to start an activity first move the shadow clock at least 800 ms past the last
 * accepted tap, because all menu buttons share one throttle window.
 */
package com.talvano.shishushikkha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import app.ads.main.App;

import com.talvano.shishushikkha.draw_app.Draw_main_activity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String PKG = "com.talvano.shishushikkha";
    /**
     * The arrays in eachMenuButtonStartsItsScreenWithItsExtras are indexed in step with this one.
     * A button added here must be added at the same position in those arrays too.
     */
    static final int[] BUTTONS = {R.id.sorbono_mainButtonID, R.id.benjonBorno_mainbuttonID, R.id.alphabet_mainbuttonID,
            R.id.numberMainButtonId, R.id.arbi_horof_mainbutttonID, R.id.suraMainButtonID, R.id.kobi_mainBUttonID,
            R.id.porichitMainButtonID, R.id.sotogolpo_MainButtonID, R.id.math_mainButtonID, R.id.drawing_mainButtonID,
            R.id.gameMainButtonID};

    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTwelveBengaliButtonsAndHomeTogglesDrawer() {
        // App.typeface is set to a loaded font rather than the system default, and every menu
        // button holds that very instance.
        assertNotSame(Typeface.DEFAULT, App.typeface);
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            assertTrue(button.isShown());
            assertSame(App.typeface, button.getTypeface());
        }
        // The default screen is 470 px high: the band below 1200.
        assertEquals(5, activity.firstLinear.getPaddingTop());
        assertEquals(12, activity.firstLinear.getPaddingLeft());
        assertEquals(0, activity.mainLinear1.getPaddingBottom());

        View drawer = activity.findViewById(R.id.navigationId);
        assertEquals(View.GONE, drawer.getVisibility());
        // clickMenuItem returns true when the activity handled the item. The first press shows the
        // drawer and the second hides it again.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void paddingFollowsHeightBandsWithGapsAtTheEdges() {
        // Each row holds a height in dp, the expected firstLinear top padding and the expected
        // mainLinear1 top padding. For example, 1500 gives 20 and 10, 1300 gives 10 and 5, and
        // 1000 gives 5 and 0, while 1400 and 1200 both give 0 and 0.
        int[][] cases = {{1500, 20, 10}, {1300, 10, 5}, {1400, 0, 0}, {1200, 0, 0}, {1000, 5, 0}};
        for (int[] c : cases) {
            // Under mdpi, 1 dp is 1 px, so App.displayHeight equals the dp value. The qualifiers
            // only apply to activities built afterwards, which is why a new screen is built on
            // each pass.
            RuntimeEnvironment.setQualifiers("w400dp-h" + c[0] + "dp-mdpi");
            MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(c[0], App.displayHeight);
            assertEquals("height " + c[0], c[1], screen.firstLinear.getPaddingTop());
            assertEquals("height " + c[0], c[2], screen.mainLinear1.getPaddingTop());
        }
    }

    @Test
    public void eachMenuButtonStartsItsScreenWithItsExtras() {
        // screens[i], keys[i] and values[i] describe what BUTTONS[i] must start. A null key means
        // the intent must carry no extras at all.
        Class<?>[] screens = {CustomViewForAllbutton.class, CustomViewForAllbutton.class, CustomViewForAllbutton.class,
                KobitaAndRhymesActivity.class, CustomViewForAllbutton.class, Sura.class, KobitaAndRhymesActivity.class,
                CustomView_PMSG_changeView.class, CustomView_PMSG_changeView.class, CustomView_PMSG_changeView.class,
                Draw_main_activity.class, CustomView_PMSG_changeView.class};
        String[] keys = {"title", "title", "title", "button", "title", null, null,
                "allviewone", "allviewone", "allviewone", null, "allviewone"};
        String[] values = {"স্বরবর্ণ", "ব্যঞ্জনবর্ণ", "ইংরেজি বর্ণমালা", "number", "আরবি হরফ", null, null,
                "পরিচিতি", "ছোট গল্প", "গণিত", null, "গেমস"};
        for (int i = 0; i < BUTTONS.length; i++) {
            // Spacing the taps a second apart keeps every one of them outside the 800 ms window.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Intent intent = tap(BUTTONS[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // A non-null resolveActivity shows that the target activity is declared in the
            // manifest, not just named in the intent.
            assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
            if (keys[i] != null) {
                assertEquals(values[i], intent.getStringExtra(keys[i]));
            } else {
                assertNull(intent.getExtras());
            }
        }
        // Letter grids also get their letters and one sound per letter; the poems screen is gated.
        String[][] letters = {activity.bornomalData, res(R.array.banjonborno_array), res(R.array.alphabet_array),
                res(R.array.arbiNumber_array)};
        int[][] audio = {activity.sorbonoAudio, activity.benjonAudio, activity.alphabetAudio, activity.arbiAudio};
        int[] grids = {R.id.sorbono_mainButtonID, R.id.benjonBorno_mainbuttonID, R.id.alphabet_mainbuttonID,
                R.id.arbi_horof_mainbutttonID};
        // The expected count of sounds per grid; for example, the first grid carries 11.
        int[] sizes = {11, 39, 26, 29};
        for (int i = 0; i < grids.length; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Intent intent = tap(grids[i]);
            assertArrayEquals(letters[i], intent.getStringArrayExtra("data"));
            assertArrayEquals(audio[i], intent.getIntArrayExtra("audio"));
            assertEquals(sizes[i], audio[i].length);
        }
    }

    String[] res(int id) {
        return activity.getResources().getStringArray(id);
    }

    @Test
    public void oneTapPer800msSharedByAllButtons() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // An accepted tap at time t opens the window; the second tap at the same instant is
        // dropped, and so is a tap on a different button.
        assertNotNull(tap(R.id.sorbono_mainButtonID));
        assertNull(tap(R.id.sorbono_mainButtonID));
        assertNull(tap(R.id.kobi_mainBUttonID));
        ShadowSystemClock.advanceBy(Duration.ofMillis(799));
        // At t + 799 the window is still closed, and at exactly t + 800 the game tap goes through.
        assertNull(tap(R.id.gameMainButtonID));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertNotNull(tap(R.id.gameMainButtonID));
        // A dropped tap does not restart the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertNull(tap(R.id.drawing_mainButtonID));
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        assertNotNull(tap(R.id.drawing_mainButtonID));
    }

    @Test
    public void shareSendsChooserWithStoreLink() {
        // The share item reports itself handled, and the activity it starts is a chooser wrapping
        // a plain-text ACTION_SEND.
        assertTrue(activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.actionbar_sharemenuId)));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("শিশু শিক্ষা(Kids learning)", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("শিশু শিক্ষা(Kids learning)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with a newline and ends with the store page for PKG.
        assertTrue(text.startsWith("\nIt is the best app"));
        assertTrue(text.endsWith("\nhttps://play.google.com/store/apps/details?id=" + PKG));
    }

    @Test
    public void rateFailsOverToMarketPage() {
        // A Play Core component declared under the app's package. It starts in the default enabled
        // state.
        ComponentName wrapper = new ComponentName(PKG, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        PackageManager pm = activity.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(wrapper));
        assertTrue(rate());
        // Choosing rate switches that component to enabled before anything is started.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(wrapper));
        ShadowLooper.idleMainLooper();
        // Only after the looper runs is the market VIEW intent started.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PKG), market.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        // Masking with the three flags checks that each of them is set, whatever other flags the
        // intent carries.
        assertEquals(flags, market.getFlags() & flags);
        // Exactly one activity is started for one rate press.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    boolean rate() {
        return activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.actionbar_ratemenuId));
    }

    @Test
    public void marketPageFallsBackToWebLinkWithoutStoreApp() {
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + PKG);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // The browser is registered only for the https link. With checkActivities on, starting an
        // intent that no activity resolves throws, so the rate handler ends up starting the web
        // link instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(web, started.getData());
        // The fallback intent carries none of the flags that the market intent sets.
        assertEquals(0, started.getFlags());
    }
}
