/*
 * Runs a ten-question arithmetic quiz for the operator passed in the intent's "sign" extra, with
 * ads around it. onCreate builds the views and the ten progress dots through updateProgress(100),
 * then calls generateQuestion, which picks the numbers, stores the result in the static answer and
 * places it on one of four option buttons. onClick compares the tapped button's text with answer,
 * scores only the first tap of each question through updateProgress(0 or 1), and 1.5 s after a
 * correct tap either asks the next question or calls updateProgress(200) to show the result
 * dialog. The dialog runs a one-second countdown and posts a RestartRunnable after five seconds.
 * When getPackageName differs from getPName, updateProgress does nothing and generateQuestion
 * takes its division branch.
 */
package com.talvano.shishushikkha;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.main.MathAdListener;
import app.ads.main.MathCompletionListener;
import app.ads.main.MathExerciseAdListener;
import app.ads.main.NetworkChangeReceiver;
import app.ads.main.ExitClickListener;
import app.ads.main.RestartRunnable;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

/**
 * Handles all four option buttons itself through onClick. The per-question flags below are reset
 * only at the end of generateQuestion.
 */
public class Math_exercise_Activity2 extends AppCompatActivity implements View.OnClickListener {

    public WindowManager.LayoutParams layoutParams2;
    /**
     * Static, so these values outlive a single instance. generateQuestion sets them and shows them
     * on the two number buttons.
     */
    public static int first_number;
    public static int second_number;
    public Button option1_Button, option2_Button, option3_Button, option4_Button;

    public BroadcastReceiver broadcastReceiver;

    public String math_title;
    public TextView animation_textview;
    public Button firstnum_button;
    public Button secondnum_button;
    public TextView question_TextView;
    public String sign;
    /**
     * Scratch slot for swapping the operands so the larger one comes first.
     */
    public int temp;
    public Handler handler = new Handler();

    public boolean isadinitialized = false;
    /**
     * Colours read from a resource array. generateQuestion indexes it with nextInt(21), so the
     * array needs at least 21 entries.
     */
    public int[] rainbow;

    /**
     * Result of the current question. onClick finds the right button by comparing its text with
     * String.valueOf(answer).
     */
    public static int answer;
    /**
     * Random value from 0 to 3 that chooses which option button holds the answer.
     */
    public static int operation;
    public LinearLayout linearLayout, progrssLayout;

    public LinearLayout ads_then_hdelayout;

    public TextView equal_textview, sign_textview;

    public Animation bottomToTop;

    public AdView mAdView;
    public RelativeLayout adsLayout;
    public AdCooldown adState = new AdCooldown();

    /**
     * Set in onStart from the display metrics and used as the result dialog's window size.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * One bullet per question, filled by updateProgress(100). Its length of ten matches the
     * questionIndex < 10 checks in updateProgress and onClick.
     */
    public TextView[] dotViews = new TextView[10];

    /**
     * Lowers App.countdown by one each second and reposts itself until it is removed in
     * onBackPressed, RestartRunnable or onDestroy. Because it is started with post, the first
     * tick runs at once: a countdown of 5 shows 4 right away.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            App.countdown--;
            Log.d("jdoe", "run: ");
            animation_textview.setText(String.valueOf(App.countdown));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * A single drawable is shared by every view it is set on, so changing its colour recolours all
     * of them together.
     */
    public GradientDrawable questionBackground = new GradientDrawable();
    public GradientDrawable optionBackground = new GradientDrawable();
    /**
     * Their colours are set in playWrongSound and playCorrectSound, just before the tapped button
     * takes the drawable.
     */
    public GradientDrawable wrongOptionBackground = new GradientDrawable();
    public GradientDrawable correctOptionBackground = new GradientDrawable();
    public MediaPlayer mediaPlayer = null;
    public String LOG_TAG = "tag";
    public Random randomGenerator = new Random();

    /**
     * Number of questions scored so far and the index of the next dot. updateProgress increments
     * it on each score. Values below 6 keep the multiplication and division numbers small.
     */
    public int questionIndex = 0;
    /**
     * Turns to 1 after the first tap of a question, right or wrong. Only that first tap is passed
     * to updateProgress, so each question is scored once.
     */
    public int answeredThisRound = 0;
    /**
     * Totals shown in the result dialog. Six or more wrong answers select the other GIF.
     */
    public int rightAttemptCounter = 0;
    public int wrongAttemptCounter = 0;
    /**
     * One guard per option button, so a wrong button reacts only to its first tap in a question.
     */
    public int firstinputtry = 0;
    public int secondinputtry = 0;
    public int thirdinputtry = 0;
    public int fourthinputtry = 0;
    /**
     * Set to 1 by the first correct tap, after which every option button is ignored until
     * generateQuestion clears it.
     */
    public int solved = 0;

