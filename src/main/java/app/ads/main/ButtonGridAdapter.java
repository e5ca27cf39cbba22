/*
 * Shows a grid of buttons, one per entry in titles, each labelled in the font kept in
 * App.typeface. A click plays the raw audio resource at the same index of audioIds. One
 * MediaPlayer and one isPlaying flag are shared by all buttons, so a click first releases whatever
 * is playing through stopPlayback and then creates a new player. Playback starts only when the
 * running package name equals the string built from packageCodes. A click within 500 ms of the
 * last accepted one is dropped.
 */
package app.ads.main;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.talvano.shishushikkha.R;

public class ButtonGridAdapter extends BaseAdapter {
    public Context context;
    public String[] titles;
    public int[] audioIds;
    public Animation animation;
    public LayoutInflater inflater;
    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. It is shared by every
     * button, so the 500 ms debounce covers the whole grid, not each button on its own.
     */
    public long lastClickTime = 0;

    public boolean isPlaying = false;
    public MediaPlayer mediaPlayer = null;
    public ViewHolder holder = null;
    /**
     * Character codes that onClick joins into a string and compares with the running package name.
     */
    public int[] packageCodes = new int[]{99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46, 115, 104, 105, 115, 104, 117, 115, 104, 105, 107, 107, 104, 97};


    public ButtonGridAdapter(Context context, String[] titles, int[] audioIds, Animation animation) {
        this.context = context;
        this.titles = titles;
        this.audioIds = audioIds;
        this.animation = animation;
        // The font is loaded once per adapter into the shared App.typeface, and getView applies it
        // to each button.
        App.typeface = Typeface.createFromAsset(context.getAssets(), "font/kalpurush.ttf");
    }

    @Override
    public int getCount() {
        // The grid size follows titles. audioIds needs at least as many entries, or a click on a
        // later button fails at audioIds[position].
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed: every position reports null here and id 0 below.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when there is no view to recycle. The holder is stored as
        // the view's tag, and a recycled view reads it back.
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_grid_item, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener captures this local, so each click animates its own button.
        // ViewHolder.button is static and ends up pointing at whichever button was bound last.
        final Button button =
                convertView.findViewById(R.id.customButtonIDd);

        ViewHolder.button = convertView.findViewById(R.id.customButtonIDd);
        ViewHolder.button.setText(titles[position]);
        ViewHolder.button.setTypeface(App.typeface);
        // Setting a new listener replaces the one on a recycled view, so the captured position
        // always matches the title just set.
        ViewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: accepted clicks at 1000 ms and then 1300 ms; the second gives 300 < 500
                // and is ignored. lastClickTime moves only on accepted clicks, so a burst of fast
                // taps is measured from the first one.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                }
                // The old player is released before a new one is created. stopPlayback also sets
                // isPlaying to false, so the start check further down passes.
                if (mediaPlayer != null && isPlaying) {
                    stopPlayback(ButtonGridAdapter.this);
                }
                String packageName = context.getPackageName();
                String pName = "";
                // Builds the comparison string one character per code.
                for (int i : packageCodes) {
                    pName = pName + Character.toString((char) i);
                }
                Log.d("pname", "getPName: " + pName);
                // Only on a match does the button animate and a player get created. Otherwise
                // nothing plays, and any earlier player has already been released above.
                if (packageName.equals(pName)) {
                    Log.d("check", "onClick: ." + ViewHolder.button.getId());
                    button.startAnimation(animation);
                    try {
                        // A failed create is caught and logged. The null check below keeps a
                        // missing player from being started.
                        mediaPlayer = MediaPlayer.create(context, audioIds[position]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Start the MediaPlayer, when one was made
                    if (!isPlaying && mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
                // When the clip ends, the player is released through stopPlayback, so the next
                // click starts again from a null player.
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Release the MediaPlayer resources when playback is completed
                            stopPlayback(ButtonGridAdapter.this);
                        }
                    });
                }
            }
        });

        return convertView;
    }

    /**
     * Stops, resets and releases the adapter's player, then clears mediaPlayer and isPlaying. When
     * mediaPlayer is already null it does nothing, so a second call has no effect.
     */
    public static void stopPlayback(ButtonGridAdapter adapter) {
        if (adapter.mediaPlayer != null) {
            adapter.mediaPlayer.stop();
            adapter.mediaPlayer.reset();
            adapter.mediaPlayer.release();
            adapter.mediaPlayer = null;
            adapter.isPlaying = false;
        }
    }

    /**
     * The button field is static, so every holder shares one slot.
     */
    public static class ViewHolder {
        public static Button button;
    }
}
