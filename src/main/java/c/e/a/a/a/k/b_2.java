package c.e.a.a.a.k;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import c.e.a.a.a.e_2;

import com.startapp.sdk.ads.video.VideoUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks the view tree on the main looper about every 200 ms and queues the collected state on the
 * dispatcher. This instance is also passed to the collector as the callback whose a(View,
 * collector, JSONObject) records each child view.
 */
public final class b_2 implements c.e.a.a.a.f.a_2.a_3 {

    /**
     * Shared instance used by the polling runnables
     */
    public static b_2 instance = new b_2();

    /**
     * Handler bound to the main looper
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Number of views visited during the current walk
     */
    public int viewCount;
    /**
     * Objects iterated once the current walk has finished
     */
    public List<Object> pendingObjects = new ArrayList<Object>();
    public VideoUtil adSessions = new VideoUtil();
    public com.startapp.sdk.ads.banner.bannerstandard.b_2 collectorSource = new com.startapp.sdk.ads.banner.bannerstandard.b_2();


    /**
     * Polling handler, created on the first call of {@link #start()}
     */
    public static Handler pollHandler = null;
    public c_2 dispatcher = new c_2(new b$e());
    /** Walks the view tree once and hands the collected state to the dispatcher. */
    public static final Runnable walkRunnable = new Runnable() {
        @Override
        public final void run() {
                // Reset per walk, so viewCount counts only the views a() records during this pass.
                instance.viewCount = 0;

                e_2.q();

                instance.adSessions.c();
                double timestamp = e_2.q();

                final c.e.a.a.a.f.a_2 collector = instance.collectorSource.a();

                // This branch only queues state from collector.b(null), with no view walk, for the
                // ids in adSessions.b().
                if (instance.adSessions.b().size() > 0) {
                    JSONObject state = collector.b(null);
                    c_2 dispatcher = instance.dispatcher;
                    HashSet<String> viewSet = instance.adSessions.b();

                    final b$g emptyStateTask = new b$g(dispatcher, viewSet, state, timestamp);
                    dispatcher.b.a(emptyStateTask);
                }

                if (instance.adSessions.a().size() > 0) {
                    JSONObject state = collector.b(null);
                    // This instance is handed to the collector as the callback, so child views
                    // added through a() go under this state's "childViews".
                    collector.a(null, state, instance, true);

                    // Screen size in density-independent units
                    float width = 0.0f;
                    float height = 0.0f;
                    // If the window manager field is null, width and height are sent as 0. For
                    // example, a real size of 1080 x 1920 with c = 2.0 gives 540.0 x 960.0.
                    if (c.e.a.a.a.h.b_2.a != null) {
                        Point point = new Point(0,0);
                        c.e.a.a.a.h.b_2.a.getDefaultDisplay().getRealSize(point);
                        width = ((float)point.x / c.e.a.a.a.h.b_2.c);
                        height = ((float)point.y / c.e.a.a.a.h.b_2.c);
                    }

                    try {
                        state.put("width", width);
                        state.put("height", height);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    c_2 dispatcher = instance.dispatcher;
                    HashSet<String> viewSet = instance.adSessions.a();
                    final b$h treeStateTask = new b$h(dispatcher, viewSet, state, timestamp);
                    dispatcher.b.a(treeStateTask);

                } else {
                    c_2 dispatcher = instance.dispatcher;
                    final b$f noSessionsTask = new b$f(dispatcher);
                    dispatcher.b.a(noSessionsTask);
                }

                // Runs only after every task of this walk has been queued.
                instance.adSessions.d();

                e_2.q();
                if (instance.pendingObjects.size() > 0) {
                    for (Object pendingObject : instance.pendingObjects) {
                    }
                }

            }
    };

    /** Runs a walk on the polling handler and schedules itself again after 200 ms. */
    public static final Runnable pollRunnable = new Runnable() {
        @Override
        public final void run() {
            // If pollHandler is null the chain stops and pollRunnable is not posted again.
            if (b_2.pollHandler != null) {
                b_2.pollHandler.post(b_2.walkRunnable);

                // Each tick queues a walk and then re-posts itself, so walks keep coming about 200
                // ms apart while pollHandler is set.
                b_2.pollHandler.postDelayed(this, 200);
            }

        }
    };

    /**
     * Starts polling on the main looper unless it is already running
     */
    public static void start() {
        // The null check means only the first call starts polling, and later calls do nothing. The
        // first walk runs at once, and the next runs when pollRunnable fires 200 ms later.
        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper());
            pollHandler.post(walkRunnable);
            pollHandler.postDelayed(pollRunnable, 200);
        }
    }

    /**
     * Adds the state of the given view to its parent's child views and walks its children
     * unless the view belongs to an ad session.
     */
    public final void a(final View view, final c.e.a.a.a.f.a_2 collector, final JSONObject parentState) {
        // Views rejected here are not recorded and are not counted in viewCount.
        if (!c.e.a.a.a.h.c_2.a(view)) {
            return;
        }

        d_2 viewType = adSessions.c(view);

        // Returns before any state is collected, so this view and everything under it stay out of
        // the tree and out of viewCount.
        if (viewType == d_2.UNDERLYING_VIEW) {
            return;
        }

        JSONObject state = collector.b(view);
        WindowManager windowManager = c.e.a.a.a.h.b_2.a;
        try {
            // "childViews" is only created when the first child arrives, so a view with no
            // recorded children has no such key at all.
            JSONArray arr = parentState.optJSONArray("childViews");
            if (arr == null) {
                arr = new JSONArray();
                parentState.put("childViews", arr);
            }

            arr.put(state);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String adSessionId = adSessions.a(view);
        boolean isAdSessionRoot = false;
        // A view with an ad session id is recorded and counted, but its children are not walked.
        if (adSessionId != null) {
            try {
                state.put("adSessionId", adSessionId);

            } catch (JSONException e) {
                Log.e("OMIDLIB", "Error with setting ad session id", e);

            }

            adSessions.e();
            isAdSessionRoot = true;
        }

        if (!isAdSessionRoot) {
            List<String> reasons = adSessions.b(view);
            // When the list is null, the "isFriendlyObstructionFor" key is left out.
            if (reasons != null) {
                JSONArray a1 = new JSONArray();
                for (String elem : reasons) {
                    a1.put(elem);
                }

                try {
                    state.put("isFriendlyObstructionFor", a1);
                } catch (JSONException e) {
                    Log.e("OMIDLIB", "Error with setting friendly obstruction", e);
                }
            }

            // Children are walked, and the flag is true only for PARENT_VIEW.
            collector.a(view, state, this, viewType == d_2.PARENT_VIEW);
        }
        ++this.viewCount;
    }
}