    public InterstitialAdManager interstitialAdManager;
    public Banner3D startAppBannerAd;
    public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Second ad source, used by onBackPressed when the interstitial is not loaded.
     */
    public StartAppLoadManager startAppLoadManager = new StartAppLoadManager(this);

    // Expected package name as character codes, compared against the running package
    public int[] package_name_korar_number_arry = {99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46,
            115, 104, 105, 115, 104, 117, 115, 104, 105, 107, 107, 104, 97};

    /**
     * Shows an ad, then stops the sound and the countdown and finishes the screen. The state reset
     * here runs before finish.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // With App.mode 0, an ad is shown on every back press. Otherwise one is shown only while
        // AdCooldown.canShowAd is true, and showing it clears the flag.
        if (interstitialAdManager.interstitialAd.isLoaded()) {
            if (App.mode == 0) {
                interstitialAdManager.showAd();
                AdCooldown.canShowAd = false;
            } else if (AdCooldown.canShowAd) {
                interstitialAdManager.showAd();
                AdCooldown.canShowAd = false;
            }
        } else if (App.mode == 0) {
            try {
                if (App.adsEnabled) {
                    startAppLoadManager.showAd();
                }
                Log.d("asmith", "ccccccc: ");
            } catch (Exception e) {
                Log.d("asmith", "null: ");
            }
        } else if (AdCooldown.canShowAd) {
            try {
                if (App.adsEnabled) {
                    Log.d("asmith", "onBackPressed: ");
                    startAppLoadManager.showAd();
                }
            } catch (Exception e) {
                Log.d("asmith", "null: ");
            }
        }

        // Closing the result dialog before finish keeps its window from outliving the activity.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        // playCorrectSound and playWrongSound set the field to null once their clip has finished,
        // so a released player is not touched here.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        progrssLayout.removeAllViews();
        questionIndex = 0;
        answeredThisRound = 0;
        solved = 0;
        wrongAttemptCounter = 0;
        rightAttemptCounter = 0;
        // App.countdown is static, so it is reset here for the next time the result dialog
        // opens.
        App.countdown = 5;
        // Stops the countdown so it does not keep updating the dialog's text after finish.
        handler.removeCallbacks(countdownRunnable);
        finish();
    }

    public AlertDialog resultDialog;

    /**
     * Views must be found before generateQuestion runs. updateProgress(100) can run earlier than
     * the option buttons are found because state 100 only touches progrssLayout and dotViews.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_exercise_2);


        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        startAppBannerAd = new Banner3D(this);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));


        mAdView = findViewById(R.id.math_bannerAdView);

        interstitialAdManager = new InterstitialAdManager(this);
        adsLayout = this.findViewById(R.id.math_Ads_RelativeID);
        ads_then_hdelayout = this.findViewById(R.id.adsshow_then_hideLinearID);
        bottomToTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);


        // The raw display height in pixels picks the text size: below 900 gives 24, below 1200
        // gives 32, and anything taller keeps the layout's size.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        App.typeface = Typeface.createFromAsset(getAssets(), "font/kalpurush.ttf");
        progrssLayout=findViewById(R.id.math_dotsLayoutId);
        // Adds the ten dots before any answer can be scored, since scoring colours
        // dotViews[questionIndex].
        updateProgress(100);
        linearLayout = findViewById(R.id.math_calculateLinearID2);
        sign_textview = findViewById(R.id.math_exr_sign_b2ID);
        equal_textview = findViewById(R.id.math_exr_equal_b2ID);

        rainbow = getResources().getIntArray(R.array.rainbow_color_array);

        firstnum_button = findViewById(R.id.math_exr_num1_b2ID);
        secondnum_button = findViewById(R.id.math_exr_num2_b2ID);
        question_TextView = findViewById(R.id.math_exr_ques_b2ID);

        option1_Button = findViewById(R.id.math_exr_inp1_b2ID);
        option2_Button = findViewById(R.id.math_exr_inp2_b2ID);
        option3_Button = findViewById(R.id.math_exr_inp3_b2ID);
        option4_Button = findViewById(R.id.math_exr_inp4_b2ID);


        if (height < 900) {
            firstnum_button.setTextSize(24);
            secondnum_button.setTextSize(24);
            question_TextView.setTextSize(24);

            option1_Button.setTextSize(24);
            option2_Button.setTextSize(24);
            option3_Button.setTextSize(24);
            option4_Button.setTextSize(24);

        } else if (height < 1200) {

            firstnum_button.setTextSize(32);
            secondnum_button.setTextSize(32);
            question_TextView.setTextSize(32);

            option1_Button.setTextSize(32);
            option2_Button.setTextSize(32);
            option3_Button.setTextSize(32);
            option4_Button.setTextSize(32);

        }

        firstnum_button.setTypeface(App.typeface);
        secondnum_button.setTypeface(App.typeface);
        sign_textview.setTypeface(App.typeface);
        question_TextView.setTypeface(App.typeface);
        equal_textview.setTypeface(App.typeface);

        option1_Button.setTypeface(App.typeface);
        option2_Button.setTypeface(App.typeface);
        option3_Button.setTypeface(App.typeface);
        option4_Button.setTypeface(App.typeface);

        questionBackground.setStroke(2, Color.parseColor("#FFFFFF"));
        questionBackground.setCornerRadius(8);

        optionBackground.setStroke(2, Color.parseColor("#FFFFFF"));
        optionBackground.setCornerRadius(8);

        correctOptionBackground.setCornerRadius(8);
        correctOptionBackground.setStroke(2, Color.parseColor("#FFFFFF"));

        wrongOptionBackground.setCornerRadius(8);
        wrongOptionBackground.setStroke(2, Color.parseColor("#FFFFFF"));


        option1_Button.setOnClickListener(this);
        option2_Button.setOnClickListener(this);
        option3_Button.setOnClickListener(this);
        option4_Button.setOnClickListener(this);

        // Reads the "math_title" and "sign" extras. sign decides both the background and the kind
        // of question.
        Intent intent = getIntent();

        math_title = intent.getStringExtra("math_title");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.layout_actionbar_title_sotogolpo, null);



        TextView mTitleTextView = mCustomView.findViewById(R.id.rainbou_titleId);
        mTitleTextView.setTypeface(App.typeface);
        final ImageView backbutton = mCustomView.findViewById(R.id.backbuttonId);
        mTitleTextView.setText(math_title);
        backbutton.setOnClickListener(new ExitClickListener(this));
        getSupportActionBar().setCustomView(mCustomView);


        sign = intent.getStringExtra("sign");
        sign_textview.setText(sign);
        Log.d(LOG_TAG, "onCreate: " + sign);

        // A switch on a null String throws, so the "sign" extra must be present. A value other
        // than the four listed sets no background and asks no first question.
        switch (sign) {
            case "+":
                linearLayout.setBackgroundResource(R.drawable.sum_backgrou_image);
                generateQuestion();
                break;

            case "-":
                linearLayout.setBackgroundResource(R.drawable.sub_background_image);
                generateQuestion();
                break;

            case "×":
                linearLayout.setBackgroundResource(R.drawable.mul_background_image);
                generateQuestion();
                break;
            case "÷":
                linearLayout.setBackgroundResource(R.drawable.div_background_image);
                generateQuestion();
                break;
        }


        // Starts loading the interstitial now so it can be ready when onBackPressed checks
        // isLoaded.
        interstitialAdManager.configureTestDevices();
        interstitialAdManager.loadAd(this, adUnitId);
        // Listens for connectivity changes while the screen exists. The receiver is unregistered
        // in onDestroy.
        broadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The banner ad is requested here, and MathAdListener receives its load events.
        MobileAds.initialize(this, new MathExerciseAdListener(this));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        mAdView.loadAd(adRequest);
        MathAdListener adListener = new MathAdListener(this);
        mAdView.setAdListener(adListener);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing would otherwise outlive the destroyed activity's window.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();

        }

        // Drops the countdown and any pending next-question or restart step, so none of them
        // runs for a destroyed screen, for example after a rotation.
        handler.removeCallbacksAndMessages(null);
        // Matches the registerReceiver call in onCreate.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

    }

    /**
     * Clears the bundle after super has filled it, so nothing, not even view state, is saved.
     * onCreate ignores savedInstanceState anyway, so a recreated screen starts a new quiz.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
        Log.d("ssss", "onSaveInstanceState: ");
    }



    /**
     * The dialog size uses 100 percent of each side, so the result equals the display size. For
     * example, 1080 × (100 / 100f) = 1080 pixels.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Get screen size
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth1 = displayMetrics.widthPixels;
        int screenHeight1 = displayMetrics.heightPixels;

        // Percentage of dialog size
        int dialogWidthPercentage = 100;  // 100% of the screen width
        int dialogHeightPercentage = 100;  // 100% of the screen height

        // Calculate dialog size based on the percentage
        screenWidth = (int) (screenWidth1 * (dialogWidthPercentage / 100f));
        screenHeight = (int) (screenHeight1 * (dialogHeightPercentage / 100f));
    }

    /**
     * Builds one question: shows "?", plays a short clip, animates the views, picks numbers for
     * the current sign, sets the colours, writes the four options and clears the per-question
     * guards so taps count again.
     */
    public final void generateQuestion() {


        // The delayed next-question runnables are removed only in onDestroy, so this stops one
        // that fires after finish().
        if(isFinishing()){
            return;
        }

        // The previous question's answer is replaced by "?" in white until a correct tap.
        question_TextView.setText("?");
        question_TextView.setTextColor(getResources().getColor(R.color.white));

        // MediaPlayer.create returns null when it cannot set up the clip, which the null check
        // below handles.
        try {
           mediaPlayer= MediaPlayer.create(getApplication(), R.raw.change_num_audio1);

        }catch(Exception e){
            e.printStackTrace();
        }

        if(mediaPlayer!=null)


        {  mediaPlayer.start(); // no need to call prepare(); create() does that for you

            mediaPlayer.setOnCompletionListener(new MathCompletionListener(this));
        }
            // Load the shake animation from the anim folder
            Animation shakeAnimation = AnimationUtils.loadAnimation(Math_exercise_Activity2.this, R.anim.bounce_math_exersize);
             Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            // Set a custom interpolator to create a spring effect
            shakeAnimation.setInterpolator(new DampedCosineInterpolator(0.2, 20.0));

            // Start the animation on the target view
            firstnum_button.startAnimation(shakeAnimation);
            secondnum_button.startAnimation(shakeAnimation);
            question_TextView.setAnimation(shakeAnimation);
            sign_textview.setAnimation(rotateAnimation);
            equal_textview.setAnimation(rotateAnimation);
            option1_Button.startAnimation(shakeAnimation);
            option2_Button.startAnimation(shakeAnimation);
            option3_Button.startAnimation(shakeAnimation);
            option4_Button.startAnimation(shakeAnimation);

            // nextInt(9) gives 0 to 8, so both numbers fall from 1 to 9. Addition and subtraction
            // keep these values.
            first_number = randomGenerator.nextInt(9) + 1;
            second_number = randomGenerator.nextInt(9) + 1;

            // Picks which button gets the answer. For example, 2 puts it on the third button.
            operation = randomGenerator.nextInt(4);
            Log.d(LOG_TAG, "onCreate: " + operation);
            // A repackaged build falls back to the division branch
            if (!getPackageName().equals(getPName())) {
                sign = "$";

            }

            // For the first six questions (questionIndex 0 to 5) both factors are 1 to 5, giving
            // products up to 25. After that they are 1 to 9, giving products up to 81.
            if (sign.equals("×")) {
                if (questionIndex < 6) {
                    first_number = randomGenerator.nextInt(5) + 1;
                    second_number = randomGenerator.nextInt(5) + 1;
                }
                answer = first_number * second_number;
            } else if (sign.equals("+")) {
                // Sums range from 2 to 18.
                answer = first_number + second_number;
            } else if (sign.equals("-")) {

                // Swapping puts the larger number first, so the difference is never negative. For
                // example, 3 and 7 become 7 − 3 = 4.
                if (first_number < second_number) {
                    temp = first_number;
                    first_number = second_number;
                    second_number = temp;
                }
                answer = first_number - second_number;

            } else {
                // Division and any other sign, including "$", end up here. Operands are 2 to 11
                // for the first six questions and 2 to 21 after that.
                int range;
                if (questionIndex < 6)
                    range = 10;
                else range = 20;

                // Draws pairs until the larger number is a multiple of the smaller, so the
                // quotient is a whole number of at least 1. For example, 4 and 12 swap to 12 / 4 =
                // 3. Equal numbers give 1, so a pair that fits keeps turning up.
                do {
                    first_number = randomGenerator.nextInt(range) + 2;
                    second_number = randomGenerator.nextInt(range) + 2;
                    if (first_number < second_number) {
                        temp = first_number;
                        first_number = second_number;
                        second_number = temp;
                        if (first_number % second_number == 0) {
                            answer = first_number / second_number;
                            break;
                        }
                    } else {
                        if (first_number % second_number == 0) {
                            answer = first_number / second_number;
                            break;
                        }
                    }
                } while (true);

            }

            // Index from 0 to 20 into rainbow, which gives a new colour for each question.
            Random random = new Random();
            int randomNumber = random.nextInt(21);
            Log.d(LOG_TAG, "default_color_shape: " + randomNumber);

    // All three question views share this drawable, so they show the same colour.
    questionBackground.setColor(rainbow[randomNumber]);
               firstnum_button.setBackground(questionBackground);
               secondnum_button.setBackground(questionBackground);
            question_TextView.setBackground(questionBackground);


            // Correct and wrong taps swap in other drawables, so the plain background is set again
            // on all four buttons.
            optionBackground.setColor(getResources().getColor(R.color.deep_white));

            option1_Button.setBackground(optionBackground);
            option2_Button.setBackground(optionBackground);
            option3_Button.setBackground(optionBackground);
            option4_Button.setBackground(optionBackground);

            firstnum_button.setText(String.valueOf(first_number));
            secondnum_button.setText(String.valueOf(second_number));

            // The options are answer, answer − 2 (or answer + 2 when that would be negative),
            // answer + 1 and answer + 3. These four values always differ, so exactly one button
            // matches. For example, with answer 5 and operation 2 the buttons read 6, 3, 5, 8.
            // With answer 1 and operation 0 they read 1, 3, 2, 4.
            switch (operation) {
                case 0:
                    option1_Button.setText(String.valueOf(answer));

                    if (answer - 2 >= 0)
                        option2_Button.setText(String.valueOf(answer - 2));
                    else
                        option2_Button.setText(String.valueOf(answer + 2));


                    option3_Button.setText(String.valueOf(answer + 1));
                    option4_Button.setText(String.valueOf(answer + 3));
                    break;
                case 1:
                    option2_Button.setText(String.valueOf(answer));
                    if (answer - 2 >= 0)
                        option1_Button.setText(String.valueOf(answer - 2));
                    else
                        option1_Button.setText(String.valueOf(answer + 2));


                    option4_Button.setText(String.valueOf(answer + 1));
                    option3_Button.setText(String.valueOf(answer + 3));

                    break;
                case 2:
                    option3_Button.setText(String.valueOf(answer));

                    if (answer - 2 >= 0)
                        option2_Button.setText(String.valueOf(answer - 2));
                    else
                        option2_Button.setText(String.valueOf(answer + 2));


                    option1_Button.setText(String.valueOf(answer + 1));
                    option4_Button.setText(String.valueOf(answer + 3));
                    break;
                case 3:
                    option4_Button.setText(String.valueOf(answer));
                    if (answer - 2 >= 0)
                        option3_Button.setText(String.valueOf(answer - 2));
                    else
                        option3_Button.setText(String.valueOf(answer + 2));

                    option1_Button.setText(String.valueOf(answer + 1));
                    option2_Button.setText(String.valueOf(answer + 3));

                    break;
            }


        // Resetting the guards only here means taps made between a correct answer and the delayed
        // next question are still ignored.
        answeredThisRound = 0;
        solved = 0;
        firstinputtry = 0;
        secondinputtry =0;
        thirdinputtry = 0;
        fourthinputtry = 0;

    }




