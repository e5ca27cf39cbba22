/*
 * Runs a 4x4 memory game of eight picture pairs. startRound shuffles the sixteen card values and
 * shows every face for six seconds under a per-second countdown. It then covers all cards with the
 * lock image, enables them and starts the chronometer. Each click goes through flipCard, which
 * shows that card's face and records it as the first or second pick; after a second pick the whole
 * board is disabled and MatchingBoardRefresher runs one second later. Dealing, picking and
 * unlocking go ahead only while the installed package name equals the name built from
 * packageCheckCodes, and Restart must call resetGame before startRound.
 */
package com.talvano.shishushikkha.Game;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.main.game.AdsInitListener;
import app.game.sprites.BackButtonListener;
import app.ads.main.game.BannerAdListener;
import app.ads.main.game.ConnectivityReceiver;
import app.game.sprites.MatchSoundCompletionListener;
import app.game.sprites.MatchingBoardRefresher;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;

import com.talvano.shishushikkha.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Arrays;
import java.util.Collections;

/**
 * Every field is public, so the listener, receiver and refresher objects built with this activity
 * can reach its views and game state.
 */
public class Matcing_game2 extends AppCompatActivity{

    public AdView bannerAdView;
    public RelativeLayout matchingGameLayout;
    public String adUnitId="ca-app-pub-0000000000000000/0000000000";
    public AlertDialog winDialog;

    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted Restart or the last
     * round start; Restart is refused until 10,000 ms have passed since it.
     */
    public long lastClickTime = 0;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy.
     */
    public BroadcastReceiver connectivityReceiver;

    /**
     * Each picture appears twice, once as 10n and once as 20n, so the two halves of a pair always
     * differ by exactly 100. flipCard folds 20n down to 10n before recording a pick. The array must
     * stay Integer[]: with int[], Arrays.asList in startRound would wrap the whole array as a
     * single element and the shuffle would leave the order unchanged.
     */
    public Integer[] cardValues = {101,102,103,104,105,106,107,108,201,202,203,204,205,206,207,208};

    public TextView matchingGameText;
    /**
     * Shows the seconds left in the preview; the lock step hides it and shows the chronometer in
     * its place.
     */
    public TextView countdownText;

    /**
     * Row r, column c of the grid; its tag and its cardValues index are both 4(r-1)+(c-1), so for
     * example cardImage32 is 9.
     */
    public ImageView cardImage11, cardImage12,cardImage13,cardImage14;
    public ImageView cardImage21,cardImage22,cardImage23,cardImage24;
    public ImageView cardImage31,cardImage32,cardImage33,cardImage34;
    public ImageView cardImage41,cardImage42,cardImage43,cardImage44;

    public Animation bottomToTopAnim;

    public static final int ZERO = 0;

    /**
     * There are two cards drawn to flip.
     * The value of the card is recorded at the time of flip. First card index and second card index
     */
    public int firstIndex,secondIndex;

    /**
     * Drawable ids per card value. startRound gives 10n and 20n the same picture: face103Res and
     * face203Res are both matchin_image3, which is what makes the two cards look like a pair.
     */
    public int face101Res, face102Res, face103Res, face104Res,face105Res, face106Res, face107Res, face108Res;
    public int face201Res, face202Res, face203Res, face204Res,face205Res, face206Res, face207Res, face208Res;


    /**
     * 1 means the next click is the first pick of a pair, 2 means it is the second; flipCard
     * alternates it and resetGame puts it back to 1.
     */
    public int pickStep =1;

    /**
     * Created on the main thread, so the countdown and the lock step both run on the UI thread and
     * can touch views directly.
     */
    public Handler handler = new Handler();
    /**
     * Reposts itself every second with no end condition of its own; only the removeCallbacks calls
     * in the lock step, resetGame and onDestroy stop it. It decrements before displaying, so from
     * a start of 6 it first shows 5 and reaches 0 five seconds later.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrement the countdown value
            App.countdownSeconds--;
            Log.d("janedoe", "run: ");

            // Set the countdown value on the TextView
            countdownText.setText(String.valueOf(App.countdownSeconds));

            // Schedule the next update after 1 second
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Stays hidden during the preview and times play from the moment the cards are unlocked.
     */
    public Chronometer gameChronometer = null;
    /**
     * Chronometer base minus the current time, taken in onPause: zero or negative, the elapsed
     * play time with its sign flipped.
     */
    public long pausedElapsed = 0;


