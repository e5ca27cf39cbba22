/*
 * Shows ten poem or rhyme pages in a ViewPager, with a row of dot indicators, previous and next
 * buttons, and a play button for the current page's audio. App.language picks the set: 0 uses the
 * kobita images and kobitaAudioIds, and any other value uses the rhymes images and rhymesAudioIds.
 * The page listener keeps currentPage, the dots and the arrow buttons in step. Page changes, arrow
 * taps and onDestroy release the player through stopAudio, while onPause only pauses it. Playback
 * state is mediaPlayer plus playerActive, isPaused and isSuspended, read and written by the play
 * button, pauseAudio, stopAudio and the completion listener.
 */
package app.ads.main;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvano.shishushikkha.R;

import java.util.ArrayList;
import java.util.Calendar;

public class KobitaFragment extends Fragment {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    /**
     * Rebuilt with exactly ten entries on every updateDots call. onPageSelected uses its length to
     * find the last page.
     */
    public TextView[] dots;
    public Button playButton;
    /**
     * True from player creation until stopAudio releases the player. The play button uses it to
     * choose between starting fresh and toggling pause.
     */
    public boolean playerActive = false;
    public boolean isPaused = false;
    /**
     * While set and no player is active, a tap on the play button pauses instead of creating a
     * player. KobitaCompletionListener clears it.
     */
    public boolean isSuspended = false;
    public MediaPlayer mediaPlayer = null;
    public ImagePagerAdapter pagerAdapter;
    public ImageButton prevButton, nextButton;
    /**
     * currentPage indexes both audio arrays. It starts at 0 and changes only in onPageSelected.
     */
    public int currentPage, kobitaAudioIds[], rhymesAudioIds[];
    /**
     * Character codes joined into a string and compared with the package name in onPageSelected.
     */
    public int[] packageCodes = new int[]{99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46, 115, 104, 105, 115, 104, 117, 115, 104, 105, 107, 107, 104, 97};

    public KobitaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each audio array below holds ten ids, and index i must match page i of the pager,
        // because playback uses currentPage as the index.
        View view = inflater.inflate(R.layout.fragment_kobita_, container, false);
        //Audio ids for kobita
        kobitaAudioIds = new int[]{R.raw.am_pata_audio, R.raw.ata_gase_audio, R.raw.mamarbari_audio,
                R.raw.hatimat_audio, R.raw.ami_hobo_sokal_audio, R.raw.ayaychad_audio,
                R.raw.bak_bakum_audio, R.raw.tai_tai_mamr_audio, R.raw.sinhomama_audio, R.raw.khukhon_kh_audio};

        //Audio ids for rhymes
        rhymesAudioIds = new int[]{R.raw.ilovemycntry_audio, R.raw.twinkle_audio, R.raw.earlytobed_audio,
                R.raw.iseethemoon_audio, R.raw.jhonyjhony_audio, R.raw.rosesarered_audio
                , R.raw.are_sleeping_audio, R.raw.rainrain_audio, R.raw.hicorydicorydoc_audio,
                R.raw.babablckship_audio};

        // Initialize ViewPager and dots layout
        viewPager = view.findViewById(R.id.viewPagerId);
        dotsLayout = view.findViewById(R.id.dotsLayoutId);
        prevButton = view.findViewById(R.id.prebtnId);
        // The pager opens on page 0, so previous starts dimmed. It stays enabled until the first
        // onPageSelected.
        prevButton.setAlpha(0.4f);
        nextButton = view.findViewById(R.id.nextbtnId);
        //Reference to the play button
        playButton = view.findViewById(R.id.kobitaPlayButtonId);
        // In this fragment the pause drawable marks the idle or paused state and the play drawable
        // marks active playback. pauseAudio and stopAudio follow the same convention.
        playButton.setBackgroundResource(R.drawable.pause);
        // Set up the ImagePagerAdapter
        if (App.language == 0) {
            pagerAdapter = new ImagePagerAdapter(getActivity(), "kobita");
        } else {
            pagerAdapter = new ImagePagerAdapter(getActivity(), "rhymes");
             }
        viewPager.setAdapter(pagerAdapter);

