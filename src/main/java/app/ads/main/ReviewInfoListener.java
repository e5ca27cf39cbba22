/*
 * Receives the result of an in-app review request for MainActivity. On success, it passes the
 * activity's reviewManager and a new result source to a result receiver, sends that receiver to
 * the dialog activity it starts, and attaches ReviewVoidListener with the main-thread executor to
 * the task read from that source. On failure, it falls back to the activity's openMarketPage.
 */
package app.ads.main;

import android.content.Intent;

import com.talvano.shishushikkha.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public class ReviewInfoListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * When request.isSuccessful() is true, launches PlayCoreDialogWrapperActivity with the review info and
     * window flags. Otherwise failure is reported to the activity.
     */
    @Override
    public void onComplete(Task<ReviewInfo> request) {

        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            c.c.b.e.a.e.c_2 manager = activity.reviewManager;
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());

            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

            // The same resultSource goes into the result receiver and supplies reviewResult below,
            // so the listener attached there is tied to that receiver.
            c.c.b.e.a.g.n<Void> resultSource = new c.c.b.e.a.g.n<>();
            intent.putExtra("result_receiver", new c.c.b.e.a.e.b_2(manager.b, resultSource));
            // The dialog activity is started before the listener is attached below.
            activity.startActivity(intent);

            Task<Void> reviewResult = resultSource.a;
            ReviewVoidListener voidListener = new ReviewVoidListener(this);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // voidListener and the main-thread executor are wrapped together and handed to
            // reviewResult, and c() is then called on it.
            reviewResult.b.a(new c.c.b.e.a.g.g_2<>(executor, voidListener));
            reviewResult.c();
        } else {
            activity.openMarketPage();
        }
    }
}