    public AdCooldown adConfig=new AdCooldown();
    public InterstitialAdManager adManager;

    public int displayWidth, displayHeight;

    public Banner3D banner3dAd;

    // Character codes compared against the installed package name
    public int[] packageCheckCodes = {99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46, 115, 104, 105, 115, 104, 117,
            115, 104, 105, 107, 107, 104, 97};

    /**
     * The default back step finishes the activity first; an ad may then be shown.
     */
    @Override
    public void onBackPressed() {

        getOnBackPressedDispatcher().onBackPressed();

        // A loaded interstitial is used first; otherwise the StartApp exit ad is tried.
        if (adManager.interstitialAd.isLoaded()) {
            // Mode 0 shows the ad on every back press regardless of canShowAd; any other mode
            // needs AdCooldown.canShowAd to be true. Both branches clear canShowAd after showing.
            if (App.mode==0){
                adManager.showAd();
                AdCooldown.canShowAd=false;
            }
            else {
                if (AdCooldown.canShowAd) {
                    adManager.showAd();
                    AdCooldown.canShowAd=false;
                }
            }
        } else {
            // Same mode split for the StartApp fallback, which also needs App.adsEnabled; unlike
            // the interstitial path it leaves canShowAd unchanged.
            if (App.mode==0){
                // A NullPointerException from the StartApp call is caught and only logged, so back
                // handling completes either way.
                try {
                    if (App.adsEnabled){
                        exitAdHandler.showAd();
                    }


                    Log.d("johnroe", "ccccccc: ");

                }catch (NullPointerException ed){
                    Log.d("johnroe", "null: ");
                }

            }else {
                if (AdCooldown.canShowAd) {
                    try {
                        if (App.adsEnabled){
                            Log.d("johnroe", "onBackPressed: ");
                            exitAdHandler.showAd();
                        }

                    }catch (NullPointerException ed){
                        Log.d("johnroe", "null: ");
                    }

                }
            }

        }
    }


    /**
     * Built when the activity object is constructed, before onCreate runs; in this class only
     * onBackPressed uses it.
     */
    public StartAppLoadManager exitAdHandler = new StartAppLoadManager(this);
    /**
     * startRound runs before the click listeners are attached. The cards are disabled until the
     * six-second lock step enables them, so no click reaches flipCard earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise find no views.
        setContentView(R.layout.activity_matcing_game2);

        // Replaces the action bar title with a custom view whose back image uses
        // BackButtonListener.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView titleTextView=actionBarView.findViewById(R.id.rainbou_titleId);
        titleTextView.setTypeface(App.typeface);
        ImageView backImgView=actionBarView.findViewById(R.id.backbuttonId);
        titleTextView.setText("স্মৃতি পরীক্ষা");
        backImgView.setOnClickListener(new BackButtonListener(this));
        getSupportActionBar().setCustomView(actionBarView);


        StartAppSDK.init(this, "STARTAPP_APP_ID", true);

        banner3dAd = new Banner3D(this);


        // Second StartApp init, this time passing ad preferences with the age set to 8.
        StartAppSDK.init(this, "STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));

        matchingGameLayout = findViewById(R.id.matchingGame_RelativeID);
        bannerAdView = findViewById(R.id.matchingGame_bannerAdView);
        adManager=new InterstitialAdManager(this);

        bottomToTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_to_top);


        // Test devices are configured before the first interstitial load request.
        adManager.configureTestDevices();
        adManager.loadAd(this, adUnitId);

        connectivityReceiver = new ConnectivityReceiver(this);
        // Listens for connectivity changes for the whole life of the activity; onDestroy pairs
        // this with unregisterReceiver.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        MobileAds.initialize(this, new AdsInitListener(this));

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        bannerAdView.loadAd(adRequest);

        BannerAdListener adListener = new BannerAdListener(this);
        bannerAdView.setAdListener(adListener);

        matchingGameText = findViewById(R.id.matching_gameTextID);
        countdownText = findViewById(R.id.mathcing_threadTextId);
        // The chronometer, countdown and title share App.typeface.
        gameChronometer = findViewById(R.id.chronometer);


        matchingGameText.setTypeface(App.typeface);
        countdownText.setTypeface(App.typeface);
        gameChronometer.setTypeface(App.typeface);


        ///////////////////////////////////////****IMAGE VIEW ***/////////////////////////////////////////////////////////////////

