/*
 * Shows a learning screen with four tabs (week days, months, seasons, and an ekok question list)
 * and plays a recorded clip when a row is tapped. onCreate loads name arrays from resources,
 * builds the audio resource id tables and wires the buttons and lists, then opens on the week tab.
 * onClick swaps the adapters of the three column lists and repoints activeAudioIds1–3 at the
 * matching audio table. Each column's item listener reads its active array by row position. All
 * three listeners share one mediaPlayer and the isPlaying flag, and releasePlayer is the single
 * place that stops the player and clears both.
 */
package com.talvano.shishushikkha.view;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ui.listeners.StopMusicClickListener;
import app.ui.listeners.WeekAdapter;

import com.talvano.shishushikkha.MainActivity;
import com.talvano.shishushikkha.R;
import com.hanks.htextview.rainbow.RainbowTextView;

import java.util.Arrays;

public class Week_month_sesson extends AppCompatActivity implements View.OnClickListener {

    /**
     * Containers for the three column lists; the ekok tab hides all three and shows akokListView
     * in their place.
     */
    public LinearLayout listLayout1, listLayout2, listLayout3;
    public TextView headerText;
    /**
     * Filled from string-array resources in onCreate. Row i of each list is read against index i
     * of the matching audio table, so the two arrays must stay in the same order.
     */
    public String[] weekBanglaNames, weekEnglishNames, weekArabicNames, banglaMonthNames, englishMonthNames, arabicMonthNames, seasonBanglaNames,
            seasonEnglishNames, seasonArabicNames, ekokQuestions;
    public Button weekButton, monthButton, sessionButton, ekokButton;
    public ListView firstListView, secondListView, thirdListView, akokListView;
    public String language;

    /**
     * Static, so each onCreate overwrites them for every instance. activeAudioIds1–3 are the only
     * tables the list listeners read, and onClick swaps them per tab. For example, a tap on the
     * second row of the first list plays activeAudioIds1[1].
     */
    public static int[] weekBanglaAudioIds, weekEnglishAudioIds, weekArabicAudioIds, monthBanglaAudioIds, monthEnglishAudioIds, monthArabicAudioIds,
            seasonBanglaAudioIds, seasonEnglishAudioIds, seasonArabicAudioIds, activeAudioIds1, activeAudioIds2, activeAudioIds3;

    /**
     * Shared by all three list listeners, so at most one clip is referenced at a time.
     * releasePlayer resets both fields together.
     */
    public boolean isPlaying = false;
    public MediaPlayer mediaPlayer = null;

