/*
 * Shows one of four sections (introduction galleries, short stories, math exercises or games),
 * chosen by the "allviewone" string extra, and turns button taps into launches of other activities
 * with the extras each screen needs. onCreate wires the views, fills resource-id arrays for images
 * and sounds, starts the ad SDKs and a connectivity receiver, and sets up the sound toggle.
 * onClick then dispatches by view id. Every navigation path shares lastClickTime as an 800 ms
 * debounce. Many branches compare decodeAppName() with getPackageName() before adding extras or
 * starting an activity. onStart and onBackPressed re-read the saved high score, and onBackPressed
 * may show an interstitial before finish().
 */
package com.talvano.shishushikkha;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.main.CustomViewAdCallback;
import app.ads.main.CustomViewAdListener;
import app.ads.main.CustomViewClickListener;
import app.ads.main.CustomViewNetworkReceiver;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;

import com.talvano.shishushikkha.Game.GameActivity;
import com.talvano.shishushikkha.Game.Matcing_game2;
import com.talvano.shishushikkha.view.Porichiti_GellaryView;
import com.talvano.shishushikkha.view.Week_month_sesson;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * The activity itself is the listener for the section buttons, so those taps route through the
 * switch in onClick. The two game play buttons and the sound button use their own anonymous
 * listeners, set in onCreate.
 */