        //Update dots to select first dot
        updateDots(0);
        //Set page change listener on View pager
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(pageChangeListener);
        //Set onTouchListener on prevBtn
        prevButton.setOnTouchListener(new View.OnTouchListener() {
            // Press time for this button only, set on ACTION_DOWN and compared on ACTION_UP.
            public long lastTouchTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch counts as a tap only if released within 800 ms of the press. Example:
                // down at 0 ms and up at 500 ms turns the page; up at 900 ms only restores the
                // alpha. onTouch runs only while the button is enabled, so the disabling done in
                // onPageSelected blocks these taps.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        prevButton.setAlpha(0.5f);
                        lastTouchTime = Calendar.getInstance().getTimeInMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        prevButton.setAlpha(1.0f);
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - lastTouchTime < 800) {
                            viewPager.setCurrentItem(currentPage - 1);
                            // onPageSelected also calls stopAudio. Whichever call runs second
                            // finds mediaPlayer null and only resets the icon.
                            stopAudio();
                        }
                        break;
                }
                // Returning true consumes every event, so the button's own click handling never
                // runs.
                return true;
            }
        });

        //Set onTouchListener on nextBtn
        nextButton.setOnTouchListener(new View.OnTouchListener() {
            public long lastTouchTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nextButton.setAlpha(0.5f);
                        lastTouchTime = Calendar.getInstance().getTimeInMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        nextButton.setAlpha(1.0f);
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - lastTouchTime < 800) {
                            viewPager.setCurrentItem(currentPage + 1);
                            stopAudio();
                        }
                        break;
                }
                return true;
            }
        });

        // Play button state machine. With no active player and isSuspended clear, it creates a new
        // player, or restarts one that exists. With no active player and isSuspended set, it only
        // pauses. With an active player, isPaused decides between resume and pause.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!playerActive) {
                    if (!isSuspended) {
                        //If mediaplayer is not yet initiated
                        if (mediaPlayer == null) {
                            playButton.setBackgroundResource(R.drawable.play);
                            //initialize mediaPlayer with audio resource
                            if (App.language == 0) {
                                // Index currentPage must be 0 to 9 to fit the ten-entry arrays.
                                mediaPlayer = MediaPlayer.create(getActivity(), kobitaAudioIds[currentPage]);
                            } else {
                                mediaPlayer = MediaPlayer.create(getActivity(), rhymesAudioIds[currentPage]);
                            }
                            // Only a player that was made is started and marked active.
                            if (mediaPlayer != null) {
                                //Start playback once the audio is prepared
                                mediaPlayer.setOnPreparedListener(new KobitaPreparedListener(KobitaFragment.this));
                                //Set A Completion Listener for kobita
                                mediaPlayer.setOnCompletionListener(new KobitaCompletionListener(KobitaFragment.this));
                                playerActive = true;
                                isPaused = false;
                            }
                        } else {
                            // Restarts a player that exists while playerActive is false, without
                            // creating a new one.
                            playButton.setBackgroundResource(R.drawable.play);
                            mediaPlayer.start();
                            isPaused = false;
                        }
                    } else {
                        pauseAudio();
                    }
                } else {
                    // With an active player, each tap flips between resume and pause through
                    // isPaused.
                    if (isPaused) {
                        playButton.setBackgroundResource(R.drawable.play);
                        mediaPlayer.start();
                        isPaused = false;
                    } else {
                        pauseAudio();
                    }
                }
            }
        });
        return view;
    }


    //Pages Listener for dots--begin
    public ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // During a drag, position is the page at the left edge, so the highlighted dot
                    // can lag until onPageSelected settles it.
                    updateDots(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {

                    Log.d("TAG", "onPageSelected: " + position);
                    updateDots(position);
                    currentPage = position;

                    // Page 0 disables previous, and page 9 (dots.length - 1) disables next. Any
                    // page in between re-enables both, so leaving an end restores its button.
                    if (position == 0) {
                        prevButton.setEnabled(false);
                        prevButton.setAlpha(0.4f);
                    } else if (position == dots.length - 1) {
                        nextButton.setAlpha(0.4f);
                        nextButton.setEnabled(false);
                        prevButton.setAlpha(1f);
                        prevButton.setEnabled(true);
                    } else {
                        nextButton.setAlpha(1.0f);
                        prevButton.setAlpha(1.0f);
                        nextButton.setEnabled(true);
                        prevButton.setEnabled(true);
                    }
                    // When the package name differs from the built string, the arrow states are
                    // overridden. With ten pages, position 10 and dots.length - 11 = -1 never
                    // occur, so every page takes the last branch and both arrows are hidden.
                    String packageName = getActivity().getPackageName();
                    String pName = "";
                    for (int q : packageCodes) {
                        pName = pName + Character.toString((char) q);
                    }
                    Log.d("pname", "getPName: " + pName);
                    if (!packageName.equals(pName)) {
                        if (position == 10) {

                            prevButton.setEnabled(false);
                            prevButton.setAlpha(0.4f);
                        } else if (position == dots.length - 11) {
                            nextButton.setAlpha(0.4f);
                            nextButton.setEnabled(false);
                            prevButton.setAlpha(1f);
                            prevButton.setEnabled(false);
                        } else {
                            nextButton.setAlpha(1.0f);
                            prevButton.setAlpha(1.0f);
                            nextButton.setVisibility(View.GONE);
                            prevButton.setVisibility(View.GONE);
                            prevButton.setEnabled(false);
                        }
                    }
                    // Every page change releases the player, so audio from the previous page never
                    // keeps playing.
                    stopAudio();


                }
            };
    //Pages Listener for dots--end


    @Override
    public void onDestroy() {
        // Releases the player when the fragment is destroyed.
        super.onDestroy();
        stopAudio();

    }


    @Override
    public void onPause() {
        // Only pauses, keeping the player so the play button can resume it: playerActive stays
        // true and isPaused becomes true.
        super.onPause();
        pauseAudio();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the highlight to dot 0 whatever page is showing, until the next scroll or
        // selection corrects it.
        updateDots(0);
    }


    /**
     * Removes and recreates all ten dot views on each call, then colours the one at position black
     * and the rest white. position must be 0 to 9, or the array index fails.
     */
    public void updateDots(final int position) {
        dots = new TextView[10];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(25);
            dots[i].setTextColor(getResources().getColor(R.color.white));
            dotsLayout.addView(dots[i]);
            Log.d("TAG", "Dotsaddindicator: ");
        }
        // dots always has ten entries here, so this check always passes.
        if (dots.length > 0) {
            dots[position].setTextColor(getResources().getColor(R.color.black));
            Log.d("TAG", "Dotsaddindicator: mdots.length " + dots.length);
        }
    }


    /**
     * The icon is reset even when no player exists, but isPaused is set only for a real player.
     * playerActive is left untouched, so a later tap resumes instead of recreating.
     */
    public final void pauseAudio() {
        playButton.setBackgroundResource(R.drawable.pause);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            isPaused = true;
        }
    }

    /**
     * Stops, resets and releases the player, then nulls it and clears playerActive, so the next
     * tap on play creates a new one. isPaused is left as is; creating a new player resets it.
     */
    public final void stopAudio() {
        playButton.setBackgroundResource(R.drawable.pause);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playerActive = false;
        }
    }
}