        cardImage11 = findViewById(R.id.iv_11);
        cardImage12 = findViewById(R.id.iv_12);
        cardImage13 = findViewById(R.id.iv_13);
        cardImage14 = findViewById(R.id.iv_14);

        cardImage21 = findViewById(R.id.iv_21);
        cardImage22 = findViewById(R.id.iv_22);
        cardImage23 = findViewById(R.id.iv_23);
        cardImage24 = findViewById(R.id.iv_24);

        cardImage31 = findViewById(R.id.iv_31);
        cardImage32 = findViewById(R.id.iv_32);
        cardImage33 = findViewById(R.id.iv_33);
        cardImage34 = findViewById(R.id.iv_34);

        cardImage41 = findViewById(R.id.iv_41);
        cardImage42 = findViewById(R.id.iv_42);
        cardImage43 = findViewById(R.id.iv_43);
        cardImage44 = findViewById(R.id.iv_44);

        /// Tag values of ImageView
        cardImage11.setTag("0");
        // Each tag is the card's index into cardValues, kept as a string that the click listeners
        // turn back into an int with Integer.parseInt.
        cardImage12.setTag("1");
        cardImage13.setTag("2");
        cardImage14.setTag("3");

        cardImage21.setTag("4");
        cardImage22.setTag("5");
        cardImage23.setTag("6");
        cardImage24.setTag("7");

        cardImage31.setTag("8");
        cardImage32.setTag("9");
        cardImage33.setTag("10");
        cardImage34.setTag("11");

        cardImage41.setTag("12");
        cardImage42.setTag("13");
        cardImage43.setTag("14");
        cardImage44.setTag("15");


        //Starting game....
        startRound();

        //// OnClick listeners of the ImageViews

