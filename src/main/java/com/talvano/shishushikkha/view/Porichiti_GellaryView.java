/*
 * Builds a picture grid from parallel arrays in the launching intent. A tap plays the item's sound
 * through a single MediaPlayer and outlines the tapped picture. The choice is remembered in
 * App.lastSelection and App.currentView, so recycled cells and later taps keep a single outline.
 * onCreate also sets up a custom title bar, a Google banner with a StartApp 3D fallback, an
 * interstitial and a connectivity receiver, which onDestroy unregisters.
 */
package com.talvano.shishushikkha.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.EmptyAdInitListener;
import app.ui.listeners.GalleryBackListener;
import app.ui.listeners.GalleryCompletionListener;
import app.ui.listeners.NetworkChangeReceiver;

import com.talvano.shishushikkha.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.startapp.sdk.ads.banner.banner3d.Banner3D;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Gallery of the introductions section: a grid of pictures, each with its Bengali and English
 * name. A tap plays the item's sound and marks its picture. The "porichiti_image" and
 * "porichiti_audio" extras may be absent; the grid then shows the names only and taps play nothing.
 */
public class Porichiti_GellaryView extends AppCompatActivity {
    public GridView gridView;
    /**
     * When present, images and audios line up with the name arrays by grid position, so each must
     * be at least as long as banglaNames.
     */
    public int[] images, audios;
    /**
     * banglaNames is required because its length is the cell count; englishNames is read at the
     * same positions.
     */
    public String[] banglaNames, englishNames;
    /**
     * At most one player exists at a time, because releasePlayer frees the old one before a new
     * one is made.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * These two outlines are shared drawables: the 6 px frame marks the chosen picture, and the 2
     * px frame goes on every other picture.
     */
    public GradientDrawable selectedBackground = new GradientDrawable();
    public GradientDrawable normalBackground = new GradientDrawable();

    public AdView bannerAd;
    public Banner3D banner;
    public RelativeLayout adsLayout;
    public LinearLayout adsContainer;
    public Animation slideAnimation;
    /**
     * Follows the last connectivity broadcast; BannerVisibilityTask reads it.
     */
    public boolean ready = false;
    /**
     * It is built while the activity is being constructed, so AdCooldown.canShowAd is scheduled
     * back to true one minute from that point.
     */
    public AdCooldown adFlags = new AdCooldown();
    public InterstitialAdManager adHelper;
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * It is made before the activity has a context, and its StartApp ad stays null until load is
     * called.
     */
    public StartAppLoadManager adDisplayer = new StartAppLoadManager(this);
    public BroadcastReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_porichiti_gellary_view);

        Intent intent = getIntent();
        images = intent.getIntArrayExtra("porichiti_image");
        audios = intent.getIntArrayExtra("porichiti_audio");
        banglaNames = intent.getStringArrayExtra("porichiti_bang_nameArray");
        englishNames = intent.getStringArrayExtra("porichiti_eng_nameArray");

        // The inflated title view shows the porichiti_title extra in App.typeface and becomes the
        // action bar's custom view.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View titleView = LayoutInflater.from(this).inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView titleTextView = titleView.findViewById(R.id.rainbou_titleId);
        titleTextView.setTypeface(App.typeface);
        titleTextView.setText(intent.getStringExtra("porichiti_title"));
        ImageView backButton = titleView.findViewById(R.id.backbuttonId);
        backButton.setOnClickListener(new GalleryBackListener(this));
        getSupportActionBar().setCustomView(titleView);

        // The frames differ in width (6 versus 2 pixels) and share 8-pixel corners, so the marked
        // picture stands out by its thicker border.
        selectedBackground.setStroke(6, Color.parseColor("#FF9800"));
        selectedBackground.setCornerRadius(8);
        normalBackground.setStroke(2, Color.parseColor("#FFFFFF"));
        normalBackground.setCornerRadius(8);

        // A gallery opens with nothing marked; the statics may still hold an earlier gallery's pick.
        App.lastSelection = -1;
        App.currentView = null;

        gridView = findViewById(R.id.porichiti_gridViewID);
        gridView.setAdapter(new GalleryAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                releasePlayer();
                if (audios != null) {
                    // MediaPlayer.create returns null when the resource cannot be prepared, so a
                    // bad entry stays silent instead of failing.
                    mediaPlayer = MediaPlayer.create(getApplication(), audios[pos]);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // The completion listener is given the activity and runs once the sound
                        // ends.
                        mediaPlayer.setOnCompletionListener(new GalleryCompletionListener(Porichiti_GellaryView.this));
                    }
                }
                // Example: tapping position 3 after position 1 resets position 1's picture to the
                // thin frame, gives position 3 the thick one and stores 3 in App.lastSelection.
                if (App.currentView != null) {
                    App.currentView.setBackground(normalBackground);
                }
                App.currentView = view.findViewById(R.id.porichiti_item_imageID);
                App.currentView.setBackground(selectedBackground);
                App.lastSelection = pos;
            }
        });

        //-----------------------------Ads----------
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));
        // The Banner3D is created after StartAppSDK.init has run with an age preference of 8.
        banner = new Banner3D(this);
        bannerAd = findViewById(R.id.porichiti_bannerAdView);
        adsLayout = findViewById(R.id.porichiti_Ads_RelativeID);
        adsContainer = findViewById(R.id.porichiti_adsContainerID);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        // configureTestDevices runs before loadAd so that the first request already lists the test
        // devices.
        adHelper = new InterstitialAdManager(this);
        adHelper.configureTestDevices();
        adHelper.loadAd(this, adUnitId);

        // Unregistered in onDestroy.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        MobileAds.initialize(this, new EmptyAdInitListener(this));
        bannerAd.loadAd(new AdRequest.Builder().build());
        bannerAd.setAdListener(new BannerAdListener(this));
    }

    /**
     * Stops and frees the current player, if any.
     */
    public void releasePlayer() {
        // The method is idempotent: after the first call the field is null, so later calls do
        // nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released on destroy, so no sound outlives the screen.
        releasePlayer();
        // The null check covers a destroy that comes before onCreate reached registration.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    /**
     * One grid cell per Bengali name: the picture (when images came with the intent) and both
     * names.
     */
    public class GalleryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The cell count follows banglaNames alone, whatever the lengths of the other arrays.
            return banglaNames.length;
        }

        @Override
        public Object getItem(int position) {
            // No item object is offered; the click listener works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            if (view == null) {
                // A new cell is inflated only when no recycled view is offered; in either case
                // every field is set below.
                view = LayoutInflater.from(Porichiti_GellaryView.this).inflate(R.layout.porichiti_grid_item, parent, false);
            }
            ImageView imageView = view.findViewById(R.id.porichiti_item_imageID);
            TextView banglaText = view.findViewById(R.id.porichiti_item_banglaTextID);
            TextView englishText = view.findViewById(R.id.porichiti_item_englishTextID);
            // With no images extra, no cell sets a picture, so each keeps the one from its layout.
            if (images != null) {
                imageView.setImageResource(images[pos]);
            }
            banglaText.setTypeface(App.typeface);
            banglaText.setText(banglaNames[pos]);
            englishText.setText(englishNames[pos]);
            // A recycled cell may carry the mark of another position, so every bind sets it.
            App.imageView = imageView;
            // App.imageView, set just above, ends up pointing at the most recently bound picture.
            if (App.lastSelection == pos) {
                imageView.setBackground(selectedBackground);
                // Pointing App.currentView at the rebound view means the next tap removes the
                // frame from the view that now shows this position.
                App.currentView = imageView;
            } else {
                imageView.setBackground(normalBackground);
            }
            return view;
        }
    }
}
