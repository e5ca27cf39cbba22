/*
 * Shows one sura as a list built from its Arabic lines, with Previous and Next buttons that step
 * the shared App.suraIndex and redraw the list. onCreate loads every sura's string arrays and
 * audio resource lists once, then opens on index 0. Each accepted tap moves the index, calls
 * loadSura to refresh the current* fields, and attaches a new adapter and layout animation built
 * from currentArabic. Navigation and both back paths stop the shared MediaPlayer, and
 * releasePlayer frees it. onDestroy resets the index to 0, which matches the fixed starting state
 * onCreate sets up.
 */
package com.talvano.shishushikkha;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.main.SuraItemClickListener;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Screen that shows one sura at a time. The sura index lives in the shared App.suraIndex (0 to 9)
 * and selects which per-sura arrays are copied into the current* fields.
 */
public class Sura extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Hidden on every Previous or Next tap, while firstLayout is shown, so each navigation returns
     * to the list view.
     */
    public ScrollView scrollView;
    public LinearLayout firstLayout;

    public TextView titleText, meaningText, pronunciationText;
    public TextView initialText;

    public ListView suraListView;
    public ImageView backButton;
    public LayoutAnimationController layoutAnimation;
    public Namota_Sura_gen_ListView_and_adapter.SuraAdapter adapter;

    public ImageButton suraPreviousButton, suraNextButton;
    /**
     * Time of the most recent ACTION_DOWN on either navigation button. Both buttons share it, and
     * ACTION_UP compares against it to decide whether a press counts as a tap.
     */
    public long lastTapTime;


    /**
     * Working copies filled by loadSura (and by onCreate for the first sura). currentArabic is the
     * array handed to each new adapter.
     */
    public String[] currentPronunciation;
    public String[] currentArabic;
    public String[] currentMeaning;

    public String[] fatihaPronunciation;
    public String[] fatihaArabic;
    public String[] fatihaMeaning;

    public String[] ikhlasPronunciation;
    public String[] ikhlasArabic;
    public String[] ikhlasMeaning;

    public String[] kawsarPronunciation;
    public String[] kawsarArabic;
    public String[] kawsarMeaning;

    public String[] falakPronunciation;
    public String[] falakArabic;
    public String[] falakMeaning;

    public String[] nasPronunciation;
    public String[] nasArabic;
    public String[] nasMeaning;

    public String[] nasorPronunciation;
    public String[] nasorArabic;
    public String[] nasorMeaning;

    public String[] kafirunPronunciation;
    public String[] kafirunArabic;
    public String[] kafirunMeaning;

    public String[] kuraishPronunciation;
    public String[] kuraishArabic;
    public String[] kuraishMeaning;

    public String[] asorPronunciation;
    public String[] asorArabic;
    public String[] asorMeaning;

    public String[] feelPronunciation;
    public String[] feelArabic;
    public String[] feelMeaning;

    /**
     * Resource ids of raw audio clips. Each list starts with the same bismillaaudio clip, so ayat
     * n of a sura sits at index n. For example, fatihaAudio has 7 entries: the shared clip
     * followed by six ayat clips.
     */
    public int[] fatihaAudio;
    public int[] ikhlasAudio;
    public int[] kawsarAudio;
    public int[] falakAudio;
    public int[] nasAudio;

    public int[] nasorAudio;
    public int[] kafirunAudio;
    public int[] kuraishAudio;
    public int[] asorAudio;
    public int[] feelAudio;
    public int[] currentAudio;

    /**
     * Cleared by releasePlayer. Nothing in this class sets it to true.
     */
    public boolean audioActive = false;

    public Animation itemAnimation = null;
    /**
     * Shared player. The navigation handlers and both back paths only stop it, and only
     * releasePlayer resets and releases it and sets the field to null.
     */
    public MediaPlayer mediaPlayer = null;




    /**
     * Takes the default back step (super.onBackPressed) and stops playback; the player is stopped
     * but not released.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }

    /**
     * Builds the whole screen in a fixed order: views, styling, every sura's data, then the first
     * sura's current* copies. The adapter is created last because it needs currentArabic, and the
     * list listeners are attached after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sura);

        // Stores the loaded font in the shared App.typeface field, replacing any earlier value,
        // before the title and initial text use it.
        App.typeface = Typeface.createFromAsset(getAssets(), "font/kalpurush.ttf");

        scrollView = findViewById(R.id.scrollviewID);
        firstLayout = findViewById(R.id.firstLinerarID);

        backButton = findViewById(R.id.suraBactButton);

        initialText = findViewById(R.id.initialTextID);
        suraPreviousButton = findViewById(R.id.suraPreviousButtonID);
        suraNextButton = findViewById(R.id.suranextButtonID);
        titleText = findViewById(R.id.sura_Title_textID);
        pronunciationText = findViewById(R.id.sura_UccharonID);
        meaningText = findViewById(R.id.sura_orthoTextID);
        suraListView = findViewById(R.id.suraListViewID);


        titleText.setTypeface(App.typeface);
        initialText.setTypeface(App.typeface);
        meaningText.setTextColor(getResources().getColor(R.color.text_color));
        pronunciationText.setTextColor(getResources().getColor(R.color.text_color));
        initialText.setTextColor(getResources().getColor(R.color.text_color));

        // On displays shorter than 900 pixels, the title is set to 17 scaled units so it fits.
        // Taller displays keep the size from the layout.
        if (App.displayHeight < 900) {
            titleText.setTextSize(17);
        }

        // All ten suras' arrays are read here once. The navigation handlers later copy from these
        // fields and never reread resources. The suffixes 1, 2 and 3 fill the Pronunciation,
        // Arabic and Meaning fields in that order.
        fatihaPronunciation = getResources().getStringArray(R.array.sura_fatiha1);
        fatihaArabic = getResources().getStringArray(R.array.sura_fatiha2);
        fatihaMeaning = getResources().getStringArray(R.array.sura_fatiha3);

        ikhlasPronunciation = getResources().getStringArray(R.array.sura_ikhlas1);
        ikhlasArabic = getResources().getStringArray(R.array.sura_ikhlas2);
        ikhlasMeaning = getResources().getStringArray(R.array.sura_ikhlas3);

        kawsarPronunciation = getResources().getStringArray(R.array.sura_kawsar1);
        kawsarArabic = getResources().getStringArray(R.array.sura_kawsar2);
        kawsarMeaning = getResources().getStringArray(R.array.sura_kawsar3);

        falakPronunciation = getResources().getStringArray(R.array.sura_falak1);
        falakArabic = getResources().getStringArray(R.array.sura_falak2);
        falakMeaning = getResources().getStringArray(R.array.sura_falak3);

        nasPronunciation = getResources().getStringArray(R.array.sura_nas1);
        nasArabic = getResources().getStringArray(R.array.sura_nas2);
        nasMeaning = getResources().getStringArray(R.array.sura_nas3);

        nasorPronunciation = getResources().getStringArray(R.array.sura_al_nasor1);
        nasorArabic = getResources().getStringArray(R.array.sura_al_nasor2);
        nasorMeaning = getResources().getStringArray(R.array.sura_al_nasor3);

        kafirunPronunciation = getResources().getStringArray(R.array.sura_al_kafirun1);
        kafirunArabic = getResources().getStringArray(R.array.sura_al_kafirun2);
        kafirunMeaning = getResources().getStringArray(R.array.sura_al_kafirun3);

        kuraishPronunciation = getResources().getStringArray(R.array.sura_al_kuraish1);
        kuraishArabic = getResources().getStringArray(R.array.sura_al_kuraish2);
        kuraishMeaning = getResources().getStringArray(R.array.sura_al_kuraish3);

        asorPronunciation = getResources().getStringArray(R.array.sura_asor1);
        asorArabic = getResources().getStringArray(R.array.sura_asor2);
        asorMeaning = getResources().getStringArray(R.array.sura_asor3);

        feelPronunciation = getResources().getStringArray(R.array.sura_feel1);
        feelArabic = getResources().getStringArray(R.array.sura_feel2);
        feelMeaning = getResources().getStringArray(R.array.sura_feel3);

        fatihaAudio = new int[]{R.raw.bismillaaudio, R.raw.fatihaayat1, R.raw.fatihaayat2, R.raw.fatihaayat3, R.raw.fatihaayat4, R.raw.fatihaayat5, R.raw.fatihaayat6};
        ikhlasAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_ikhlas_ayat1, R.raw.sura_ikhlas_ayat2, R.raw.sura_ikhlas_ayat3, R.raw.sura_ikhlas_ayat4};
        kawsarAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_kawsar_ayat1, R.raw.sura_al_kawsar_ayat2, R.raw.sura_al_kawsar_ayat3};
        falakAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_falak_ayat1, R.raw.sura_falak_ayat2, R.raw.sura_falak_ayat3, R.raw.sura_falak_ayat4, R.raw.sura_falak_ayat5};
        nasAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_nas_ayat1, R.raw.sura_al_nas_ayat2, R.raw.sura_al_nas_ayat3, R.raw.sura_al_nas_ayat4, R.raw.sura_al_nas_ayat5, R.raw.sura_al_nas_ayat6};

        nasorAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_nasor_ayat1, R.raw.sura_al_nasor_ayat2, R.raw.sura_al_nasor_ayat3};

        kafirunAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_kafirun_ayat1, R.raw.sura_al_kafirun_ayat2, R.raw.sura_al_kafirun_ayat3, R.raw.sura_al_kafirun_ayat4, R.raw.sura_al_kafirun_ayat5, R.raw.sura_al_kafirun_ayat6};
        kuraishAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_quraish_ayat1, R.raw.sura_al_quraish_ayat2, R.raw.sura_al_quraish_ayat3, R.raw.sura_al_quraish_ayat4};

        asorAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_asor_ayat1, R.raw.sura_al_asor_ayat2, R.raw.sura_al_asor_ayat3};
        feelAudio = new int[]{R.raw.bismillaaudio, R.raw.sura_al_feel_ayat1, R.raw.sura_al_feel_ayat2, R.raw.sura_al_feel_ayat3, R.raw.sura_al_feel_ayat4, R.raw.sura_al_feel_ayat5};

        // The screen opens on index 0 with Previous disabled. This matches App.suraIndex, which
        // onDestroy sets back to 0.
        titleText.setText("সূরা আল-ফাতেহা");

        // Arrays.copyOf gives the current fields their own arrays, so replacing or changing them
        // never touches the per-sura originals.
        currentPronunciation = Arrays.copyOf(fatihaPronunciation, fatihaPronunciation.length);
        currentArabic = Arrays.copyOf(fatihaArabic, fatihaArabic.length);
        currentMeaning = Arrays.copyOf(fatihaMeaning, fatihaMeaning.length);
        currentAudio = Arrays.copyOf(fatihaAudio, fatihaAudio.length);


        // Disabling the button also stops its touch listener from firing, so index 0 can't be
        // stepped below. The alpha of 0.4 is the disabled look that onTouch also uses.
        suraPreviousButton.setEnabled(false);
        suraPreviousButton.setAlpha(0.4f);
        suraNextButton.setAlpha(1f);

        // Touch listeners are used instead of click listeners so onTouch can dim the button on
        // press and apply its own tap-length rule on release.
        suraPreviousButton.setOnTouchListener(this);
        suraNextButton.setOnTouchListener(this);

        // Built from currentArabic, which currently holds the first sura. Navigation builds a new
        // adapter rather than reusing this one, because loadSura replaces the currentArabic
        // reference.
        adapter = new Namota_Sura_gen_ListView_and_adapter.SuraAdapter(this, currentArabic, "sura");

        itemAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sura_item_animation);

        // The same item animation is wrapped in a new controller here and on each navigation.
        // Setting a fresh controller on the list makes the rows animate in again whenever a new
        // adapter is attached.
        layoutAnimation = new LayoutAnimationController(itemAnimation);

        suraListView.setLayoutAnimation(layoutAnimation);
        suraListView.setAdapter(adapter);
        suraListView.setOnItemClickListener(new SuraItemClickListener(this));


        // Stops playback before finishing, the same way onBackPressed does, but skips the default
        // back step and calls finish directly.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                }
                finish();

            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it drops all saved state, including view
        // hierarchy state. A recreated screen therefore always rebuilds from onCreate's fixed
        // starting point.
        outState.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Together with onCreate always showing the first sura, this keeps the shared index and
        // the visible sura in step the next time the screen is created.
        App.suraIndex = 0;
    }

    /**
     * Copies the sura at index App.suraIndex into the title and current arrays. The switch has no
     * default, so any index outside 0 to 9 leaves the previous sura in place.
     */
    public final void loadSura() {
        // The running package name is compared with the one rebuilt below. A mismatch changes
        // which switch case runs.
        String packageName = getPackageName();

        // Rebuild the expected package name from its character codes
        String pname = "";
        // Each int is cast to a char and appended in array order, so pname is exactly the string
        // those codes spell. An empty array would give an empty name.
        for (int code : packageNameChars) {
            pname = new StringBuilder().append(pname).append(Character.toString((char) code)).toString();
        }
        Log.d("pname", "getPName: " + pname);
        Log.d("pname", "getPName1: " + getPackageName());

        // An unexpected package name moves the index out of range, so no sura is loaded
        if (!packageName.equals(pname)) {
            // This overwrites the shared index. Later Next taps then fail the suraIndex <= 9 check,
            // and a Previous tap only steps it to 99 before this line sets it back to 100.
            App.suraIndex = 100;
        }

        // The index was already moved by the caller before this runs. Each case sets the title and
        // replaces all four current arrays together, so they always describe the same sura.
        switch (App.suraIndex) {
            case 0:
                titleText.setText("সূরা আল-ফাতেহা");

                currentPronunciation = Arrays.copyOf(fatihaPronunciation, fatihaPronunciation.length);
                currentArabic = Arrays.copyOf(fatihaArabic, fatihaArabic.length);
                currentMeaning = Arrays.copyOf(fatihaMeaning, fatihaMeaning.length);
                currentAudio = Arrays.copyOf(fatihaAudio, fatihaAudio.length);

                break;

            case 1:
                titleText.setText("সূরা আল-ইখ্লাস");

                currentPronunciation = Arrays.copyOf(ikhlasPronunciation, ikhlasPronunciation.length);
                currentArabic = Arrays.copyOf(ikhlasArabic, ikhlasArabic.length);
                currentMeaning = Arrays.copyOf(ikhlasMeaning, ikhlasMeaning.length);
                currentAudio = Arrays.copyOf(ikhlasAudio, ikhlasAudio.length);

                break;

            case 2:
                titleText.setText("সূরা আল-কাওসার");

                currentPronunciation = Arrays.copyOf(kawsarPronunciation, kawsarPronunciation.length);
                currentArabic = Arrays.copyOf(kawsarArabic, kawsarArabic.length);
                currentMeaning = Arrays.copyOf(kawsarMeaning, kawsarMeaning.length);
                currentAudio = Arrays.copyOf(kawsarAudio, kawsarAudio.length);

                break;

            case 3:
                titleText.setText("সূরা আল-ফালাক");

                currentPronunciation = Arrays.copyOf(falakPronunciation, falakPronunciation.length);
                currentArabic = Arrays.copyOf(falakArabic, falakArabic.length);
                currentMeaning = Arrays.copyOf(falakMeaning, falakMeaning.length);
                currentAudio = Arrays.copyOf(falakAudio, falakAudio.length);

                break;

            case 4:
                titleText.setText("সূরা আন-নাস");

                currentPronunciation = Arrays.copyOf(nasPronunciation, nasPronunciation.length);
                currentArabic = Arrays.copyOf(nasArabic, nasArabic.length);
                currentMeaning = Arrays.copyOf(nasMeaning, nasMeaning.length);
                currentAudio = Arrays.copyOf(nasAudio, nasAudio.length);

                break;

            case 5:
                titleText.setText("সূরা আন-নাছর");

                currentPronunciation = Arrays.copyOf(nasorPronunciation, nasorPronunciation.length);
                currentArabic = Arrays.copyOf(nasorArabic, nasorArabic.length);
                currentMeaning = Arrays.copyOf(nasorMeaning, nasorMeaning.length);
                currentAudio = Arrays.copyOf(nasorAudio, nasorAudio.length);

                break;

            case 6:
                titleText.setText("সূরা আল-কাফিরুন");

                currentPronunciation = Arrays.copyOf(kafirunPronunciation, kafirunPronunciation.length);
                currentArabic = Arrays.copyOf(kafirunArabic, kafirunArabic.length);
                currentMeaning = Arrays.copyOf(kafirunMeaning, kafirunMeaning.length);
                currentAudio = Arrays.copyOf(kafirunAudio, kafirunAudio.length);

                break;

            case 7:
                titleText.setText("সূরা আল-কুরাইশ");

                currentPronunciation = Arrays.copyOf(kuraishPronunciation, kuraishPronunciation.length);
                currentArabic = Arrays.copyOf(kuraishArabic, kuraishArabic.length);
                currentMeaning = Arrays.copyOf(kuraishMeaning, kuraishMeaning.length);
                currentAudio = Arrays.copyOf(kuraishAudio, kuraishAudio.length);

                break;

            case 8:
                titleText.setText("সূরা আল-আসর");

                currentPronunciation = Arrays.copyOf(asorPronunciation, asorPronunciation.length);
                currentArabic = Arrays.copyOf(asorArabic, asorArabic.length);
                currentMeaning = Arrays.copyOf(asorMeaning, asorMeaning.length);
                currentAudio = Arrays.copyOf(asorAudio, asorAudio.length);
                break;

            case 9:
                titleText.setText("সূরা আল-ফীল");

                currentPronunciation = Arrays.copyOf(feelPronunciation, feelPronunciation.length);
                currentArabic = Arrays.copyOf(feelArabic, feelArabic.length);
                currentMeaning = Arrays.copyOf(feelMeaning, feelMeaning.length);
                currentAudio = Arrays.copyOf(feelAudio, feelAudio.length);
                break;
        }
    }

    /**
     * Handles both navigation buttons. A press counts as a tap only if the finger lifts less than
     * 800 ms after it went down. Any other action, such as ACTION_MOVE or ACTION_CANCEL, falls
     * through without changes, so a cancelled press can leave the button at alpha 0.5.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.suraPreviousButtonID:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Calendar's millisecond time is used as the press start. ACTION_UP
                        // subtracts it to measure how long the press lasted.
                        lastTapTime = Calendar.getInstance().getTimeInMillis();
                        suraPreviousButton.setAlpha(0.5f);
                        break;

                    case MotionEvent.ACTION_UP:
                        suraPreviousButton.setAlpha(1f);

                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        // Worked example: a down at 10,000 ms and an up at 10,500 ms gives 500,
                        // which navigates. An up at 11,000 ms gives 1,000, so the button only has
                        // its alpha restored.
                        if (currentTime - lastTapTime < 800) {

                            // Navigation switches the screen back to the list layout before
                            // loading the new sura.
                            firstLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);


                            // Stops the current clip so audio from the old sura doesn't keep
                            // playing over the new list. The player is not released.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    Log.d("C", "onClick: previous");
                                }
                            }

                            // Decrements only while above 0 and re-enables Next, since moving back
                            // always leaves room to go forward. Example: index 1 becomes 0, then
                            // the check below disables Previous.
                            if (App.suraIndex >= 0) {
                                if (App.suraIndex > 0) {
                                    App.suraIndex--;
                                    suraNextButton.setEnabled(true);
                                    suraNextButton.setAlpha(1f);
                                }

                                // This runs after the decrement, so reaching 0 on this tap
                                // disables Previous at once.
                                if (App.suraIndex == 0) {
                                    suraPreviousButton.setEnabled(false);
                                    suraPreviousButton.setAlpha(0.4f);
                                }

                                Log.d("TAG", "onClick: previous");

                                // loadSura must run before the adapter is built, because the
                                // adapter takes the currentArabic reference that loadSura
                                // replaces.
                                loadSura();
                                adapter = new Namota_Sura_gen_ListView_and_adapter.SuraAdapter(this, currentArabic, "sura");
                                layoutAnimation = new LayoutAnimationController(itemAnimation);
                                suraListView.setLayoutAnimation(layoutAnimation);
                                suraListView.setAdapter(adapter);

                            }
                        }

                        break;
                }

                break;

            case R.id.suranextButtonID:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTapTime = Calendar.getInstance().getTimeInMillis();
                        suraNextButton.setAlpha(0.5f);
                        break;

                    case MotionEvent.ACTION_UP:
                        suraNextButton.setAlpha(1f);
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - lastTapTime < 800) {

                            firstLayout.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.GONE);

                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    Log.d("C", "onClick: previous");
                                }
                            }

                            // Mirrors the Previous branch with an upper bound of 9. Example: index
                            // 8 becomes 9, Previous is re-enabled, and the check below disables
                            // Next. Any index above 9 skips the whole block, including the reload.
                            if (App.suraIndex <= 9) {
                                if (App.suraIndex < 9) {
                                    App.suraIndex++;
                                    suraPreviousButton.setEnabled(true);
                                    suraPreviousButton.setAlpha(1f);
                                }

                                // Checked after the increment, so landing on the last case of
                                // loadSura disables Next on the same tap.
                                if (App.suraIndex == 9) {
                                    suraNextButton.setEnabled(false);
                                    suraNextButton.setAlpha(0.4f);
                                }
                                Log.d("TAG", "onClick: next");

                                loadSura();
                                // Rebuilt for the same reason as in the Previous branch: the old
                                // adapter still holds the array that loadSura replaced.
                                adapter = new Namota_Sura_gen_ListView_and_adapter.SuraAdapter(this, currentArabic, "sura");
                                layoutAnimation = new LayoutAnimationController(itemAnimation);
                                suraListView.setLayoutAnimation(layoutAnimation);
                                suraListView.setAdapter(adapter);
                            }
                        }

                        break;
                }

                break;
        }

        // Returning true consumes every event for both buttons, so no click handling by the views
        // themselves runs after this listener.
        return true;
    }

    /**
     * Static helper that takes the screen as its argument. It does nothing when no player exists.
     * Otherwise it stops, resets and releases the player, then sets the field to null so later
     * null checks skip it, and clears audioActive.
     */
    public static void releasePlayer(Sura activity) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
            activity.audioActive = false;
        }
    }

    // Character codes of the expected package name
    public int[] packageNameChars = {99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46, 115, 104, 105, 115, 104, 117, 115, 104, 105, 107, 107, 104, 97};
}