        cardImage11.setOnClickListener(new View.OnClickListener() {
            // All sixteen listeners follow this form: the parsed tag gives the index into
            // cardValues, and the same ImageView is passed so flipCard can change its picture.
            @Override
            public void onClick(View view) {

                int tag1 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage11,tag1);
            }
        });

        cardImage12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag2 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage12,tag2);
            }
        });

        cardImage13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag3 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage13,tag3);

            }
        });

        cardImage14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag4 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage14,tag4);

            }
        });

        cardImage21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag5 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage21,tag5);
            }
        });

        cardImage22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag6 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage22,tag6);
            }
        });

        cardImage23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag7 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage23,tag7);
            }
        });

        cardImage24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag8 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage24,tag8);
            }
        });

        cardImage31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag9 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage31,tag9);
            }
        });

        cardImage32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag10 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage32,tag10);
            }
        });

        cardImage33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int tag11 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage33,tag11);
            }
        });

        cardImage34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag12 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage34,tag12);
            }
        });

        cardImage41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag13 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage41,tag13);
            }
        });

        cardImage42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag14 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage42,tag14);
            }
        });

        cardImage43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag15 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage43,tag15);
            }
        });

        cardImage44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag16 =Integer.parseInt((String) view.getTag());

                flipCard(cardImage44,tag16);
            }
        });


    }
    /**
     * Shared by the click sound and the close beep; each create overwrites the field.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Toggled by the volume menu item.
     */
    public boolean soundMuted = false;


    /**
     * Shows the face of card x and records it as the first or second pick. x is the card's tag, 0
     * to 15. A value outside the sixteen listed leaves the image unchanged. A new MediaPlayer is
     * created on every click while the sound is on.
     */
    public void  flipCard (ImageView view,int x){

        try {
            if (!soundMuted) {
                // MediaPlayer.create returns null when it fails, and the null check below then
                // skips playback.
                mediaPlayer = MediaPlayer.create(this.getApplication(), R.raw.button_click_sound);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        /// The click sound plays only while soundMuted is false, which is the default
        if (!soundMuted && mediaPlayer != null) {
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MatchSoundCompletionListener(this));
        }


        Log.d("game", "doStuff:1 ");

            // Same value-to-face chain as in startRound. An x outside 0 to 15 throws
            // ArrayIndexOutOfBoundsException here, after the sound has started and before any pick
            // is recorded.
            if (cardValues[x] == 101 ){
                view.setImageResource(face101Res);
            }else if (cardValues[x] == 102){
                view.setImageResource(face102Res);
            }else if (cardValues[x] == 103){
                view.setImageResource(face103Res);
            }else if (cardValues[x] == 104){
                view.setImageResource(face104Res);
            }else if (cardValues[x] == 105){
                view.setImageResource(face105Res);
            }else if (cardValues[x] == 106){
                view.setImageResource(face106Res);
            }else if (cardValues[x] == 107){
                view.setImageResource(face107Res);
            }else if (cardValues[x] == 108){
                view.setImageResource(face108Res);
            }else if (cardValues[x] == 201 ){
                view.setImageResource(face201Res);
            }else if (cardValues[x] == 202){
                view.setImageResource(face202Res);
            }else if (cardValues[x] == 203){
                view.setImageResource(face203Res);
            }else if (cardValues[x] == 204){
                view.setImageResource(face204Res);
            }else if (cardValues[x] == 205){
                view.setImageResource(face205Res);
            }else if (cardValues[x] == 206){
                view.setImageResource(face206Res);
            }else if (cardValues[x] == 207){
                view.setImageResource(face207Res);
            }else if (cardValues[x] == 208){
                view.setImageResource(face208Res);
            }


        // On a package name mismatch the face is still shown, but no pick is recorded and pickStep
        // never advances.
        if (getPackageName().equals(getExpectedPackageName())) {

            // The first pick stores the folded value and the index and disables only this card, so
            // tapping it again cannot count as the second pick.
            if (pickStep == 1) {
                firstValue = cardValues[x];

                // Fold example: 205 becomes 105, matching its partner 105, which is left unchanged
                // because it is not above 200.
                if (firstValue > 200) {
                    firstValue -= 100;
                }
                pickStep = 2;
                firstIndex = x;
                view.setEnabled(false);


            } else if (pickStep == 2) {
                // The second pick is folded the same way, so the two halves of a pair always end
                // with equal firstValue and secondValue.
                secondValue = cardValues[x];
                if (secondValue > 200) {
                    secondValue -= 100;
                }
                pickStep = 1;
                secondIndex = x;
                // All sixteen cards are disabled, not just the two picked, so no third card can be
                // opened while the pair is still shown.
                cardImage11.setEnabled(false);
                cardImage12.setEnabled(false);
                cardImage13.setEnabled(false);
                cardImage14.setEnabled(false);
                cardImage21.setEnabled(false);
                cardImage22.setEnabled(false);
                cardImage23.setEnabled(false);
                cardImage24.setEnabled(false);
                cardImage31.setEnabled(false);
                cardImage32.setEnabled(false);
                cardImage33.setEnabled(false);
                cardImage34.setEnabled(false);
                cardImage41.setEnabled(false);
                cardImage42.setEnabled(false);
                cardImage43.setEnabled(false);
                cardImage44.setEnabled(false);


                // Posted through a new Handler rather than the field, so onDestroy's
                // removeCallbacksAndMessages does not reach it. Both faces stay visible for the
                // 1000 ms before MatchingBoardRefresher runs with this activity.
                new Handler().postDelayed(new MatchingBoardRefresher(this), 1000);
            }
        }
    }

    /**
     * Values of the two picks after folding, each in 101 to 108; they stay in these fields after
     * flipCard returns.
     */
    public int firstValue;
    public int secondValue;



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.matching_game_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Restart is throttled, then resets state and deals a new round.
        if (id == R.id.actionbar_Restart_menuId) {
            // Example: if the last stamp was 50,000 ms and now is 55,000 ms, the gap of 5,000 is
            // under 10,000, so the item is refused with false. Because startRound also stamps
            // lastClickTime, Restart is refused during the first 10 seconds of any round.
            if (SystemClock.elapsedRealtime() - lastClickTime < 10000){
                return false;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // resetGame must run first: it stops the running countdown and chronometer before
            // startRound posts new ones.
            resetGame();
            startRound();


            return true;

        } else if (id == R.id.actionba_volume_menuId) {
            // Muting affects only the click sound in flipCard. The close beep in startRound plays
            // regardless.
            if (!soundMuted) {
                // Each tap flips both the icon and the flag, so the two always agree.
                item.setIcon(R.drawable.sound_off_icon);
                soundMuted = true;
            } else {
                item.setIcon(R.drawable.sound_on_icon);
                soundMuted = false;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Cleared after super saves it, so nothing, not even view state, is restored on
        // recreation, and onCreate deals a fresh round.
        savedInstanceState.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countdownSeconds lives in App and outlives this activity, so it is put back to 6 for the
        // next time the game opens.
        App.countdownSeconds = 6;
        pausedElapsed=0;
        gameChronometer.stop();
        countdownText.setVisibility(View.VISIBLE);
        gameChronometer.setVisibility(View.GONE);
        // Removed so neither the countdown nor a pending lock step runs once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Example: 30 s shown at pause gives a base of now minus 30,000, so the value is -30,000;
        // onResume then sets base to its own now minus 30,000, and the display picks up at 30 s.
        pausedElapsed = gameChronometer.getBase() - SystemClock.elapsedRealtime();
        gameChronometer.stop();

    }

    @Override
    public void onResume(){
        super.onResume();
        // This also runs on first start, before the lock step; that early run happens while the
        // chronometer is hidden and is replaced when the lock step resets the base.
        gameChronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
        gameChronometer.start();

    }

    /**
     * Builds a string by casting each code in packageCheckCodes to a char, in order. It is rebuilt
     * on every call: once per pass of the startRound loop, once per flipCard and once in the lock
     * step.
     */
    public final String getExpectedPackageName()
    {
        String pname="";
        for (int item : packageCheckCodes) {
            pname = pname + Character.toString((char) item);
        }

        // Logs the built name and the installed package name side by side.
        Log.d("pname", "getPName: "+pname);
        Log.d("pname", "getPName1: "+getPackageName());
        return pname;
    }

    /**
     * Stops the countdown and chronometer, puts countdownSeconds back to 6, drops a half-made pick
     * and makes every card visible again. It does not reshuffle or reassign faces; startRound does
     * that, so Restart calls both, in that order.
     */
    public final void resetGame() {
        App.countdownSeconds = 6;
        pickStep = 1;
        pausedElapsed=0;
        gameChronometer.stop();
        countdownText.setVisibility(View.VISIBLE);
        gameChronometer.setVisibility(View.GONE);
        handler.removeCallbacks(countdownTask);

        cardImage11.setVisibility(View.VISIBLE);
        cardImage12.setVisibility(View.VISIBLE);
        cardImage13.setVisibility(View.VISIBLE);
        cardImage14.setVisibility(View.VISIBLE);

        cardImage21.setVisibility(View.VISIBLE);
        cardImage22.setVisibility(View.VISIBLE);
        cardImage23.setVisibility(View.VISIBLE);
        cardImage24.setVisibility(View.VISIBLE);

        cardImage31.setVisibility(View.VISIBLE);
        cardImage32.setVisibility(View.VISIBLE);
        cardImage33.setVisibility(View.VISIBLE);
        cardImage34.setVisibility(View.VISIBLE);

        cardImage41.setVisibility(View.VISIBLE);
        cardImage42.setVisibility(View.VISIBLE);
        cardImage43.setVisibility(View.VISIBLE);
        cardImage44.setVisibility(View.VISIBLE);

    }


    /**
     * Deals a round. It disables every card, sets the face drawables, shuffles cardValues, starts
     * the countdown and paints each card's face, then schedules the six-second lock step.
     */
    public final void startRound() {

        // Disabled first, so no card can be flipped during the six-second preview.
        cardImage11.setEnabled(false);
        cardImage12.setEnabled(false);
        cardImage13.setEnabled(false);
        cardImage14.setEnabled(false);
        cardImage21.setEnabled(false);
        cardImage22.setEnabled(false);
        cardImage23.setEnabled(false);
        cardImage24.setEnabled(false);
        cardImage31.setEnabled(false);
        cardImage32.setEnabled(false);
        cardImage33.setEnabled(false);
        cardImage34.setEnabled(false);
        cardImage41.setEnabled(false);
        cardImage42.setEnabled(false);
        cardImage43.setEnabled(false);
        cardImage44.setEnabled(false);


        // Set again each round; the 10n and 20n fields receive identical ids.
        face101Res = R.drawable.matchin_image1;
        face102Res = R.drawable.matchin_image2;
        face103Res = R.drawable.matchin_image3;
        face104Res = R.drawable.matchin_image4;
        face105Res = R.drawable.matchin_image5;
        face106Res = R.drawable.matchin_image6;
        face107Res = R.drawable.matchin_image7;
        face108Res = R.drawable.matchin_image8;

        face201Res = R.drawable.matchin_image1;
        face202Res = R.drawable.matchin_image2;
        face203Res = R.drawable.matchin_image3;
        face204Res = R.drawable.matchin_image4;
        face205Res = R.drawable.matchin_image5;
        face206Res = R.drawable.matchin_image6;
        face207Res = R.drawable.matchin_image7;
        face208Res = R.drawable.matchin_image8;



        Log.d("game", "onCreate:ggggg ");
        // Arrays.asList returns a list backed by cardValues, so the shuffle reorders the array
        // itself and flipCard later reads the same shuffled order.
        Collections.shuffle(Arrays.asList(cardValues));

        /// Start the countdown shown while the cards are visible
        handler.post(countdownTask);

        // Index x is both the cardValues slot and the card tag, so the switch picks the ImageView
        // whose tag equals x.
        for (int x = 0; x < cardValues.length; x++) {
            // Stamped on every pass; the Restart throttle counts from this time.
            lastClickTime = SystemClock.elapsedRealtime();
            // A mismatch returns on the first pass, before any face is painted and before the lock
            // step is posted, so all cards stay disabled.
            if (!getPackageName().equals(getExpectedPackageName())){
                return;
            }
            ImageView view = new ImageView(this);

            switch (x) {
                case 0:
                    view = cardImage11;
                    break;
                case 1:
                    view = cardImage12;
                    break;
                case 2:
                    view = cardImage13;
                    break;
                case 3:
                    view = cardImage14;
                    break;
                case 4:
                    view = cardImage21;
                    break;
                case 5:
                    view = cardImage22;
                    break;
                case 6:
                    view = cardImage23;
                    break;
                case 7:
                    view = cardImage24;
                    break;
                case 8:
                    view = cardImage31;
                    break;
                case 9:
                    view = cardImage32;
                    break;
                case 10:
                    view = cardImage33;
                    break;
                case 11:
                    view = cardImage34;
                    break;
                case 12:
                    view = cardImage41;
                    break;
                case 13:
                    view = cardImage42;
                    break;
                case 14:
                    view = cardImage43;
                    break;
                case 15:
                    view = cardImage44;
                    break;
            }

            // Example: if shuffling left 204 in cardValues[9], cardImage32 shows face204Res, which
            // is matchin_image4.
            if (cardValues[x] == 101 ){
                view.setImageResource(face101Res);
            }else if (cardValues[x] == 102){
                view.setImageResource(face102Res);
            }else if (cardValues[x] == 103){
                view.setImageResource(face103Res);
            }else if (cardValues[x] == 104){
                view.setImageResource(face104Res);
            }else if (cardValues[x] == 105){
                view.setImageResource(face105Res);
            }else if (cardValues[x] == 106){
                view.setImageResource(face106Res);
            }else if (cardValues[x] == 107){
                view.setImageResource(face107Res);
            }else if (cardValues[x] == 108){
                view.setImageResource(face108Res);
            }else if (cardValues[x] == 201 ){
                view.setImageResource(face201Res);
            }else if (cardValues[x] == 202){
                view.setImageResource(face202Res);
            }else if (cardValues[x] == 203){
                view.setImageResource(face203Res);
            }else if (cardValues[x] == 204){
                view.setImageResource(face204Res);
            }else if (cardValues[x] == 205){
                view.setImageResource(face205Res);
            }else if (cardValues[x] == 206){
                view.setImageResource(face206Res);
            }else if (cardValues[x] == 207){
                view.setImageResource(face207Res);
            }else if (cardValues[x] == 208){
                view.setImageResource(face208Res);
            }

        }

        // Posted through the field handler, so onDestroy can remove it. The 6,000 ms delay
        // matches the countdown start of 6, so the faces are covered and the cards unlocked as
        // the count reaches zero.
        handler.postDelayed(new Runnable() {

            // The lock step: it plays the close beep, swaps the countdown for the chronometer,
            // covers every card and enables play.
            public void run() {

                try {

                    // Overwrites the shared mediaPlayer; the completion listener releases this
                    // player and nulls the field once the beep ends.
                    mediaPlayer = MediaPlayer.create(getApplication(), R.raw.close_beep_sound);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

             if (mediaPlayer != null) {
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            player.release();
                            mediaPlayer = null;
                        }

                    });
                }
                // From here on only the chronometer is shown.
                countdownText.setVisibility(View.GONE);
                gameChronometer.setVisibility(View.VISIBLE);


                // The countdown was posted through the field handler, and removeCallbacks only
                // drops callbacks posted through that same Handler.
                Matcing_game2.this.handler.removeCallbacks(countdownTask);


                // The package name is checked again, so on a mismatch the faces stay uncovered and
                // the cards stay disabled.
                if (getPackageName().equals(getExpectedPackageName())) {

                    // Every face is covered with the same lock image, so the only clue to a card's
                    // value is memory of the preview.
                    cardImage11.setImageResource(R.drawable.matchin_lock_image);
                    cardImage12.setImageResource(R.drawable.matchin_lock_image);
                    cardImage13.setImageResource(R.drawable.matchin_lock_image);
                    cardImage14.setImageResource(R.drawable.matchin_lock_image);

                    cardImage21.setImageResource(R.drawable.matchin_lock_image);
                    cardImage22.setImageResource(R.drawable.matchin_lock_image);
                    cardImage23.setImageResource(R.drawable.matchin_lock_image);
                    cardImage24.setImageResource(R.drawable.matchin_lock_image);

                    cardImage31.setImageResource(R.drawable.matchin_lock_image);
                    cardImage32.setImageResource(R.drawable.matchin_lock_image);
                    cardImage33.setImageResource(R.drawable.matchin_lock_image);
                    cardImage34.setImageResource(R.drawable.matchin_lock_image);

                    cardImage41.setImageResource(R.drawable.matchin_lock_image);
                    cardImage42.setImageResource(R.drawable.matchin_lock_image);
                    cardImage43.setImageResource(R.drawable.matchin_lock_image);
                    cardImage44.setImageResource(R.drawable.matchin_lock_image);

                    // Enabled only after the faces are covered, so the first click always lands on
                    // a hidden card.
                    cardImage11.setEnabled(true);
                    cardImage12.setEnabled(true);
                    cardImage13.setEnabled(true);
                    cardImage14.setEnabled(true);
                    cardImage21.setEnabled(true);
                    cardImage22.setEnabled(true);
                    cardImage23.setEnabled(true);
                    cardImage24.setEnabled(true);
                    cardImage31.setEnabled(true);
                    cardImage32.setEnabled(true);
                    cardImage33.setEnabled(true);
                    cardImage34.setEnabled(true);
                    cardImage41.setEnabled(true);
                    cardImage42.setEnabled(true);
                    cardImage43.setEnabled(true);
                    cardImage44.setEnabled(true);

                    // Zeroing pausedElapsed makes the base the current time, so play time counts
                    // from the unlock and the hidden run started in onResume is dropped.
                    pausedElapsed=0;
                    gameChronometer.setBase(SystemClock.elapsedRealtime() + pausedElapsed);
                    gameChronometer.start();
                }

            }
        }, (1000*6)); // 6 second delay before the cards are locked

    }
}
