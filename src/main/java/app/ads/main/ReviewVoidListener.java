/*
 * Review-flow completion listener that ignores the ReviewInfoListener it is given and takes no
 * action when the task completes.
 */
package app.ads.main;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewVoidListener implements OnCompleteListener<Void> {
    public ReviewVoidListener(ReviewInfoListener listener) {

    }

    @Override
    public void onComplete(Task<Void> task) {

    }
}
