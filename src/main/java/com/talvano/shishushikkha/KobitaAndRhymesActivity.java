/*
 * Hosts either a numbers fragment or a rhymes fragment, chosen by the "button" extra: "number" or
 * anything else. Two tabs swap in a fresh fragment of that same type after setting App.language to
 * 0 or 1. The tab being shown is disabled and cyan, and the other is enabled and white. Back
 * press, the back button and the second tab each try an interstitial first and then fall back to
 * the loader ad, with App.mode and the cooldown flag deciding whether to show. onCreate loads both
 * ads and registers a connectivity receiver, which onDestroy unregisters.
 */
package com.talvano.shishushikkha;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.main.App;
import app.ads.main.KobitaAdCallback;
import app.ads.main.KobitaAdListener;
import app.ads.main.KobitaFragment;
import app.ads.main.KobitaNetworkReceiver;
import app.ads.main.NumberFragment;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;


import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

public class KobitaAndRhymesActivity extends AppCompatActivity {
    public boolean isReady = false;
    /**
     * Created in the constructor. Its canShowAd flag limits ads when App.mode is not 0, and each
     * interstitial shown clears it.
     */
    public AdCooldown adHelper ;
    public InterstitialAdManager interstitialHelper;
    public String adUnitId = "ca-app-pub-0000000000000000/0000000002";
    public StartAppLoadManager adLoader;
    public BroadcastReceiver connectivityReceiver;
    public Banner3D banner3D;
    public AdView bannerAdView;

    /**
     * Holds the transaction for the first fragment. Each tab click replaces it with a new one,
     * since a committed transaction cannot be committed again.
     */
    public FragmentTransaction fragmentTransaction;
     public FragmentManager fragmentManager;

    public LinearLayout contentLayout;

    public String mode;
    public ImageView backButton;

    public Button rhymeTab, numberTab;
    public RelativeLayout adsContainer;

    public KobitaAndRhymesActivity(){
        adHelper = new AdCooldown();
        // Built when the activity object is constructed, before onCreate runs.
        adLoader = new StartAppLoadManager(this);

    }

