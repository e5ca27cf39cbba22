/*
 * Stops the activity's media player only when it exists and is playing, then finishes the
 * activity. A null or idle player just skips the stop.
 */
package app.ui.listeners;

import android.view.View;

import com.talvano.shishushikkha.view.Week_month_sesson;

public class StopMusicClickListener implements View.OnClickListener {

    public final Week_month_sesson activity;

    public StopMusicClickListener(Week_month_sesson activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer!=null && activity.mediaPlayer.isPlaying()){
            activity.mediaPlayer.stop();
        }
        // finish activity
        activity.finish();
    }
}
