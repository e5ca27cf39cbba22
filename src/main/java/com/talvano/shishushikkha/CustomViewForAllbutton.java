/*
 * Shows a grid of buttons built from the intent's "data" strings and "audio" ids, with the
 * intent's "title" in a custom action bar. The title decides the ad setup. For one fixed title the
 * ads container is hidden and back presses show no full-screen ad. For any other title, onCreate
 * loads a banner and onBackPressed tries an interstitial first and then the fallback loader ad.
 * The grid adapter holds the media player, so back press stops it and onDestroy releases it
 * through the adapter, and a connectivity receiver lives from onCreate to onDestroy.
 */
package com.talvano.shishushikkha;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.AdLoadListener;
import app.ads.main.App;
import app.ads.main.BannerAdListener;
import app.ads.main.ButtonClickListener;
import app.ads.main.ButtonGridAdapter;
import app.ads.main.NetworkReceiver;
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

public class CustomViewForAllbutton extends AppCompatActivity {
    public boolean isReady = false;
    /**
     * Its canShowAd flag gates ads only when App.mode is not 0, and each interstitial shown from
     * this screen clears it.
     */
    public AdCooldown adHelper = new AdCooldown();
    public InterstitialAdManager interstitialHelper;
    public String adUnitId = "ca-app-pub-0000000000000000/0000000001";
    public StartAppLoadManager adLoader;
    public BroadcastReceiver connectivityReceiver;

    public Banner3D  banner3D;
    public AdView bannerAdView;


    public String title;

    public GridView gridView;
    public ButtonGridAdapter adapter;
    public Animation itemAnimation;
    public RelativeLayout adsContainer;
public CustomViewForAllbutton()
{
   // Built when the activity object is constructed, before onCreate runs, so it already exists
   // when onBackPressed uses it.
   adLoader= new StartAppLoadManager(this);
}
    @Override
    public void onBackPressed() {

        // adapter is set in onCreate, so this line relies on onCreate having completed.
        if (adapter.mediaPlayer != null && adapter.mediaPlayer.isPlaying()) {
            adapter.mediaPlayer.stop();
        }

        // The same comparison in onCreate hides the ads container, so a screen with that title
        // gets neither a banner nor an exit ad.
        if (!title.equals("আরবি হরফ"))
        {
            // This branch is taken when an interstitial is loaded or App.adsStarted is false. In
            // mode 0 it shows on every back press; in any other mode only while canShowAd is true,
            // and each show clears the flag.
            if (interstitialHelper.interstitialAd.isLoaded() || !App.adsStarted) {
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
                    // Fallback when no interstitial is ready: the loader ad runs only if
                    // App.adsEnabled, gated by canShowAd outside mode 0, and this path leaves
                    // canShowAd unchanged.
                    if (App.mode == 0) {

                        // A NullPointerException from the loader is logged and swallowed, so the
                        // back navigation below still happens.
                        try
                        {
                            if(App.adsEnabled){  adLoader.showAd(); }
                            else { Log.d("sample_dev", "ccccccc: "); }


                        }
                        catch (NullPointerException e)
                        {
                            Log.d("sample_dev", "nulll : ");
                        }

                    }
                    else
                    {

                        if (adHelper.canShowAd)
                        {
                            try
                            {
                                if(App.adsEnabled)
                                {
                                    Log.d("sample_dev", "onBackPressed: ");

                                    adLoader.showAd();

                                }


                            }
                            catch (NullPointerException e)
                            {
                                Log.d("sample_dev", "nulll : ");
                            }

                        }
                    }



            }
        }

        // Reached after every branch, so the screen is left whether or not an ad was shown.
        getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_view_for_allbutton);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        banner3D = new Banner3D(this);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));

        bannerAdView = findViewById(R.id.cus_allbuttn_bannerAdView);

        interstitialHelper = new InterstitialAdManager(this);
        interstitialHelper.configureTestDevices();
        interstitialHelper.loadAd(CustomViewForAllbutton.this,adUnitId);
        App.fadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);


        adsContainer = findViewById(R.id.cus_all_buttonAds_RelativeID);

        gridView = findViewById(R.id.gridViewId);
        itemAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grid_item_bounce_click);
        Intent intent = getIntent();

        title  = intent.getStringExtra("title");

        String[] data = intent.getStringArrayExtra("data");

        int[] audio = intent.getIntArrayExtra("audio");
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater inflater2 = LayoutInflater.from(this);
        View v2 =  inflater2.inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView titleTextView = v2.findViewById(R.id.rainbou_titleId);
        titleTextView.setTypeface(App.typeface);
        ImageView backButton = v2.findViewById(R.id.backbuttonId);
        titleTextView.setText(title);
        backButton.setOnClickListener(new ButtonClickListener(this));
        getSupportActionBar().setCustomView(v2);


        // data and audio go to the adapter as received; the adapter plays the clips, which is why
        // back press and onDestroy reach the player through it.
        adapter = new ButtonGridAdapter(this, data, audio, itemAnimation);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setFastScrollEnabled(true);
        // Create and register connectivity receiver
        connectivityReceiver = new NetworkReceiver(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        Log.d("sample_qa", "loadAddmethod:  function");
        // The title must be present in the intent, since equals is called on it here and in
        // onBackPressed.
        if (!this.title.equals("আরবি হরফ"))
        {
           MobileAds.initialize(this, new AdLoadListener(this));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            bannerAdView.loadAd(adRequest);
            bannerAdView.setVisibility(View.VISIBLE);
            BannerAdListener bannerAdListener = new BannerAdListener(this);
            bannerAdView.setAdListener(bannerAdListener);
        }
        else
        {
            adsContainer.setVisibility(View.GONE);
        }

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // A clip still sounding stops with the screen, and its player is released.
        ButtonGridAdapter.stopPlayback(adapter);


        // Unregister the connectivity receiver
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish() closes the screen, yet the item still goes to the superclass and its result
            // is returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        Log.d("ssss", "onSaveInstanceState: ");
        // Empties the bundle after the framework has written to it, so no saved view state comes
        // back if the activity is recreated.
        savedInstanceState.clear();


    }

}