    /**
     * Sets the green colour on the shared correct drawable, then plays the clip. When the clip
     * finishes, it releases the player and clears the field. If create returns null, only the
     * colour changes.
     */
    public final void playCorrectSound()
    {
        correctOptionBackground.setColor(getResources().getColor(R.color.greenmath_button));
        // Replaces the reference to any player still held in the field.
        mediaPlayer = MediaPlayer.create(getApplication(), R.raw.correct_audio1);
        if (mediaPlayer != null) {
            mediaPlayer.start(); // no need to call prepare(); create() does that for you

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Release the MediaPlayer to free up resources
                    mediaPlayer.release();
                    Math_exercise_Activity2.this.mediaPlayer = null;
                }
            });
        }
    }

    /**
     * Builds a string with one character per entry in package_name_korar_number_arry, casting each
     * int to a char. Both the result and the running package name are logged.
     */
    public final String getPName() {
        String testString = "";

        // Each int becomes one char, in array order, so changing the array changes the result one
        // character at a time.
        for (int code : package_name_korar_number_arry) {
            testString += Character.toString((char) code);
        }

            Log.d("pname", "getPName: "+testString);

        Log.d("pname", "getPName1: "+getPackageName());

        return testString;
    }

    /**
     * Plays the wrong-answer clip and then sets the red colour on the shared wrong drawable. The
     * completion listener releases the player and clears the field.
     */
    public final void playWrongSound()
    {
        mediaPlayer = MediaPlayer.create(getApplication(), R.raw.incorrec1t);

        if(mediaPlayer!=null)
        {
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    Math_exercise_Activity2.this.mediaPlayer = null;
                }
            });
        }
        wrongOptionBackground.setColor(getResources().getColor(R.color.redmath_button));
    }

    /**
     * Computes f(t) = 1 − e^(−t / d) · cos(ωt), which starts at 0 and swings around 1 with
     * shrinking swings. With d = 0.2 and ω = 20, t = π / 20 ≈ 0.157 gives about 1.456, and t = 1
     * gives about 0.997.
     */
    public class DampedCosineInterpolator implements Interpolator {
        public double dampingFactor = 1.0;
        public double frequency = 10.0;

        public DampedCosineInterpolator(double dampingFactor, double frequency) {
            this.dampingFactor = dampingFactor;
            this.frequency = frequency;
        }

        /**
         * An input of 0 gives −1 · 1 + 1 = 0, so the animation starts from its initial state.
         */
        @Override
        public float getInterpolation(float input) {
            // A smaller dampingFactor makes the swings fade faster, and a larger frequency adds
            // more swings within the same duration.
            double dampFactor = -1 * Math.pow(Math.E, -input / dampingFactor);
            double cosFactor = Math.cos(frequency * input);
            return (float) (dampFactor * cosFactor + 1); // +1 to balance the animation
        }

    }


    /**
     * State codes: 100 adds the dots, 200 shows the result dialog, 0 scores a wrong answer and any
     * other value scores a right one. Only the scoring path advances questionIndex.
     */
    public void updateProgress(int state) {

            // State 1000 matches no branch that does work, so when the names differ no dots are
            // added, nothing is scored and no dialog opens.
            if(!getPackageName().equals(getPName())){
                state=1000;
            }

            // Reached from the delayed runnable in onClick once questionIndex reaches 10.
            if (state == 200) {
                optionBackground.setColor(getResources().getColor(R.color.deep_white));

                option1_Button.setBackground(optionBackground);
                option2_Button.setBackground(optionBackground);
                option3_Button.setBackground(optionBackground);
                option4_Button.setBackground(optionBackground);

                // The visible part of the window, excluding system bars, sets the dialog view's
                // minimum size: 90 percent of the width and the full height.
                Rect visibleScreenRect = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(visibleScreenRect);
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
                ViewGroup viewGroup = findViewById(android.R.id.content);

                //then we will inflate the custom alert dialog xml that we created
                View dialogView = LayoutInflater.from(this).inflate(R.layout.math_dialog_view, viewGroup, false);

                builder.setView(dialogView);
                resultDialog = builder.create();

                GifImageView gifImageView=dialogView.findViewById(R.id.math_dilog_gifID);

                // Out of ten questions, six or more wrong answers select the other GIF.
                if(wrongAttemptCounter>=6)
                {
                    gifImageView.setBackgroundResource(R.drawable.math_dialog_sad_gif);
                }
                else
                    gifImageView.setBackgroundResource(R.drawable.math_dilog_gif);



                animation_textview=dialogView.findViewById(R.id.time_count_dialog);
                TextView right_TextView=dialogView.findViewById(R.id.math_rightTextId);
                TextView wrong_TextView=dialogView.findViewById(R.id.math_wrongTextId);
                right_TextView.setTypeface(App.typeface);
                wrong_TextView.setTypeface(App.typeface);
                // Each label is followed by its counter, so the dialog shows how many answers were
                // right and how many were wrong.
                right_TextView.setText("\u09b8\u09a0\u09bf\u0995 \u09b9\u09df\u09c7\u099b\u09c7 : "+String.valueOf(rightAttemptCounter)+" \u099f\u09bf");
                wrong_TextView.setText("\u09ad\u09c1\u09b2 \u09b9\u09df\u09c7\u099b\u09c7 : "+String.valueOf(wrongAttemptCounter)+" \u099f\u09bf");

                resultDialog.getWindow().setBackgroundDrawable(null);

                // Showing a dialog for an activity that is finishing can fail, so it is skipped in
                // that case.
                if (!isFinishing()) {
                    resultDialog.show();
                }


                // Disable touching outside of the dialog
                resultDialog.setCancelable(false);

                // Set the dialog dimensions to match this activity screen
                dialogView.setMinimumWidth((int) (visibleScreenRect.width() * 0.9f));
                dialogView.setMinimumHeight((int) (visibleScreenRect.height() * 1f));
                // Copies the dialog's current window attributes and replaces only the width and
                // height with the sizes computed in onStart.
                layoutParams2 = new WindowManager.LayoutParams();

                layoutParams2.copyFrom(resultDialog.getWindow().getAttributes());
                layoutParams2.width =screenWidth;
                layoutParams2.height = screenHeight;
                resultDialog.getWindow().setAttributes(layoutParams2);

                // The first tick runs at once and RestartRunnable runs 5000 ms later, matching the
                // five one-second steps of App.countdown.
                handler.post(countdownRunnable);
                handler.postDelayed(new RestartRunnable(this),5000);

            } else {

                 // Runs once, from onCreate. A second call would add ten more dots and point
                 // dotViews at the new ones.
                 if (state == 100) {
                     // Html.fromHtml turns the entity into a bullet character, drawn large so it
                     // works as a progress dot.
                     for (int i = 0; i <dotViews.length; i++) {
                         dotViews[i] = new TextView(this);
                         dotViews[i].setText(Html.fromHtml("&#8226;"));
                         dotViews[i].setTextSize(65);
                         dotViews[i].setTextColor(getResources().getColor(R.color.few_white));
                         progrssLayout.addView(dotViews[i]);
                         Log.d("TAG", "Dotsaddindicator: ");
                     }
                 }
                 else
                 {
                     // Repeats the package check: a mismatch that reaches this point returns
                     // before anything is scored.
                     if(!getPackageName().equals(getPName())){
                         return;
                     }

                     // Keeps the index inside dotViews. For example, the tenth answer colours dot
                     // 9 and moves questionIndex to 10, so the delayed runnable then opens the
                     // result dialog.
                     if(questionIndex<10) {

                         Animation shakeAnimation = AnimationUtils.loadAnimation(Math_exercise_Activity2.this, R.anim.bounce_math_exersize);
                         // Set a custom interpolator to create a spring effect
                         shakeAnimation.setInterpolator(new DampedCosineInterpolator(0.2, 20.0));
                         // Zero means a wrong answer: a red dot and a higher wrong count. Any
                         // other value gives a green dot and a higher right count.
                         if (state == 0) {
                             wrongAttemptCounter += 1;
                             dotViews[questionIndex].setTextColor(getResources().getColor(R.color.red));
                             dotViews[questionIndex].startAnimation(shakeAnimation);
                         } else {

                             rightAttemptCounter += 1;

                             dotViews[questionIndex].setTextColor(getResources().getColor(R.color.green));
                             dotViews[questionIndex].startAnimation(shakeAnimation);
                         }
                     }
                     // Runs even when no dot is coloured.
                     questionIndex++;
                 }
            }

    }



    /**
     * Each button follows the same steps. A correct tap plays the sound, scores only if it is the
     * question's first tap, shows the answer in green and schedules the next step. A wrong tap
     * scores only if it is first and reacts once per button. For example, wrong then right counts
     * the question as wrong, but the quiz still moves on.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Button identity comes from the view id. The text is compared as a string, so it must
            // match String.valueOf(answer) exactly.
            case R.id.math_exr_inp1_b2ID:
                if (option1_Button.getText().toString().equals(String.valueOf(answer))) {
                    if(solved>0)
                        return ;
                    else solved++;

                    playCorrectSound();
                    if (answeredThisRound == 0) {
                        updateProgress(1);
                        answeredThisRound++;
                    }

                    option1_Button.setBackground(correctOptionBackground);
                    question_TextView.setText(String.valueOf(answer));
                    question_TextView.setTextColor(getResources().getColor(R.color.greenmath_button));

                    // The 1500 ms delay leaves the green answer visible. questionIndex has already
                    // been raised by updateProgress, so reaching 10 leads to the result dialog.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (questionIndex < 10)
                                generateQuestion();
                            else updateProgress(200);

                            Log.d("jdoe", "run: q2");
                        }

                    }, 1500);
                } else {

                    // Ignores a second tap on the same wrong button, and any tap once the question
                    // is solved.
                    if (firstinputtry > 0 || solved > 0)
                        return;


                    // Only when the wrong tap is the question's first one does it score the
                    // question as wrong.
                    if(answeredThisRound == 0){
                        updateProgress(0);
                        answeredThisRound++;}

                  playWrongSound();


                    option1_Button.setBackground(wrongOptionBackground);

                   firstinputtry++;
                }
                break;

            // Same steps as the first button, using the second button and secondinputtry.
            case R.id.math_exr_inp2_b2ID:
                if (option2_Button.getText().toString().equals(String.valueOf(answer))) {

                    if(solved>0)
                        return ;
                    else solved++;

                    playCorrectSound();
                    if (answeredThisRound == 0) {
                        updateProgress(1);
                        answeredThisRound++;
                    }

                    option2_Button.setBackground(correctOptionBackground);
                    question_TextView.setText(String.valueOf(answer));
                    question_TextView.setTextColor(getResources().getColor(R.color.greenmath_button));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (questionIndex < 10)
                                generateQuestion();
                            else updateProgress(200);

                        }
                    }, 1500);
                } else {
                    if (secondinputtry > 0 || solved > 0)
                        return;

                    if(answeredThisRound == 0){
                        updateProgress(0);
                        answeredThisRound++;}

                    playWrongSound();

                    option2_Button.setBackground(wrongOptionBackground);
                    secondinputtry++;
                }
                break;

            // Same steps, using the third button and thirdinputtry.
            case R.id.math_exr_inp3_b2ID:
                if (option3_Button.getText().toString().equals(String.valueOf(answer))) {

                    if(solved>0){
                        return;
                    }
                    solved++;

                    playCorrectSound();
                    if (answeredThisRound == 0) {
                        updateProgress(1);
                        answeredThisRound++;
                    }
                    option3_Button.setBackground(correctOptionBackground);
                    question_TextView.setText(String.valueOf(answer));
                    question_TextView.setTextColor(getResources().getColor(R.color.greenmath_button));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (questionIndex < 10)
                                generateQuestion();
                            else updateProgress(200);

                        }
                    }, 1500);
                } else {
                    if (thirdinputtry > 0 || solved > 0)
                        return;

                    if(answeredThisRound == 0) {
                        updateProgress(0);
                        answeredThisRound++;
                    }
                    playWrongSound();

                    option3_Button.setBackground(wrongOptionBackground);
                    thirdinputtry++;

                }
                break;

            // Same steps, using the fourth button and fourthinputtry.
            case R.id.math_exr_inp4_b2ID:
                if (option4_Button.getText().toString().equals(String.valueOf(answer))) {

                    if(solved>0) return;
                    else solved++;

                    playCorrectSound();
                    if (answeredThisRound == 0)
                    { updateProgress(1);

                    answeredThisRound++;}
                    option4_Button.setBackground(correctOptionBackground);
                    question_TextView.setText(String.valueOf(answer));

                    question_TextView.setTextColor(getResources().getColor(R.color.greenmath_button));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (questionIndex < 10)
                                generateQuestion();
                            else updateProgress(200);

                        }
                    }, 1500);

                } else {
                    if (fourthinputtry > 0 || solved > 0)
                        return;
                        if(answeredThisRound == 0){
                            updateProgress(0);
                            answeredThisRound++;}

                        playWrongSound();

                        option4_Button.setBackground(wrongOptionBackground);
                        fourthinputtry++;

                }
                break;
        }
    }
}