public class CustomView_PMSG_changeView extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate and rewritten with the stored high score in onStart and onBackPressed.
     * Both of those run after onCreate, so the view is already found when they touch it.
     */
    public TextView highScoreView;
    public TextView memoryTitleView;
    public TextView shootingTitleView;
    public LinearLayout porichitiLayout;
    public LinearLayout sotogoloLayout;
    public LinearLayout mathLayout;
    public LinearLayout gamesLayout;
    public RelativeLayout adsLayout;
    public Animation slideAnimation;
    public Animation blinkAnimation;
    /**
     * Holds the "allviewone" extra, which also becomes the action bar title. onCreate calls equals
     * on it with no null check, so launching without that extra throws a NullPointerException
     * there; onDestroy reads it the same way.
     */
    public String viewType;
    public Button sadharonganButton;
    public Button weekMonthButton;
    public Button fruitsButton;
    public Button animalButton;
    public Button fishButton;
    public Button flowerButton;
    public Button electronicsButton;
    public Button sotogoloButton1;
    public Button sotogoloButton2;
    public Button sotogoloButton3;
    public Button sotogoloButton4;
    public Button sotogoloButton5;
    public Button sotogoloButton6;
    public Button namotaButton;
    public Button sumButton;
    public Button subButton;
    public Button multiplyButton;
    public Button divButton, gamePlayButton, memoryPlayButton;
    /**
     * Drawable ids for the five galleries, sent as the "porichiti_image" extra. Each has the same
     * length as its audio array on the next line: fruits 13, animals 18, fish 10, flowers 9,
     * electronics 10.
     */
    public int[] fruitImages, animalImages, fishImages, flowerImages, electronicsImages;
    /**
     * Raw audio ids sent as the "porichiti_audio" extra next to the matching image array. Changing
     * the length of one array without the other leaves the two extras with different sizes.
     */
    public int[] fruitAudios, animalAudios, flowerAudios, fishAudios, electronicsAudios;
    /**
     * Elapsed-realtime stamp of the last accepted tap. A tap is ignored when less than 800 ms has
     * passed. A rejected tap does not update the stamp, so the window always counts from the last
     * accepted one. Example: accepted at 10000, a tap at 10500 gives 500 < 800 and returns; a tap
     * at 10850 gives 850 and goes through.
     */
    public long lastClickTime = 0L;
    /**
     * Mirrors the "isMute" preference. It is loaded in onCreate, flipped by the sound button and
     * written back on each flip.
     */
    public boolean muted;
    public com.google.android.gms.ads.AdView adView;
    public Banner3D banner3D;
    /**
     * Its canShowAd is cleared in onBackPressed after an interstitial is shown, and read there
     * through the AdCooldown class.
     */
    public AdCooldown adState = new AdCooldown();
    public InterstitialAdManager adLoader;
    /**
     * Passed to adLoader.loadAd at the end of onCreate to request the interstitial that
     * onBackPressed may show.
     */
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    //--------------------------------------
    public StartAppLoadManager adRequester = new StartAppLoadManager(this);

    /**
     * decodeAppName casts each entry to a char and appends them in array order. The resulting
     * string is compared with getPackageName() to decide whether several taps add their extras or
     * open at all. Editing, reordering or removing an entry changes that string, so the check
     * fails in every gated branch at once.
     */
    public int[] packageCodes = {
            99,
            111,
            109,
            46,
            102,
            114,
            105,
            110,
            100,
            122,
            97,
            112,
            112,
            46,
            115,
            104,
            105,
            115,
            104,
            117,
            115,
            104,
            105,
            107,
            107,
            104,
            97
    };




    @Override
    public void onBackPressed(){
        // The dispatcher is called first. The high-score refresh, the ad logic and finish() below
        // still run after it returns.
        getOnBackPressedDispatcher().onBackPressed();

        // Reads the same "game" preferences file and "highscore" key as onCreate and onStart. The
        // value defaults to 0 when nothing has been saved yet.
        SharedPreferences preferences = getSharedPreferences("game", MODE_PRIVATE);
        highScoreView.setText(new StringBuilder("সর্বোচ্চ স্কোর: ").
                append(preferences.getInt("highscore", 0)).toString());

        // When adLoader.interstitialAd.isLoaded() is true, mode 0 shows the interstitial every time. Any
        // other mode shows it only while AdCooldown.canShowAd is set. canShowAd is read through
        // the class, so the assignment through adState clears that same shared flag.
        if(adLoader.interstitialAd.isLoaded()){
            Log.d("janedoe", "ccccccc: ");
            if(App.mode == 0){
                adLoader.showAd();
                adState.canShowAd = false;
            }else if(AdCooldown.canShowAd) {
                adLoader.showAd();
                adState.canShowAd = false;
            }
        }else {
            // Fallback when no interstitial is loaded: in mode 0 the StartApp ad is tried whenever
            // App.adsEnabled is set; in other modes it is tried only while AdCooldown.canShowAd is
            // set. Unlike the interstitial branch, this path leaves canShowAd unchanged.
            if (App.mode == 0) {
                try {
                    if (App.adsEnabled) {
                        try {
                            // Any exception from showAd is swallowed, so a failing ad call never
                            // stops the back navigation from reaching finish().
                            adRequester.showAd();
                        } catch (Exception e) {

                        }
                    } else {
                        Log.d("janedoe", "ccccccc: ");
                    }
                } catch (NullPointerException e) {
                    Log.d("null", "onBackPressed: ");
                }

            }
            else if (AdCooldown.canShowAd) {
                if (App.adsEnabled) {
                    Log.d("janedoe", "onBackPressed: ");
                    try {
                        adRequester.showAd();
                    } catch (Exception e) {

                    }
                }
            }
        }

        // Reached on every path through the ad logic, so the activity always closes whether or not
        // an ad was shown.
        finish();
    }
    @Override
    public void onClick(View v) {
        // Each case first checks the shared 800 ms debounce and returns early when it is too soon.
        // Some cases also return early, or skip extras, when decodeAppName() does not equal the
        // package name.
        switch (v.getId()) {
            case R.id.week_month_sessionID:
                // Opens the week/month/season screen with no extras and no package-name check.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent weekIntent = new Intent(this, Week_month_sesson.class);
                startActivity(weekIntent);
                break;

            case R.id.fruitsButtonID:
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }

                // The debounce stamp is updated before the package check below. A tap that fails
                // the check still blocks further taps for 800 ms, even though nothing opens.
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(this, Porichiti_GellaryView.class);

                 // The fruit gallery is started only inside this check. With a different package
                 // name the tap does nothing, apart from the stamp already set above.
                 if(getPackageName().equals(decodeAppName())){
                     intent.putExtra("porichiti_title","ফলমূল");
                     intent.putExtra("porichiti_image", fruitImages);
                     intent.putExtra("porichiti_audio", fruitAudios);
                     intent.putExtra("porichiti_bang_nameArray",getResources().getStringArray(R.array.fruits_name_array));
                     intent.putExtra("porichiti_eng_nameArray",getResources().getStringArray(R.array.fruits_English_name_array));
                     startActivity(intent);
                 }

                break;
            case R.id.animalButtonID:
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent2 = new Intent(this, Porichiti_GellaryView.class);
                // The animal gallery has no package-name check; all five extras are always sent.
                intent2.putExtra("porichiti_title","পশুপাখি");
                intent2.putExtra("porichiti_image", animalImages);
                intent2.putExtra("porichiti_audio",animalAudios);
                intent2.putExtra("porichiti_bang_nameArray",getResources().getStringArray(R.array.animal_name_array));
                intent2.putExtra("porichiti_eng_nameArray",getResources().getStringArray(R.array.animal_English_name_array));
                startActivity(intent2);
                break;
            case R.id.fish_buttonID:
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent3 = new Intent(this, Porichiti_GellaryView.class);
                intent3.putExtra("porichiti_title","মাছ");
                // Only the image and audio extras depend on the check. The title and the two name
                // arrays are always added and the gallery is always started, so without a match it
                // opens with no image or audio arrays.
                if(getPackageName().equals(decodeAppName())) {
                    intent3.putExtra("porichiti_image", fishImages);
                    intent3.putExtra("porichiti_audio", fishAudios);
                }
                intent3.putExtra("porichiti_bang_nameArray",getResources().getStringArray(R.array.fish_name_array));
                intent3.putExtra("porichiti_eng_nameArray",getResources().getStringArray(R.array.fish_English_name_array));

                startActivity(intent3);
                break;
            case R.id.flowerButtonID:
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent4 = new Intent(this, Porichiti_GellaryView.class);
                intent4.putExtra("porichiti_title","ফুল");
                // Same pattern as fish: the flower gallery always opens, but its image and audio
                // arrays are attached only when the package name matches.
                if(getPackageName().equals(decodeAppName())) {
                    intent4.putExtra("porichiti_image", flowerImages);
                    intent4.putExtra("porichiti_audio", flowerAudios);
                }
                intent4.putExtra("porichiti_bang_nameArray",getResources().getStringArray(R.array.flower_name_array));
                intent4.putExtra("porichiti_eng_nameArray",getResources().getStringArray(R.array.flower_English_name_array));
                startActivity(intent4);
                break;
            case R.id.electronicsButtonID:
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                // Here the package check comes before the stamp update, so a rejected tap does not
                // restart the 800 ms window. The fruits case does this in the opposite order.
                if(!getPackageName().equals(decodeAppName())){
                    return;
                }

                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent5= new Intent(this, Porichiti_GellaryView.class);

                intent5.putExtra("porichiti_title", "ইলেকট্রনিক্স যন্ত্রপাতি");
                intent5.putExtra("porichiti_image", electronicsImages);
                intent5.putExtra("porichiti_audio", electronicsAudios);
                intent5.putExtra("porichiti_bang_nameArray", getResources().getStringArray(R.array.electronics_name_array));
                intent5.putExtra("porichiti_eng_nameArray", getResources().getStringArray(R.array.electronics_English_name_array));
                startActivity(intent5);

                break;

            //-------------------------------------------------------------------------
            case R.id.sotogolpoId1:
            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
             // Each of the six story buttons opens the same activity in "soto_golpo" mode with a
             // title and a body string from resources. Only the two resource ids differ between
             // the cases.
             Intent intent6 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
             intent6.putExtra("golpotitle",getResources().getString(R.string.sotgolpo1));
             intent6.putExtra("nam_sgolpo_genrl", "soto_golpo");
             intent6.putExtra("golpodetails", getResources().getString(R.string.twoidur));
             startActivity(intent6);
             break;

            //-------------------------------------------------------------------------
            case R.id.sotogolpoId2:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent7 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent7.putExtra("golpotitle",getResources().getString(R.string.sotgolpo2));
            intent7.putExtra("nam_sgolpo_genrl", "soto_golpo");
            intent7.putExtra("golpodetails", getResources().getString(R.string.soto_golpo_ma_pakhi));
            startActivity(intent7);
            break;
            //-------------------------------------------------------------------------
            case R.id.sotogolpoId3:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent8 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent8.putExtra("golpotitle",getResources().getString(R.string.sotgolpo3));
            intent8.putExtra("nam_sgolpo_genrl", "soto_golpo");
            intent8.putExtra("golpodetails", getResources().getString(R.string.soto_golpo_seyaler_chalaki));
            startActivity(intent8);
            break;


            //-------------------------------------------------------------------------
            case R.id.sotogolpoId4:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent9 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent9.putExtra("golpotitle",getResources().getString(R.string.sotgolpo4));
            intent9.putExtra("nam_sgolpo_genrl", "soto_golpo");
            intent9.putExtra("golpodetails", getResources().getString(R.string.soto_golpo_jhunJuni_sagol_sana));
            startActivity(intent9);
            break;

            //-------------------------------------------------------------------------
            case R.id.sotogolpoId5:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            // Story 5 is the only story gated by the package name. It returns before the stamp is
            // updated, in the same way as electronics.
            if(!getPackageName().equals(decodeAppName())){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent10 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent10.putExtra("golpotitle",getResources().getString(R.string.sotgolpo5));
            intent10.putExtra("nam_sgolpo_genrl", "soto_golpo");
            intent10.putExtra("golpodetails", getResources().getString(R.string.soto_golopo_kalej_pakhi));
            startActivity(intent10);
            break;

            //-------------------------------------------------------------------------
            case R.id.sotogolpoId6:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent11 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent11.putExtra("golpotitle",getResources().getString(R.string.sotgolpo6));
            intent11.putExtra("nam_sgolpo_genrl", "soto_golpo");
            intent11.putExtra("golpodetails", getResources().getString(R.string.soto_golop_dud_pithar_gas));
            startActivity(intent11);
            break;

            case R.id.namotaId:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            // Opens the same activity in "namota_activity" mode with no title or body extras.
            Intent intent12 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);
            intent12.putExtra("nam_sgolpo_genrl", "namota_activity");
            startActivity(intent12);
            break;

            case R.id.sadharonganID:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent13 = new Intent(this, Sgolpo_namota_GenKnow_CustomActivity.class);

            // The "nam_sgolpo_genrl" value depends on the package check: "general_knowlage" when
            // it matches and a different string otherwise. The activity is started in both cases.
            if(getPackageName().equals(decodeAppName())){
                intent13.putExtra("nam_sgolpo_genrl", "general_knowlage");
            }else {
                intent13.putExtra("nam_sgolpo_genrl", "geneal_knowlage");
            }
            startActivity(intent13);
            break;

            case R.id.sumId:
            //-------------------------------------------------------
            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }
            // All four arithmetic buttons are gated the same way. They open
            // Math_exercise_Activity2 with a "sign" extra of +, -, × or ÷ and a Bengali
            // "math_title".
            if(!getPackageName().equals(decodeAppName())){
                return;
            }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent14 = new Intent(this, Math_exercise_Activity2.class);
                intent14.putExtra("sign","+");
                intent14.putExtra("math_title","যোগ শিখি");
                startActivity(intent14);


            break;
            //-------------------------------------------------------
            case R.id.subId:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }
            if(!getPackageName().equals(decodeAppName())){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent15 = new Intent(this, Math_exercise_Activity2.class);
            intent15.putExtra("sign","-");
            intent15.putExtra("math_title","\u09ac\u09bf\u09df\u09cb\u0997 \u09b6\u09bf\u0996\u09bf");
            startActivity(intent15);

            break;
            //--------------------------------------------------------------
            case R.id.mulId:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }
            if(!getPackageName().equals(decodeAppName())){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent16 = new Intent(this, Math_exercise_Activity2.class);
            intent16.putExtra("sign","×");
            intent16.putExtra("math_title","গুন শিখি");
            startActivity(intent16);

            break;
            //--------------------------------------------------------------------------
            case R.id.divId:

            if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                return;
            }
            if(!getPackageName().equals(decodeAppName())){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            Intent intent17 = new Intent(this, Math_exercise_Activity2.class);
            intent17.putExtra("sign","÷");
            intent17.putExtra("math_title","ভাগ শিখি");
            startActivity(intent17);

            break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_custom_view__pmsg_change_view);

        StartAppSDK.init(this,"YOUR_STARTAPP_APP_ID",true);
        banner3D = new Banner3D(this);

        // StartAppSDK.init is called a second time, here with SDKAdPreferences set to age 8.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));

        adView = findViewById(R.id.pmsg_bannerAdView);

        // Created before any back press can occur; onBackPressed reads adLoader.interstitialAd and
        // calls showAd on this object.
        adLoader = new InterstitialAdManager(this);

        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);

        adsLayout = findViewById(R.id.pmsgAds_RelativeID);


        porichitiLayout = findViewById(R.id.porichiti_Activity_LinearID);
        sotogoloLayout =  findViewById(R.id.sotogolpo_Activity_LinearID);
        mathLayout = findViewById(R.id.mathmatics_Activity_LinearID);
        gamesLayout = findViewById(R.id.games_main_Activity_LinearID);

        Intent intent = getIntent();
        viewType = intent.getStringExtra("allviewone");

        // Replaces the action bar content with a custom view that holds a rainbow title set to
        // viewType and a back image. getSupportActionBar() must be non-null, which depends on the
        // activity's theme.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView titleTextView = view.findViewById(R.id.rainbou_titleId);
        titleTextView.setTypeface(App.typeface);
        ImageView backButton = view.findViewById(R.id.backbuttonId);
        titleTextView.setText(viewType);
        //......................App bar backbutton click listener......................
        backButton.setOnClickListener(new CustomViewClickListener(this));

        getSupportActionBar().setCustomView(view);

        // Exactly one of the four section layouts is left visible. Any viewType other than the
        // three titles checked here, including an unexpected one, falls through to the games
        // section.
        if (viewType.equals("পরিচিতি")) {
            Log.d("TTT","1");
            porichitiLayout.setVisibility(View.VISIBLE);
            sotogoloLayout.setVisibility(View.GONE);
            mathLayout.setVisibility(View.GONE);
            gamesLayout.setVisibility(View.GONE);
        } else if(viewType.equals("ছোট গল্প")){
            Log.d("TTT","2");
            sotogoloLayout.setVisibility(View.VISIBLE);
            mathLayout.setVisibility(View.GONE);
            porichitiLayout.setVisibility(View.GONE);
            gamesLayout.setVisibility(View.GONE);
        }else if(viewType.equals("গণিত"))
        {
            Log.d("TTT","3");

            mathLayout.setVisibility(View.VISIBLE);
            sotogoloLayout.setVisibility(View.GONE);
            porichitiLayout.setVisibility(View.GONE);
            gamesLayout.setVisibility(View.GONE);
        }else{
            gamesLayout.setVisibility(View.VISIBLE);
            mathLayout.setVisibility(View.GONE);
            sotogoloLayout.setVisibility(View.GONE);
            porichitiLayout.setVisibility(View.GONE);
            // The games branch marks App.currentScreen as 1. onStart and the game play button set
            // the same value.
            App.currentScreen = 1;
            Log.d("cheking", "onCreate1: ");
        }
        // Filled before any listener is attached further down, so onClick never sees these arrays
        // still null.
        fruitImages = new int[]{
                R.drawable.apple,
                R.drawable.bananas,
                R.drawable.oranges,
                R.drawable.blackberry,
                R.drawable.cherries,
                R.drawable.coconuts,
                R.drawable.grapes,
                R.drawable.guavas,
                R.drawable.lemons,
                R.drawable.pineapples,
                R.drawable.pomegranates,
                R.drawable.strawberries,
                R.drawable.watermelons,
        };
        animalImages = new int[]{
                R.drawable.tigers,
                R.drawable.foxes,
                R.drawable.lions,
                R.drawable.elephants,
                R.drawable.frogs,
                R.drawable.rats,
                R.drawable.horses,
                R.drawable.giraffes,
                R.drawable.dogs,
                R.drawable.ducks,
                R.drawable.deer,
                R.drawable.cows,
                R.drawable.dinosaurs,
                R.drawable.chickens,
                R.drawable.cats,
                R.drawable.camels,
                R.drawable.bears,
                R.drawable.baboons,


        };
        fishImages = new int[]{
                R.drawable.hilsha_ilisha,
                R.drawable.star_fish,
                R.drawable.gold_fish,
                R.drawable.puti_fish,
                R.drawable.king_fish,
                R.drawable.cat_fish,
                R.drawable.angel_fish,
                R.drawable.ahituna_fish,
                R.drawable.halibut_fish,
                R.drawable.megalodon_fish,

        };
        flowerImages = new int[]{
                R.drawable.rose_flower,
                R.drawable.dahlia_flower,
                R.drawable.datura_flower,
                R.drawable.geranium_flower,
                R.drawable.primrose_flower,
                R.drawable.crocus_flower,
                R.drawable.beli_flower,
                R.drawable.camelia_flower,
                R.drawable.camomile_flower


        };
        electronicsImages = new int[]{

                R.drawable.computer_pc,
                R.drawable.monitors,
                R.drawable.computer_mouse,
                R.drawable.keyboards,
                R.drawable.printer,
                R.drawable.cameras,
                R.drawable.calculators,
                R.drawable.cassette,
                R.drawable.joysticks,
                R.drawable.laptops


        };
        animalAudios = new int[] {

                R.raw.animal_audio1,
                R.raw.animal_audio2,
                R.raw.animal_audio3,
                R.raw.animal_audio4,
                R.raw.animal_audio5,
                R.raw.animal_audio6,
                R.raw.animal_audio7,
                R.raw.animal_audio8,
                R.raw.animal_audio9,
                R.raw.animal_audio10,
                R.raw.animal_audio11,
                R.raw.animal_audio12,
                R.raw.animal_audio13,
                R.raw.animal_audio14,
                R.raw.animal_audio15,
                R.raw.animal_audio16,
                R.raw.animal_audio17,
                R.raw.animal_audio18,

        };
        fruitAudios = new int[] {

                R.raw.fruit_audio1,
                R.raw.fruit_audio2,
                R.raw.fruit_audio3,
                R.raw.fruit_audio4,
                R.raw.fruit_audio5,
                R.raw.fruit_audio6,
                R.raw.fruit_audio7,
                R.raw.fruit_audio8,
                R.raw.fruit_audio9,
                R.raw.fruit_audio10,
                R.raw.fruit_audio13,
                R.raw.fruit_audio11,
                R.raw.fruit_audio12,

        };
        fishAudios = new int[] {

                R.raw.fish_audio1,
                R.raw.fish_audio2,
                R.raw.fish_audio3,
                R.raw.fish_audio4,
                R.raw.fish_audio5,
                R.raw.fish_audio6,
                R.raw.fish_audio7,
                R.raw.fish_audio8,
                R.raw.fish_audio9,
                R.raw.fish_audio10,

        };
        flowerAudios = new int[] {


                R.raw.flower_audio1,
                R.raw.flower_audio2,
                R.raw.flower_audio3,
                R.raw.flower_audio4,
                R.raw.flower_audio5,
                R.raw.flower_audio6,
                R.raw.flower_audio7,
                R.raw.flower_audio8,
                R.raw.flower_audio9



        };
        electronicsAudios = new int[] {


                R.raw.electronics_audio1,
                R.raw.electronics_audio2,
                R.raw.electronics_audio3,
                R.raw.electronics_audio4,
                R.raw.electronics_audio5,
                R.raw.electronics_audio6,
                R.raw.electronics_audio7,
                R.raw.electronics_audio8,
                R.raw.electronics_audio9,
                R.raw.electronics_audio10



        };

        // The introduction buttons all register this activity as their listener, so a tap reaches
        // the matching case in onClick.
        sadharonganButton = findViewById(R.id.sadharonganID);
        weekMonthButton = findViewById(R.id.week_month_sessionID);
        fruitsButton = findViewById(R.id.fruitsButtonID);
        animalButton = findViewById(R.id.animalButtonID);
        fishButton = findViewById(R.id.fish_buttonID);
        flowerButton = findViewById(R.id.flowerButtonID);
        electronicsButton = findViewById(R.id.electronicsButtonID);


        sadharonganButton.setOnClickListener(this);
        weekMonthButton.setOnClickListener(this);
        fruitsButton.setOnClickListener(this);
        animalButton.setOnClickListener(this);
        fishButton.setOnClickListener(this);
        flowerButton.setOnClickListener(this);
        electronicsButton.setOnClickListener(this);

    //...............sotogolpo-------------------------------------------...........
        sotogoloButton1 = findViewById(R.id.sotogolpoId1);
        sotogoloButton2 = findViewById(R.id.sotogolpoId2);
        sotogoloButton3 = findViewById(R.id.sotogolpoId3);
        sotogoloButton4 = findViewById(R.id.sotogolpoId4);
        sotogoloButton5 = findViewById(R.id.sotogolpoId5);
        sotogoloButton6 = findViewById(R.id.sotogolpoId6);

        sotogoloButton1.setOnClickListener(this);
        sotogoloButton2.setOnClickListener(this);
        sotogoloButton3.setOnClickListener(this);
        sotogoloButton4.setOnClickListener(this);
        sotogoloButton5.setOnClickListener(this);
        sotogoloButton6.setOnClickListener(this);
    //------------------------ Math exercise-------------------------------------------
        namotaButton = findViewById(R.id.namotaId);
        sumButton = findViewById(R.id.sumId);
        subButton = findViewById(R.id.subId);
        multiplyButton = findViewById(R.id.mulId);
        divButton = findViewById(R.id.divId);

        // On displays whose App.displayHeight is below 900, the five math buttons drop to text
        // size 20, which setTextSize(float) reads as scaled pixels.
        if(App.displayHeight<900){
            namotaButton.setTextSize(20);
            sumButton.setTextSize(20);
            subButton.setTextSize(20);
            multiplyButton.setTextSize(20);
            divButton.setTextSize(20);
        }

        namotaButton.setTypeface(App.typeface);
        sumButton.setTypeface(App.typeface);
        subButton.setTypeface(App.typeface);
        multiplyButton.setTypeface(App.typeface);
        divButton.setTypeface(App.typeface);
        namotaButton.setOnClickListener(this);
        sumButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        divButton.setOnClickListener(this);

    // --BLINK Animation-- used for the blinking game play buttons
        blinkAnimation = new AlphaAnimation(0.5f, 1.0f);
        blinkAnimation.setDuration(1200);
        blinkAnimation.setStartOffset(10);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        highScoreView = findViewById(R.id.game_highScoreId);
        shootingTitleView = findViewById(R.id.shootingGametitleID);
        memoryTitleView = findViewById(R.id.memorytestGameTitleID);

        gamePlayButton = findViewById(R.id.game_playButtonID);
        memoryPlayButton = findViewById(R.id.memory_GameButtonPlayID);

        highScoreView.setTypeface(App.typeface);
        shootingTitleView.setTypeface(App.typeface);
        memoryTitleView.setTypeface(App.typeface);

        gamePlayButton.setTypeface(App.typeface);
        memoryPlayButton.setTypeface(App.typeface);
        // The blink starts only when viewType is exactly "গেমস". The games layout is shown for any
        // unmatched title, so for other titles the buttons appear without blinking. onDestroy
        // clears the animation under the same condition.
        if(viewType.equals("গেমস")){
        App.currentScreen=1;
        memoryPlayButton.startAnimation(blinkAnimation);
        gamePlayButton.startAnimation(blinkAnimation);
        }
        memoryPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares lastClickTime with onClick, so a tap here within 800 ms of any accepted
                // section tap is ignored as well.
                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(CustomView_PMSG_changeView.this, Matcing_game2.class);
                startActivity(intent);
            }
        });

        gamePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SystemClock.elapsedRealtime() - lastClickTime < 800){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Sets App.currentScreen to 1 before GameActivity is launched.
                App.currentScreen = 1;
                Intent intent = new Intent(CustomView_PMSG_changeView.this,GameActivity.class);
                startActivity(intent);
                Log.d("cheking", "onCreate:2 ");
            }
        });

        //-------------------------------------------
        highScoreView = findViewById(R.id.game_highScoreId);
        // Declared final because the sound button's listener below captures it to write "isMute".
        final SharedPreferences preferences = getSharedPreferences("game", MODE_PRIVATE);
        highScoreView.setText(new StringBuilder("সর্বোচ্চ স্কোর: ").
                append(preferences.getInt("highscore", 0)).toString());

        //------------------Background music-------------
        muted = preferences.getBoolean("isMute",false);
        // Final so that the anonymous listener can change its icon.
        final ImageView soundButton = findViewById(R.id.game_soundbuttonID);

        if(muted){
            soundButton.setImageResource(R.drawable.sound_off_icon);
        }else {
            soundButton.setImageResource(R.drawable.sound_on_icon);
        }

        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, swaps the icon to match, and saves the new value with apply(),
                // which writes it asynchronously. This listener does not itself start or stop any
                // audio.
                muted = !muted;

                if(muted){
                    soundButton.setImageResource(R.drawable.sound_off_icon);
                }else {
                    soundButton.setImageResource(R.drawable.sound_on_icon);
                }

                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isMute", muted);
                editor.apply();
            }
        });

        //-----------------------------Ads----------
        adLoader.configureTestDevices();
        adLoader.loadAd(this,adUnitId);

        //checking network is available or not
        connectivityReceiver = new CustomViewNetworkReceiver(this);
        registerReceiver(connectivityReceiver,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));


        // The Mobile Ads SDK is initialized, then the banner is loaded with a default request that
        // has no extra parameters. The callback is attached after loadAd is called.
        MobileAds.initialize(this, new CustomViewAdListener(this));

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = adBuilder.build();

        adView.loadAd(adRequest);
        CustomViewAdCallback adCallback = new CustomViewAdCallback(this);
        adView.setAdListener(adCallback);

    }

    /**
     * Declared after onCreate but is an ordinary instance field. It starts as null and is set once
     * in onCreate.
     */
    public BroadcastReceiver connectivityReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skips unregistering when onCreate never reached the registration, because unregistering
        // a receiver that was never registered throws.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }

        // onDestroy already runs on the main thread, so runOnUiThread runs the Runnable
        // immediately. The animations are cleared only in the games case, the same condition under
        // which they were started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewType.equals("গেমস")) {
                memoryPlayButton.clearAnimation();
                gamePlayButton.clearAnimation();
            }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Removes everything the superclass just stored, so an instance recreated from this state
        // receives an empty bundle and no saved view state.
        savedInstanceState.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so App.currentScreen becomes 1 whichever section this instance
        // shows.
        App.currentScreen=1;

        //------------------High Score---------------
        SharedPreferences preferences = getSharedPreferences("game", MODE_PRIVATE);
        highScoreView.setText(new StringBuilder("সর্বোচ্চ স্কোর: ").
                append(preferences.getInt("highscore", 0)).toString());

    }

    // Rebuilds the expected package name from its character codes
    public final String decodeAppName() {
        // Builds the string one character per code, each step copying the text so far into a new
        // StringBuilder. A code of 65, for example, adds 'A'. Both the built name and the real
        // package name are logged on every call.
        String pName = "";
        for (int code : packageCodes) {
            pName = new StringBuilder(pName).append(Character.toString((char) code)).toString();
        }
        Log.d("pname", "getPName: " + pName);
        Log.d("pname", "getPName1: " + getPackageName());
        return pName;
    }

}
