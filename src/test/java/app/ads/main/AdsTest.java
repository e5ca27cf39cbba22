/*
 * Robolectric tests that drive the real main screen. Each screen is opened by clicking its button
 * and building the activity from the intent that click starts. Connectivity is faked by setting
 * the shadow's active network and broadcasting CONNECTIVITY_ACTION, and the ad statics are reset
 * after every test. The tests check the receivers' ready flags and delayed StartApp loads, the
 * banner fallback, the ad step of the back buttons and the JSON produced by a view-tree walk.
 */
package app.ads.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.ads.loader.AdCooldown;

import com.talvano.shishushikkha.CustomViewForAllbutton;
import com.talvano.shishushikkha.CustomView_PMSG_changeView;
import com.talvano.shishushikkha.KobitaAndRhymesActivity;
import com.talvano.shishushikkha.MainActivity;
import com.talvano.shishushikkha.R;
import com.talvano.shishushikkha.view.Porichiti_GellaryView;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import c.e.a.a.a.k.b_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainActivity main;

    @Before
    public void start() {
        // A fresh main screen is built for every test, and all other screens are opened from it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void reset() {
        // App and AdCooldown fields are static and outlive each test, so they are set back to mode
        // 0, ads off and the flag true.
        App.mode = 0;
        App.adsEnabled = App.adsStarted = false;
        AdCooldown.canShowAd = true;
    }

    /** Taps a real button and builds the screen from the intent it sends. */
    static ActivityController<? extends Activity> launch(Activity from, int button) throws Exception {
        // The clock moves on one second before every tap, so each tap happens at a later time than
        // the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        from.findViewById(button).performClick();
        // getNextStartedActivity returns the intent the tap would have launched; the screen is
        // then built from that intent with its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, int button) throws Exception {
        // setup runs create, start, postCreate, resume and visible in turn.
        return (T) launch(from, button).setup().get();
    }

    static void network(Boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An up value of true installs a connected Wi-Fi network, while false or null removes the
        // active network.
        shadowOf(cm).setActiveNetworkInfo(Boolean.TRUE.equals(up) ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Intent broadcast = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // With up null the broadcast carries no extras, which the receivers ignore; otherwise
        // EXTRA_NO_CONNECTIVITY is the opposite of up.
        if (up != null) broadcast.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !up);
        app.sendBroadcast(broadcast);
        // This runs the main-looper tasks that are due now, which delivers the broadcast but not
        // the loads delayed by 700 ms.
        ShadowLooper.idleMainLooper();
    }

    static void back(Activity screen) {
        // Clicks the back image inside the action bar's custom title view.
        screen.getActionBar().getCustomView().findViewById(R.id.backbuttonId).performClick();
    }

    @Test
    public void connectivityBroadcastReachesEachScreensReceiver() throws Exception {
        CustomViewForAllbutton grid = open(main, R.id.sorbono_mainButtonID);
        KobitaAndRhymesActivity numbers = open(main, R.id.numberMainButtonId);
        CustomView_PMSG_changeView section = open(main, R.id.porichitMainButtonID);
        Porichiti_GellaryView gallery = open(section, R.id.animalButtonID);
        App.adsStarted = true;
        // adLoadCount is static and shared between tests, so the test counts from whatever value
        // it already has.
        int loads = App.adLoadCount;

        network(true);
        assertTrue(grid.isReady && numbers.isReady && gallery.ready);
        // Right after the broadcast the StartApp ad is still null, because its load waits for the
        // 700 ms delay.
        assertNull(grid.adLoader.startAppAd);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // Each of the four open screens loads once, which gives loads + 4.
        assertEquals(loads + 4, App.adLoadCount);
        assertNotNull(grid.adLoader.startAppAd);
        assertNotNull(section.adRequester.startAppAd);
        assertNotNull(gallery.adDisplayer.startAppAd);

        // A broadcast without extras is ignored; a lost network clears the flags and loads nothing.
        network(null);
        assertTrue(grid.isReady && numbers.isReady && gallery.ready);
        network(false);
        assertFalse(grid.isReady || numbers.isReady || gallery.ready);
        // adsStarted is read when the delay ends.
        network(true);
        App.adsStarted = false;
        // One second of idling runs the delayed task, which now finds adsStarted false and loads
        // nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(loads + 4, App.adLoadCount);
    }

    @Test
    public void failedBannerMakesWayForThe3DBanner() throws Exception {
        // Offline when the 200 ms after the failure pass: the 3D banner is in, the container hidden.
        CustomViewForAllbutton offline = open(main, R.id.sorbono_mainButtonID);
        assertEquals(View.GONE, offline.bannerAdView.getVisibility());
        assertSame(offline.adsContainer, offline.banner3D.getParent());
        assertEquals(View.GONE, offline.adsContainer.getVisibility());

        // Online by then: the container is shown.
        ActivityController<? extends Activity> controller = launch(main, R.id.benjonBorno_mainbuttonID).create();
        // Only create has run so far, so the screen is online before its later lifecycle steps and
        // before the 200 ms check.
        network(true);
        CustomViewForAllbutton online = (CustomViewForAllbutton) controller.start().postCreate(null).resume().visible().get();
        // Advancing 200 ms lets the check scheduled after the failure run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertSame(online.adsContainer, online.banner3D.getParent());
        assertEquals(View.VISIBLE, online.adsContainer.getVisibility());

        // The Arabic letters ask for no banner at all.
        CustomViewForAllbutton arabic = open(main, R.id.arbi_horof_mainbutttonID);
        assertEquals(View.GONE, arabic.adsContainer.getVisibility());
        assertNull(arabic.banner3D.getParent());

        CustomView_PMSG_changeView section = open(main, R.id.porichitMainButtonID);
        assertEquals(View.GONE, section.adView.getVisibility());
        assertSame(section.adsLayout, section.banner3D.getParent());
    }

    @Test
    public void backButtonsTryTheAdThenFinish() throws Exception {
        CustomViewForAllbutton grid = open(main, R.id.sorbono_mainButtonID);
        // In mode 0 with ads off, back still finishes the screen and leaves canShowAd false.
        back(grid);
        assertTrue(grid.isFinishing());
        assertFalse(AdCooldown.canShowAd);

        // With ads on but no StartApp ad loaded, the NullPointerException is swallowed: the flag stays.
        AdCooldown.canShowAd = true;
        App.adsEnabled = true;
        CustomViewForAllbutton noAd = open(main, R.id.benjonBorno_mainbuttonID);
        back(noAd);
        assertTrue(noAd.isFinishing());
        assertTrue(AdCooldown.canShowAd);

        // Outside mode 0 a cleared flag skips the ad step.
        App.mode = 1;
        AdCooldown.canShowAd = false;
        CustomView_PMSG_changeView section = open(main, R.id.porichitMainButtonID);
        back(section);
        assertTrue(section.isFinishing());
        assertFalse(AdCooldown.canShowAd);

        // The Arabic letters close without any ad step.
        App.mode = 0;
        AdCooldown.canShowAd = true;
        App.adsEnabled = false;
        CustomViewForAllbutton arabic = open(main, R.id.arbi_horof_mainbutttonID);
        back(arabic);
        assertTrue(arabic.isFinishing());
        assertTrue(AdCooldown.canShowAd);
    }

    @Test
    public void treeWalkerRecordsShownViewsAsJson() throws Exception {
        b_2 walker = new b_2();
        JSONObject top = new JSONObject();
        walker.a(main.mainLinear1, walker.collectorSource.a(), top);
        // The walked root is the first child of top, and its childViews are the three buttons; a
        // viewCount of 4 is the root plus those buttons.
        JSONArray buttons = top.getJSONArray("childViews").getJSONObject(0).getJSONArray("childViews");
        assertEquals(3, buttons.length());
        assertEquals(4, walker.viewCount);
        int[] xy = new int[2];
        main.benjonBornoButton.getLocationOnScreen(xy);
        JSONObject second = buttons.getJSONObject(1);
        // Each entry records its view's on-screen x and y and its width, compared here with zero
        // tolerance.
        assertEquals(xy[0], second.getDouble("x"), 0);
        assertEquals(xy[1], second.getDouble("y"), 0);
        assertEquals(main.benjonBornoButton.getWidth(), second.getDouble("width"), 0);
        assertFalse(second.has("childViews") || second.has("adSessionId") || second.has("isFriendlyObstructionFor"));

        // A hidden view is left out and not counted.
        main.benjonBornoButton.setVisibility(View.GONE);
        // A new walker and a new JSON object are made for each walk, which keeps the counts of
        // separate walks apart.
        walker = new b_2();
        top = new JSONObject();
        walker.a(main.mainLinear1, walker.collectorSource.a(), top);
        assertEquals(2, top.getJSONArray("childViews").getJSONObject(0).getJSONArray("childViews").length());
        assertEquals(3, walker.viewCount);

        // The whole window: opening the drawer adds its panel to the walk.
        View decor = main.getWindow().getDecorView();
        walker = new b_2();
        walker.a(decor, walker.collectorSource.a(), new JSONObject());
        int closed = walker.viewCount;
        shadowOf(main).clickMenuItem(android.R.id.home);
        // Idling the main looper lets the drawer's opening take effect before the second walk.
        ShadowLooper.idleMainLooper();
        walker = new b_2();
        walker.a(decor, walker.collectorSource.a(), new JSONObject());
        assertEquals(closed + 1, walker.viewCount);
    }
}