    // Stops and frees the current player so a new clip can be started.
    public static void releasePlayer(Week_month_sesson context) {
        // The null check lets this run more than once without error, for example from the
        // completion callback and again from back navigation.
        if (context.mediaPlayer != null) {
            context.mediaPlayer.stop();
            context.mediaPlayer.reset();
            context.mediaPlayer.release();
            context.mediaPlayer = null;
            context.isPlaying = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The back dispatch runs first and the player is released afterwards in the same call, so
        // audio does not keep playing after leaving the screen.
        getOnBackPressedDispatcher().onBackPressed();
        // Playback is stopped, the player released and mediaPlayer and isPlaying cleared.
        releasePlayer(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_month_sesson);
        // Builds a custom action bar title from an inflated layout. This relies on the theme
        // supplying a support action bar, since getSupportActionBar() is dereferenced directly.
        String title = getResources().getString(R.string.week_action_title);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView mTitleTextView = mCustomView.findViewById(R.id.rainbou_titleId);
        mTitleTextView.setTypeface(App.typeface);
        ImageView backButton = mCustomView.findViewById(R.id.backbuttonId);
        mTitleTextView.setText(title);

        // The custom back arrow gets its own listener, given this activity, instead of going
        // through onBackPressed.
        backButton.setOnClickListener(new StopMusicClickListener(Week_month_sesson.this));

        getSupportActionBar().setCustomView(mCustomView);


        // Each table must have at least as many entries as its name array, because a tapped row
        // position indexes it directly. Week tables hold 7 ids, month tables 12 and season tables
        // 6.
        weekBanglaAudioIds = new int[]{R.raw.bangla_week_audio1, R.raw.bangla_week_audio2, R.raw.bangla_week_audio3, R.raw.bangla_week_audio4, R.raw.bangla_week_audio5, R.raw.bangla_week_audio6,
                R.raw.bangla_week_audio7};
        weekEnglishAudioIds = new int[]{R.raw.english_week_audio1, R.raw.english_week_audio2, R.raw.english_week_audio3, R.raw.english_week_audio4, R.raw.english_week_audio5,
                R.raw.english_week_audio6, R.raw.english_week_audio7};
        weekArabicAudioIds = new int[]{R.raw.arbi_week_audio1, R.raw.arbi_week_audio2, R.raw.arbi_week_audio3, R.raw.arbi_week_audio4, R.raw.arbi_week_audio5, R.raw.arbi_week_audio6,
                R.raw.arbi_week_audio7};

        monthBanglaAudioIds = new int[]{R.raw.bangla_month_audio1, R.raw.bangla_month_audio2, R.raw.bangla_month_audio3, R.raw.bangla_month_audio4, R.raw.bangla_month_audio5, R.raw.bangla_month_audio6,
                R.raw.bangla_month_audio7, R.raw.bangla_month_audio8, R.raw.bangla_month_audio9, R.raw.bangla_month_audio10, R.raw.bangla_month_audio11, R.raw.bangla_month_audio12};
        monthEnglishAudioIds = new int[]{R.raw.english_month_audio1, R.raw.english_month_audio2, R.raw.english_month_audio3, R.raw.english_month_audio4, R.raw.english_month_audio5,
                R.raw.english_month_audio6, R.raw.english_month_audio7, R.raw.english_month_audio8, R.raw.english_month_audio9, R.raw.english_month_audio10, R.raw.english_month_audio11, R.raw.english_month_audio12};
        monthArabicAudioIds = new int[]{R.raw.arbi_month_audio1, R.raw.arbi_month_audio2, R.raw.arbi_month_audio3, R.raw.arbi_month_audio4, R.raw.arbi_month_audio5, R.raw.arbi_month_audio6,
                R.raw.arbi_month_audio7, R.raw.arbi_month_audio8, R.raw.arbi_month_audio9, R.raw.arbi_month_audio10, R.raw.arbi_month_audio11, R.raw.arbi_month_audio12};

        seasonBanglaAudioIds = new int[]{R.raw.banglaa_ritu_audio1, R.raw.banglaa_ritu_audio2, R.raw.banglaa_ritu_audio3, R.raw.banglaa_ritu_audio4, R.raw.banglaa_ritu_audio5, R.raw.banglaa_ritu_audio6};
        seasonEnglishAudioIds = new int[]{R.raw.english_ritu_audio1, R.raw.english_ritu_audio2, R.raw.english_ritu_audio3, R.raw.english_ritu_audio4, R.raw.english_ritu_audio5, R.raw.english_ritu_audio6};
        seasonArabicAudioIds = new int[]{R.raw.arbi_ritu_audio1, R.raw.arbi_ritu_audio2, R.raw.arbi_ritu_audio3, R.raw.arbi_ritu_audio4, R.raw.arbi_ritu_audio5, R.raw.arbi_ritu_audio6};



        listLayout1 = findViewById(R.id.listviewLinear1);
        listLayout2 = findViewById(R.id.listviewLinear2);
        listLayout3 = findViewById(R.id.listviewLinear3);
        headerText = findViewById(R.id.week_defaultTextID);
        weekButton = findViewById(R.id.weekID);
        monthButton = findViewById(R.id.month_ID);
        sessionButton = findViewById(R.id.session_ID);
        ekokButton = findViewById(R.id.ekok_ID);
        firstListView = findViewById(R.id.week_listviewID_1);
        secondListView = findViewById(R.id.week_listviewID_2);
        thirdListView = findViewById(R.id.week_listviewID_3);
        akokListView = findViewById(R.id.listview_akokID);

        // MainActivity.banglaFont is a static read when this screen is created, so it must already
        // be set by then.
        weekButton.setTypeface(MainActivity.banglaFont);
        monthButton.setTypeface(MainActivity.banglaFont);
        sessionButton.setTypeface(MainActivity.banglaFont);
        ekokButton.setTypeface(MainActivity.banglaFont);
        headerText.setTypeface(MainActivity.banglaFont);

        // One handler, onClick, serves all four tab buttons and tells them apart by view id.
        weekButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        sessionButton.setOnClickListener(this);
        ekokButton.setOnClickListener(this);

        weekBanglaNames = getResources().getStringArray(R.array.week_bengali_name);
        weekEnglishNames = getResources().getStringArray(R.array.week_english_name);
        weekArabicNames = getResources().getStringArray(R.array.week_arabik_name);

        banglaMonthNames = getResources().getStringArray(R.array.bangla_month_name_array);
        englishMonthNames = getResources().getStringArray(R.array.english_month_name_array);
        arabicMonthNames = getResources().getStringArray(R.array.arbi_month_name_array);

        seasonBanglaNames = getResources().getStringArray(R.array.bangla_ritu_name_array);
        seasonEnglishNames = getResources().getStringArray(R.array.english_ritu_name_array);
        seasonArabicNames = getResources().getStringArray(R.array.arbi_ritu_name_array);

        // Shown only on the ekok tab, through a single adapter with no matching audio table.
        ekokQuestions = getResources().getStringArray(R.array.ekok_question_array);

        headerText.setText(R.string.soptaher_name);

        // Passed unchanged to every week, month and season adapter. The ekok adapter gets "akok"
        // instead.
        language = "common";

        // Sets up the same view state as the week branch of onClick, so the screen opens on the
        // week tab. That branch also sets the button backgrounds, which this path leaves at their
        // layout defaults.
        listLayout1.setVisibility(View.VISIBLE);
        listLayout2.setVisibility(View.VISIBLE);
        listLayout3.setVisibility(View.VISIBLE);
        akokListView.setVisibility(View.GONE);

        // Copies rather than shares the source tables. A later tab switch replaces these
        // references and never writes into the week tables.
        activeAudioIds1 = Arrays.copyOf(weekBanglaAudioIds, weekBanglaAudioIds.length);
        activeAudioIds2 = Arrays.copyOf(weekEnglishAudioIds, weekEnglishAudioIds.length);
        activeAudioIds3 = Arrays.copyOf(weekArabicAudioIds, weekArabicAudioIds.length);

        WeekAdapter weekAdapter1 = new WeekAdapter(this.getApplicationContext(), weekBanglaNames, language);
        WeekAdapter weekAdapter2 = new WeekAdapter(this.getApplicationContext(), weekEnglishNames, language);
        WeekAdapter weekAdapter3 = new WeekAdapter(this.getApplicationContext(), weekArabicNames, language);
        firstListView.setAdapter(weekAdapter1);
        secondListView.setAdapter(weekAdapter2);
        thirdListView.setAdapter(weekAdapter3);

        // Each tap replaces any running clip, creates a player for the row's resource id, starts
        // it, and registers a completion callback that frees it when the clip ends.
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                // Releasing first stops the old clip and clears isPlaying, which lets the start
                // block below run for the new one.
                if (mediaPlayer != null && isPlaying) {
                    releasePlayer(Week_month_sesson.this);
                }

                // MediaPlayer.create returns null when the resource cannot be prepared. The catch
                // also covers a position past the end of the active table, and in both cases
                // nothing is started.
                try {
                    mediaPlayer = MediaPlayer.create(getApplication(), activeAudioIds1[pos]);

                } catch (Exception e) {
                    Log.d("TAG", "onItemClick: " + e);
                }
                // After the release above, isPlaying is false, so a successfully created player is
                // started here.
                if (!isPlaying) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
                if (mediaPlayer != null) {
                    // Releasing on completion sets mediaPlayer to null and isPlaying to false, so
                    // the next tap starts with no player to stop.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            releasePlayer(Week_month_sesson.this);
                        }
                    });
                }

            }
        });
        // Same flow as the first list, but indexed into activeAudioIds2. For example, on the month
        // tab, row 3 (pos 2) plays R.raw.english_month_audio3.
        secondListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                if (mediaPlayer != null && isPlaying) {
                    releasePlayer(Week_month_sesson.this);
                }

                try {
                    mediaPlayer = MediaPlayer.create(getApplication(), activeAudioIds2[pos]);

                } catch (Exception e) {
                    Log.d("TAG", "onItemClick: " + e);
                }
                if (!isPlaying) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;

                    }
                }
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            releasePlayer(Week_month_sesson.this);
                        }
                    });
                }

            }
        });
        // Same flow again, indexed into activeAudioIds3, which holds the arbi_* tables for the
        // current tab.
        thirdListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                if (mediaPlayer != null && isPlaying) {
                    releasePlayer(Week_month_sesson.this);
                }

                try {
                    mediaPlayer = MediaPlayer.create(getApplication(), activeAudioIds3[pos]);

                } catch (Exception e) {
                    Log.d("TAG", "onItemClick: " + e);
                }
                if (!isPlaying) {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        isPlaying = true;
                    }
                }
                if (mediaPlayer != null) {
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            releasePlayer(Week_month_sesson.this);
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tab case does the same steps: it repoints the active audio tables, highlights its
        // own button and resets the other three, sets the header, toggles which lists are visible,
        // and installs new adapters. A new adapter is built on every click.
        switch (view.getId()) {
            case R.id.weekID:
                // Repoints the audio tables before replacing the adapters, so a tap after the
                // switch matches the week names now shown.
                activeAudioIds1 = Arrays.copyOf(weekBanglaAudioIds, weekBanglaAudioIds.length);
                activeAudioIds2 = Arrays.copyOf(weekEnglishAudioIds, weekEnglishAudioIds.length);
                activeAudioIds3 = Arrays.copyOf(weekArabicAudioIds, weekArabicAudioIds.length);
                weekButton.setBackgroundResource(R.drawable.week_month_selected_back);
                monthButton.setBackgroundResource(R.drawable.week_month_round_back);
                sessionButton.setBackgroundResource(R.drawable.week_month_round_back);
                ekokButton.setBackgroundResource(R.drawable.week_month_round_back);

                headerText.setText(R.string.soptaher_name);
                listLayout1.setVisibility(View.VISIBLE);
                listLayout2.setVisibility(View.VISIBLE);
                listLayout3.setVisibility(View.VISIBLE);
                akokListView.setVisibility(View.GONE);
                WeekAdapter weekAdapter1 = new WeekAdapter(this.getApplicationContext(), weekBanglaNames, language);
                WeekAdapter weekAdapter2 = new WeekAdapter(this.getApplicationContext(), weekEnglishNames, language);
                WeekAdapter weekAdapter3 = new WeekAdapter(this.getApplicationContext(), weekArabicNames, language);
                firstListView.setAdapter(weekAdapter1);
                secondListView.setAdapter(weekAdapter2);
                thirdListView.setAdapter(weekAdapter3);
                break;
            case R.id.month_ID:
                // After this, each column has 12 rows and 12 ids, so pos 0–11 are all valid
                // indexes.
                activeAudioIds1 = Arrays.copyOf(monthBanglaAudioIds, monthBanglaAudioIds.length);
                activeAudioIds2 = Arrays.copyOf(monthEnglishAudioIds, monthEnglishAudioIds.length);
                activeAudioIds3 = Arrays.copyOf(monthArabicAudioIds, monthArabicAudioIds.length);
                weekButton.setBackgroundResource(R.drawable.week_month_round_back);
                monthButton.setBackgroundResource(R.drawable.week_month_selected_back);
                sessionButton.setBackgroundResource(R.drawable.week_month_round_back);
                ekokButton.setBackgroundResource(R.drawable.week_month_round_back);
                headerText.setText(R.string.maser_name);
                listLayout1.setVisibility(View.VISIBLE);
                listLayout2.setVisibility(View.VISIBLE);
                listLayout3.setVisibility(View.VISIBLE);
                akokListView.setVisibility(View.GONE);
                WeekAdapter monthAdapter1 = new WeekAdapter(this.getApplicationContext(), banglaMonthNames, language);
                WeekAdapter monthAdapter2 = new WeekAdapter(this.getApplicationContext(), englishMonthNames, language);
                WeekAdapter monthAdapter3 = new WeekAdapter(this.getApplicationContext(), arabicMonthNames, language);
                firstListView.setAdapter(monthAdapter1);
                secondListView.setAdapter(monthAdapter2);
                thirdListView.setAdapter(monthAdapter3);
                break;
            case R.id.session_ID:
                // Season tables have 6 entries, matching the ritu name arrays loaded in onCreate.
                activeAudioIds1 = Arrays.copyOf(seasonBanglaAudioIds, seasonBanglaAudioIds.length);
                activeAudioIds2 = Arrays.copyOf(seasonEnglishAudioIds, seasonEnglishAudioIds.length);
                activeAudioIds3 = Arrays.copyOf(seasonArabicAudioIds, seasonArabicAudioIds.length);
                weekButton.setBackgroundResource(R.drawable.week_month_round_back);
                monthButton.setBackgroundResource(R.drawable.week_month_round_back);
                sessionButton.setBackgroundResource(R.drawable.week_month_selected_back);
                ekokButton.setBackgroundResource(R.drawable.week_month_round_back);
                headerText.setText(R.string.ritur_name);
                listLayout1.setVisibility(View.VISIBLE);
                listLayout2.setVisibility(View.VISIBLE);
                listLayout3.setVisibility(View.VISIBLE);
                akokListView.setVisibility(View.GONE);
                WeekAdapter sessionAdapter1 = new WeekAdapter(this.getApplicationContext(), seasonBanglaNames, language);
                WeekAdapter sessionAdapter2 = new WeekAdapter(this.getApplicationContext(), seasonEnglishNames, language);
                WeekAdapter sessionAdapter3 = new WeekAdapter(this.getApplicationContext(), seasonArabicNames, language);
                firstListView.setAdapter(sessionAdapter1);
                secondListView.setAdapter(sessionAdapter2);
                thirdListView.setAdapter(sessionAdapter3);
                break;
            case R.id.ekok_ID:
                // The activeAudioIds tables are left as they were, since the column lists are
                // hidden here. Any later tab click reassigns them before those lists are shown
                // again.
                weekButton.setBackgroundResource(R.drawable.week_month_round_back);
                monthButton.setBackgroundResource(R.drawable.week_month_round_back);
                sessionButton.setBackgroundResource(R.drawable.week_month_round_back);
                ekokButton.setBackgroundResource(R.drawable.week_month_selected_back);
                headerText.setText(R.string.ekoker_name);
                listLayout1.setVisibility(View.GONE);
                listLayout2.setVisibility(View.GONE);
                listLayout3.setVisibility(View.GONE);
                akokListView.setVisibility(View.VISIBLE);
                // A single adapter holds the question strings, and the "akok" mode string sets it
                // apart from the name adapters.
                WeekAdapter akokAdapter = new WeekAdapter(this.getApplicationContext(), ekokQuestions, "akok");
                akokListView.setAdapter(akokAdapter);

                break;
        }
    }

    // Saved state is discarded so nothing is restored on recreation.
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Clearing after super has run empties everything super wrote into the bundle, including
        // saved view state.
        bundle.clear();
    }
}
