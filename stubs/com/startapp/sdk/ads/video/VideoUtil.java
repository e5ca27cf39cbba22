// Stand-in for the StartApp SDK's ad-session registry read by the tree walker k.b_2; no ad session is
// ever registered here, so no view belongs to one and every view is a possible obstruction.
package com.startapp.sdk.ads.video;

import android.view.View;

import c.e.a.a.a.k.d_2;

import java.util.HashSet;
import java.util.List;

public class VideoUtil {
    /** Ids of sessions whose views are walked. */
    public HashSet<String> a() {
        return new HashSet<>();
    }

    /** Ids of sessions without views. */
    public HashSet<String> b() {
        return new HashSet<>();
    }

    /** Start of a walk. */
    public void c() {
    }

    /** End of a walk. */
    public void d() {
    }

    /** A session root was reached during the walk. */
    public void e() {
    }

    public d_2 c(View view) {
        return d_2.OBSTRUCTION_VIEW;
    }

    /** The id of the session whose ad view this is. */
    public String a(View view) {
        return null;
    }

    /** The sessions for which this view is a friendly obstruction, with the reasons. */
    public List<String> b(View view) {
        return null;
    }
}