    @Override
    public void onBackPressed() {
        // The dispatcher call comes first and the method carries on afterwards, so the ad checks
        // below still run as the screen is left.
        getOnBackPressedDispatcher().onBackPressed();
        // In mode 0 a loaded interstitial shows every time; in other modes only while canShowAd is
        // true, and each show clears the flag.
        if(interstitialHelper.interstitialAd.isLoaded())
        {

            if (App.mode == 0) {

                interstitialHelper.showAd();
                adHelper.canShowAd = false;
            } else {
                if (adHelper.canShowAd) {
                    interstitialHelper.showAd();
                    adHelper.canShowAd=false;
                }
            }
        }
        else {
            // Fallback when no interstitial is loaded. The loader ad runs only if App.adsEnabled,
            // and outside mode 0 only while canShowAd is true. It never clears canShowAd, and any
            // exception it throws is swallowed.
            if(App.mode==0)
            {

                try
                {
                    if(App.adsEnabled){adLoader.showAd();}

                }
                catch (Exception e)
                {

                }
                Log.d("sample_dev", "ccccccc: ");
            }
            else
            {
                if (adHelper.canShowAd)
                {
                    if(App.adsEnabled)
                    {
                        Log.d("sample_dev", "onBackPressed: ");
                        try
                        {

                            adLoader.showAd();

                        }
                        catch (Exception e)
                        {

                        }
                    }


                }
            }


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kobita_and_rhymes);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        banner3D = new Banner3D(this);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));

        bannerAdView = findViewById(R.id.kobi_num_bannerAdView);
        interstitialHelper = new InterstitialAdManager(this);


        App.fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        // App.typeface is a shared static field, and other screens, such as the button grid, read
        // it for their titles.
        App.typeface = Typeface.createFromAsset(getAssets(), "font/kalpurush.ttf");

        Intent intent = getIntent();

        mode = intent.getStringExtra("button");
        adsContainer=findViewById(R.id.kobita_numberAds_RelativeID);
        contentLayout = findViewById(R.id.ry_kobi_mainLinerID);
        numberTab = findViewById(R.id.kobita_frag_buttonId);
        rhymeTab = findViewById(R.id.ryhmes_freg_buttonID);

        numberTab.setTypeface(App.typeface);
        rhymeTab.setTypeface(App.typeface);
        // disable button for tabs
        numberTab.setEnabled(false);
        rhymeTab.setEnabled(true);

        rhymeTab.setTextColor(getResources().getColor(R.color.white));
        numberTab.setTextColor(getResources().getColor(R.color.cyan));
        backButton =findViewById(R.id.kobita_rhymes_backspacebtnID);
        fragmentManager = getSupportFragmentManager();
        // Used only for the first fragment. Each click handler builds a new transaction from the
        // fragment manager instead of reusing this one.
        fragmentTransaction = fragmentManager.beginTransaction();

        interstitialHelper.configureTestDevices();
        // Loaded early so that isLoaded() can already be true when back press or a tab click
        // checks it.
        interstitialHelper.loadAd(KobitaAndRhymesActivity.this,adUnitId);

        // Create and register connectivity receiver
        connectivityReceiver = new KobitaNetworkReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));



        // mode must be present in the intent, since equals is called on it. "number" picks
        // NumberFragment with the larger labels, and any other value picks KobitaFragment.
        if (mode.equals("number")) {
            contentLayout.setBackgroundResource(R.drawable.secondpage_background);
            // Both first-screen branches start at language 0, which matches the tab disabled
            // above.
            App.language = 0;

            numberTab.setText(" ১,২,৩");
            rhymeTab.setText("1,2,3 ");
            rhymeTab.setTextSize(27);
            numberTab.setTextSize(27);

            NumberFragment fragment2 = new NumberFragment();
            fragmentTransaction.replace(R.id.fragmentId, fragment2);
            fragmentTransaction.commit();
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.bg));
            App.language = 0;
            numberTab.setText("\u09ac\u09be\u0982\u09b2\u09be \u099b\u09a1\u09bc\u09be");
            rhymeTab.setText("\u0987\u0982\u09b0\u09c7\u099c\u09bf \u099b\u09a1\u09bc\u09be");
            rhymeTab.setTextSize(20);
            numberTab.setTextSize(20);

            KobitaFragment fragment = new KobitaFragment();
            fragmentTransaction.replace(R.id.fragmentId, fragment);
            fragmentTransaction.commit();
        }




        // Selecting this tab sets language 0 and replaces the fragment with a new instance of the
        // same type, so only the language differs between the tabs. Unlike the other tab, this
        // handler shows no ad.
        numberTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //disable button
                numberTab.setEnabled(false);
                // Disabling the clicked tab blocks repeat clicks while its content is shown.
                rhymeTab.setEnabled(true);

                rhymeTab.setTextColor(getResources().getColor(R.color.white));
                numberTab.setTextColor(getResources().getColor(R.color.cyan));

                fragmentManager = getSupportFragmentManager();
                // A fresh transaction each time, because the one from onCreate or an earlier click
                // is already committed.
                fragmentTransaction = fragmentManager.beginTransaction();


                if (mode.equals("number")) {
                    App.language = 0;
                    NumberFragment fragment2 = new NumberFragment();
                    fragmentTransaction.replace(R.id.fragmentId, fragment2);
                    fragmentTransaction.commit();
                } else {
                    App.language = 0;

                    KobitaFragment fragment = new KobitaFragment();
                    fragmentTransaction.replace(R.id.fragmentId, fragment);
                    fragmentTransaction.commit();
                }

            }
        });

        rhymeTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // disable button
                rhymeTab.setEnabled(false);
                numberTab.setEnabled(true);

                numberTab.setTextColor(getResources().getColor(R.color.white));
                rhymeTab.setTextColor(getResources().getColor(R.color.cyan));

                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                if (mode.equals("number")) {
                    // Language 1 is set before the new fragment is created and committed.
                    App.language = 1;

                    NumberFragment fragment2 = new NumberFragment();
                    fragmentTransaction.replace(R.id.fragmentId, fragment2);
                    fragmentTransaction.commit();
                } else {
                    App.language = 1;

                    KobitaFragment fragment = new KobitaFragment();
                    fragmentTransaction.replace(R.id.fragmentId, fragment);
                    fragmentTransaction.commit();
                }

                // After the swap, the same interstitial-then-loader rule as back press applies, so
                // switching to this tab may show an ad.
                if (interstitialHelper.interstitialAd.isLoaded()) {
                    if (App.mode == 0) {
                        interstitialHelper.showAd();
                        adHelper.canShowAd = false;
                    } else {
                        if (adHelper.canShowAd) {
                            interstitialHelper.showAd();
                            adHelper.canShowAd=false;
                        }
                    }
                }
                else {
                    if(App.mode==0)
                    {

                        try
                        {
                            if (App.adsEnabled)
                            {

                                adLoader.showAd();


                            }
                            // Logged whenever no NullPointerException occurs, whether or not the
                            // ad ran.
                            Log.d("sample_dev", "ccccccc: ");

                        }
                        catch (NullPointerException e)
                        {



                        }

                    }
                    else
                    {
                        if (adHelper.canShowAd)
                        {

                            try
                            {
                                if (App.adsEnabled)
                                {
                                    Log.d("sample_dev", "onBackPressed: ");
                                    adLoader.showAd();


                                }

                            }
                            catch (NullPointerException e)
                            {



                            }

                        }


                    }


                }



            }
        });
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // finish() only requests that the activity close, so the ad code below still runs
                // during this click.
                finish();
                if(interstitialHelper.interstitialAd.isLoaded())
                {

                    if (App.mode == 0) {

                        interstitialHelper.showAd();
                        adHelper.canShowAd = false;
                    } else {
                        if (adHelper.canShowAd) {
                            interstitialHelper.showAd();
                            adHelper.canShowAd=false;
                        }
                    }
                }
                else
                {

                    if (App.mode == 0)
                    {

                        // The inner catch takes any exception from showAd, and the outer
                        // NullPointerException catch covers the rest of the block.
                        try
                        {
                            if (App.adsEnabled)
                            {
                                try
                                {
                                    adLoader.showAd();
                                }
                                catch (Exception e)
                                {

                                }
                            }
                            Log.d("sample_dev", "ccccccc: ");
                        }
                        catch (NullPointerException e)
                        {
                            Log.d("sample_dev", "null: ");
                        }
                    }


                    else
                    {
                       // Here adsEnabled is tested before canShowAd, the reverse of back press.
                       // The outcome is the same, because both must hold.
                       if(App.adsEnabled)
                       {
                           if (adHelper.canShowAd)
                           {
                               Log.d("sample_dev", "onBackPressed: ");
                               try
                               {
                                   adLoader.showAd();


                               }
                               catch (Exception e)
                               {

                               }
                           }

                       }


                    }


                }

            }
        });
       // The banner loads in every mode, with no title check as on the button grid screen.
       MobileAds.initialize(this, new KobitaAdListener(this));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        bannerAdView.loadAd(adRequest);
        KobitaAdCallback bannerAdListener = new KobitaAdCallback(this);
        bannerAdView.setAdListener(bannerAdListener);








    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);


        // Clearing after super drops the saved fragment and view state, so a recreated activity
        // shows only the fragment that onCreate adds.
        savedInstanceState.clear();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Unregister the connectivity receiver
        if (connectivityReceiver != null) {
            // Matches the registration in onCreate.
            unregisterReceiver(connectivityReceiver);
        }


    }


}
