// Stand-in for Play Core's review info: a() is the PendingIntent that opens the review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent a();
}
