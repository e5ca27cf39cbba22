/*
 * Runs a drawing screen: a DrawingView canvas, a colour palette, a brush-size seek bar, erase,
 * clear, save to the gallery, and paged outline images that can be drawn over. onCreate wires the
 * tool, page and group buttons to the single onClick switch. That switch moves the activity
 * between free drawing (colorMode 0) and page mode (colorMode 1). updateToolHighlight,
 * hideSubButtons and updatePageButtons keep the button visuals in step with the int flag fields.
 * Most actions first compare getPackageName() with the string buildKeyString() assembles, and
 * return early on a mismatch. Interstitial ads are offered after draw, group, erase, save and
 * clear actions through showAdIfReady, showPendingAd or inline copies of the same choice.
 */
package com.talvano.shishushikkha.draw_app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.main.App;
import app.ads.loader.AdCooldown;
import app.ads.loader.InterstitialAdManager;
import app.ads.loader.StartAppLoadManager;
import app.draw.receiver.DrawNetworkReceiver;

import com.talvano.shishushikkha.R;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import top.defaults.colorpicker.ColorPickerPopup;
import top.defaults.colorpicker.ColorPickerView;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Acts as its own click listener for the tool buttons, touch listener for the scroll view and
 * scroll listener for that view's tree observer, so all three callbacks share the public int flags
 * below.
 */
public class Draw_main_activity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Scroll hints for drawingScrollView: onScrollChanged shows only the down arrow at the top,
     * only the up arrow at the bottom, and both in between.
     */
    public ImageView upArrow, downArrow;
    /**
     * Loaded once in onCreate and started on the three group buttons each time the colour-page
     * button brings them out.
     */
    public Animation slideInAnimation;
    public DrawingView drawingView;
    /**
     * selectedPaintButton is the palette entry now showing the pressed drawable; paintClicked
     * swaps drawables so only one entry looks pressed at a time.
     */
    public ImageButton drawButton, newButton, eraseButton, saveButton, selectedPaintButton, colorPageButton;
    /**
     * pageDrawButton shows the current outline image as its background, pageBackButton and
     * pageNextButton page through currentPageImages, and subButton1 to subButton3 choose which
     * image group fills it.
     */
    public Button pickColorButton, pageDrawButton, pageNextButton, pageBackButton, subButton1, subButton2, subButton3;
    public LinearLayout moreColorLayout;
    public Animation blinkAnimation;
    /**
     * Kept in the string form DrawingView.setColor takes; the colour picker writes it as #AARRGGBB
     * and paintClicked writes a palette view's tag text.
     */
    public String selectedColor = "#FF660000";
    /**
     * Static, so one value is shared by every instance of this activity; it mirrors the seek bar
     * progress (0 to 40) and is reapplied to drawingView whenever draw, clear, page mode or a
     * palette colour is chosen.
     */
    public static float brushSize;
    /**
     * Holds the dialog most recently built by showDrawDialog; the dialog's own touch listeners
     * close it through this field, and onDestroy dismisses it.
     */
    public AlertDialog dialog;
    public SeekBar brushSeekBar;
    public TextView brushSizeText;
    /**
     * Index into currentPageImages of the outline now shown; it stays within 0 to length-1 because
     * the back and next handlers check the bounds before stepping.
     */
    public int currentPage = 0;
    /**
     * Each flag is 0 or 1, except selectedSubGroup, which is 0, 1 or 2. colorMode is 1 while the
     * outline page is shown and eraseMode is 1 while erasing. colorPageActive and drawActive are 1
     * when the colour-page tool rather than the draw tool is chosen, and subButtonsVisible is 1
     * while the group buttons are out. page1Index to page3Index remember each group's last page.
     */
    public int colorMode = 0, page1Index = 0, page2Index = 0, page3Index = 0, selectedSubGroup = 0, eraseMode = 0, colorPageActive = 0, drawActive = 0, subButtonsVisible = 0;
    /**
     * Drawable ids: lineImages, subButtonImages and letterImages are the three outline groups,
     * with 16, 26 and 21 entries; currentPageImages is a copy of whichever group selectedSubGroup
     * names.
     */
    public int[] lineImages, subButtonImages, letterImages, currentPageImages;

    public ImageView backspaceButton;
    public ScrollView drawingScrollView;
    /**
     * Filled from the display metrics each time showDrawDialog runs, and used there to size the
     * dialog window.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Its canShowAd flag gates showPendingAd; several paths set it to false after showing an ad,
     * and no code in this class sets it back to true.
     */
    public AdCooldown adState = new AdCooldown();
    /**
     * Passed to adManager.loadAd in onCreate as the unit to load.
     */
    public String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Stays 0 until the first tap on the draw button or a group button; that first tap goes
     * through showAdIfReady and every later one through showPendingAd.
     */
    public int adsShown = 0;
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_draw_main_activity);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", new SDKAdPreferences().setAge(8));


        // Built before any listener is set, because the erase, save, clear and ad helper paths all
        // read adManager.interstitialAd.isLoaded().
        adManager = new InterstitialAdManager(this);
        adManager.configureTestDevices();
        adManager.loadAd(this, adUnitId);


        // Registered for the connectivity-change broadcast here and unregistered in onDestroy, so
        // the receiver lives exactly as long as this activity.
        connectivityReceiver = new DrawNetworkReceiver(this);
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);


        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right_anim);

        // Both are reset to 0 here and after a clear; the draw and colour-page paths read them and
        // show a toast when width exceeds 200 or height exceeds 220.
        App.drawingHeight = 0;
        App.drawingWidth = 0;

        // The order of ids in each array is the paging order; the next and back buttons walk these
        // indices one step at a time.
        lineImages = new int[]{R.drawable.draw_line_image1, R.drawable.draw_line_image2, R.drawable.draw_line_image3,
                R.drawable.draw_line_image4, R.drawable.draw_line_image5, R.drawable.draw_line_image6,
                R.drawable.draw_line_image7, R.drawable.draw_line_image8, R.drawable.draw_line_image9,
                R.drawable.draw_line_image10, R.drawable.draw_line_image11, R.drawable.draw_line_image12,
                R.drawable.draw_line_image13, R.drawable.draw_line_image15, R.drawable.draw_line_image16,
                R.drawable.draw_line_image18};

        subButtonImages = new int[]{R.drawable.drawing_sub_button_image1, R.drawable.drawing_sub_button_image2, R.drawable.drawing_sub_button_image3,
                R.drawable.drawing_sub_button_image4, R.drawable.drawing_sub_button_image5, R.drawable.drawing_sub_button_image6,
                R.drawable.drawing_sub_button_image7, R.drawable.drawing_sub_button_image8, R.drawable.drawing_sub_button_image9,
                R.drawable.drawing_sub_button_image10, R.drawable.drawing_sub_button_image11, R.drawable.drawing_sub_button_image12,
                R.drawable.drawing_sub_button_image13, R.drawable.drawing_sub_button_image14, R.drawable.drawing_sub_button_image15,
                R.drawable.drawing_sub_button_image16, R.drawable.drawing_sub_button_image17, R.drawable.drawing_sub_button_image18,
                R.drawable.drawing_sub_button_image19, R.drawable.drawing_sub_button_image20, R.drawable.drawing_sub_button_image21,
                R.drawable.drawing_sub_button_image22, R.drawable.drawing_sub_button_image23, R.drawable.drawing_sub_button_image24,
                R.drawable.drawing_sub_button_image25, R.drawable.drawing_sub_button_image26};


        letterImages = new int[]{R.drawable.draw_bengali_letter1, R.drawable.draw_bengali_letter2, R.drawable.draw_bengali_letter3,
                R.drawable.draw_bengali_letter4, R.drawable.draw_bengali_letter5, R.drawable.draw_bengali_letter6,
                R.drawable.draw_bengali_letter7, R.drawable.draw_bengali_letter8, R.drawable.draw_bengali_letter9,
                R.drawable.draw_bengali_letter10, R.drawable.draw_bengali_letter11, R.drawable.draw_bengali_letter12,
                R.drawable.draw_bengali_letter13, R.drawable.draw_bengali_letter14, R.drawable.draw_bengali_letter15,
                R.drawable.draw_bengali_letter16, R.drawable.draw_bengali_letter17, R.drawable.draw_bengali_letter18,
                R.drawable.draw_bengali_letter19, R.drawable.draw_bengali_letter20, R.drawable.draw_bengali_letter21};


        // Starts in group 0 (selectedSubGroup 0, page 0) with a copy rather than the group array
        // itself; each group button stores a fresh copy when switching.
        currentPageImages = Arrays.copyOf(lineImages, lineImages.length);
        downArrow = findViewById(R.id.draw_downImageID);
        upArrow = findViewById(R.id.draw_upImageID);
        drawingView = findViewById(R.id.drawing);

        drawButton = findViewById(R.id.draw_btn);
        newButton = findViewById(R.id.new_btn);
        eraseButton = findViewById(R.id.erase_btn);
        saveButton = findViewById(R.id.save_btn);
        pickColorButton = findViewById(R.id.pick_color_button);
        moreColorLayout = findViewById(R.id.moreCOlorLinearLayID);
        drawingScrollView = findViewById(R.id.drawing_scrollViewID);
        backspaceButton = findViewById(R.id.draw_backspaceBtnID);

        colorPageButton = findViewById(R.id.color_pagebtn);
        pageDrawButton = findViewById(R.id.colorPage_drawImageViewID);
        pageBackButton = findViewById(R.id.color_pageDraw_backBtnID);
        pageNextButton = findViewById(R.id.color_pageDraw_nextBtnID);
        subButton1 = findViewById(R.id.sub_button1_ID);
        subButton2 = findViewById(R.id.sub_button2_ID);
        subButton3 = findViewById(R.id.sub_button3_ID);
        subButton1.setOnClickListener(this);
        subButton2.setOnClickListener(this);
        subButton3.setOnClickListener(this);


        RelativeLayout paintLayout = findViewById(R.id.relaLayID);
        RelativeLayout colorsLayout = findViewById(R.id.paint_colors);
        // The first child of the palette layout starts as the selected paint button, so that child
        // must be an ImageButton or this cast throws.
        selectedPaintButton = (ImageButton) colorsLayout.getChildAt(0);
        selectedPaintButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));


        drawButton.setOnClickListener(this);
        newButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        pickColorButton.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
        // Alternates alpha between 0.7 and 1 every 300 ms, reversing, without end; erase starts it
        // on the active tool button and updateToolHighlight clears it.
        blinkAnimation = new AlphaAnimation(0.7f, 1f);
        blinkAnimation.setDuration(300);
        blinkAnimation.setStartOffset(10);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);

        colorPageButton.setOnClickListener(this);
        pageBackButton.setOnClickListener(this);
        pageNextButton.setOnClickListener(this);

        // Initial sizes of 10 and 15 keep the same +5 relation between brush and last brush size
        // that the seek bar listener maintains.
        drawingView.setBrushSize(10.0f);
        drawingView.setLastBrushSize(15.0f);

        brushSeekBar = findViewById(R.id.selectBrush);
        brushSizeText = findViewById(R.id.seekbar_PercentTextID);
        LightingColorFilter lightingColorFilter;
        // LightingColorFilter multiplies each RGB channel by the first colour and adds the second,
        // so the seek bar track and thumb take a tint from the red resource.
        lightingColorFilter = new LightingColorFilter(getResources().getColor(R.color.red), getResources().getColor(R.color.black));
        brushSeekBar.getProgressDrawable().setColorFilter(lightingColorFilter);
        brushSeekBar.getThumb().setColorFilter(lightingColorFilter);
        // Progress 10 is set while the default max of 100 still applies, and only then is max
        // lowered to 40. Both calls run before the listener is attached, so brushSize and the
        // label are set by hand just below.
        brushSeekBar.setProgress(10);
        brushSeekBar.setMax(40);
        brushSize = 10;
        brushSizeText.setText("10");
        upArrow.setVisibility(View.GONE);

        brushSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Each change feeds both the canvas and the shared brushSize. For example,
                // progress 25 gives brush 25, label "25" and last brush size 30, the size erase
                // later paints with.
                drawingView.setBrushSize(progress);
                brushSize = progress;

                brushSizeText.setText(String.valueOf(progress));
                drawingView.setLastBrushSize(progress + 5.0f);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The activity's onTouch returns false, so the scroll view keeps its normal touch
        // handling, while onScrollChanged drives the arrows.
        drawingScrollView.setOnTouchListener(this);
        drawingScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
        // Below API 23, a second scroll listener compares each position with the previous one.
        // Moving toward the top shows both arrows, moving down hides the up arrow and shows the
        // down one, and lastScrollY is updated on every call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            drawingScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                private int lastScrollY = 0;

                @Override
                public void onScrollChanged() {
                    int currentScrollY = drawingScrollView.getScrollY();

                    if (currentScrollY < lastScrollY) {
                        upArrow.setVisibility(View.VISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    } else if (currentScrollY > lastScrollY) {
                        upArrow.setVisibility(View.INVISIBLE);
                        downArrow.setVisibility(View.VISIBLE);
                    } else if (currentScrollY < lastScrollY) {
                        upArrow.setVisibility(View.VISIBLE);
                        downArrow.setVisibility(View.INVISIBLE);
                    }

                    lastScrollY = currentScrollY;

                }
            });
        }
        Log.d("on", "onClick:on ");

        // Returns false for every action, so the DrawingView's own onTouchEvent still receives the
        // stroke; a touch-down only folds away the group buttons, and any exception from that is
        // ignored.
        drawingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        try {
                            hideSubButtons();
                        } catch (Exception e) {

                        }


                        return false;

                    case MotionEvent.ACTION_MOVE:
                        Log.d("ttt", "onTouch: 11");

                        return false;
                }
                return false;
            }
        });

        Log.d("TTT", "run: 2");
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch to drawingScrollView's own scrolling.
        return false;

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.draw_btn:


                // drawActive is set before updateToolHighlight so the draw button gets
                // highlighted. colorPageActive changes only afterwards, so if erase was on, the
                // blink is cleared from whichever button erase started it on.
                drawActive = 0;
                updateToolHighlight();

                colorPageActive = 0;

                // The first draw or group tap uses showAdIfReady, which gates on App.mode. Later
                // taps use showPendingAd, which gates on adState.canShowAd instead, and its
                // exceptions are ignored here.
                if (adsShown==0){
                    adsShown=1;
                    showAdIfReady();
                } else {
                    try {
                        showPendingAd();
                    } catch (Exception exception) {

                    }
                }
                hideSubButtons ();
                // On a package-name mismatch the tap stops here after the ad and highlight
                // changes, leaving colour, brush and colorMode as they were.
                if (!getPackageName().equals(buildKeyString ()))
                    return;
                if (!selectedColor.equals(null)) {

                    drawingView.setColor(selectedColor);
                }
                Log.d("TAG", "q1");


                // When leaving page mode with App.drawingWidth above 200 or App.drawingHeight
                // above 220, a toast is shown, but the switch back to free drawing still goes
                // ahead.
                if (colorMode == 1) {
                    Log.d("TAG", "onClick: c");

                    if (App.drawingWidth > 200 || App.drawingHeight > 220) {

                        Toast.makeText(this, "আগের অঙ্কন ডিলিট করে নিবেন", Toast.LENGTH_SHORT).show();

                    }


                }
                // Reapplies the shared brushSize, since erase replaces both colour and size. For
                // example, brushSize 12 gives progress 12, brush 12 and last brush 17 before
                // initPaint runs.
                brushSeekBar.setProgress((int) brushSize);
                drawingView.setBrushSize(brushSize);
                drawingView.setLastBrushSize(brushSize + 5.0f);
                drawingView.initPaint();

                // Hides the outline and its paging buttons and returns to free drawing (colorMode
                // 0); the page indices are kept, so page mode resumes on the same image.
                pageDrawButton.setVisibility(View.GONE);
                pageNextButton.setVisibility(View.GONE);
                pageBackButton.setVisibility(View.GONE);
                colorMode = 0;

                break;

            case R.id.new_btn:

                hideSubButtons ();
                Log.d("TAG", "q2");
                if (!getPackageName().equals(buildKeyString ()))
                    return;
                // Clearing happens only when the dialog's yes button is released; nothing is
                // cleared here.
                showDrawDialog("delete");
                break;
            case R.id.erase_btn:
                // A second erase tap while already erasing does nothing, so the blink is not
                // restarted and no second ad is offered.
                if (eraseMode == 1) {
                    return;
                }
                if (!getPackageName().equals(buildKeyString ()))
                    return;
                // In erase mode, the draw or colour-page button, whichever colorPageActive names,
                // blinks until updateToolHighlight clears it, and the erase button gets the
                // selected background.
                eraseMode = 1;

                if (colorPageActive == 0) {
                    drawButton.startAnimation(blinkAnimation);
                } else {
                    colorPageButton.startAnimation(blinkAnimation);
                }

                drawButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                colorPageButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                eraseButton.setBackgroundResource(R.drawable.draw_btn_selected_background);
                hideSubButtons ();

                    // Erasing paints white at the last brush size, which the seek bar keeps 5
                    // above the brush; a brush of 10, for example, erases with 15.
                    drawingView.setColor("#FFFFFF");
                    drawingView.setBrushSize(drawingView.getLastBrushSize());



                // Same choice as showAdIfReady: the loaded interstitial when App.mode is 0,
                // otherwise the other helper when App.adsEnabled is set, with its exceptions
                // ignored.
                if (adManager.interstitialAd.isLoaded()) {
                    if (App.mode == 0) {
                        adManager.showAd();
                        adState.canShowAd = false;
                    }
                }else {
                    if (App.mode == 0) {
                        try {
                            if (App.adsEnabled) {
                                interstitialHelper.showAd();
                            }
                        } catch (Exception exception) {

                        }

                    }
                }

                break;

            case R.id.save_btn:

                if (!getPackageName().equals(buildKeyString ()))
                    return;
                hideSubButtons ();

                // Request code 14 must equal the constant in onRequestPermissionsResult, which
                // matches on it.
                int PERMISSION_WRITE_STORAGE = 14;
                String[] PERMISSIONS_WRITE_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int permissionWriteStorage = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // With the permission already held, the save confirmation opens. Otherwise the
                // permission is requested, and the user must tap save again after granting,
                // because the result handler only shows a toast.
                if (permissionWriteStorage == PackageManager.PERMISSION_GRANTED) {
                    showDrawDialog("save");

                } else {
                    boolean mustShowRationale = false;
                    // shouldShowRequestPermissionRationale exists only from API 23, hence the
                    // guard; below that the flag stays false. Both branches request the same
                    // permission and differ only in the toast shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mustShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    if (mustShowRationale) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_WRITE_STORAGE);
                        Toast.makeText(this, "need permission", Toast.LENGTH_SHORT).show();

                    } else {
                        ActivityCompat.requestPermissions(this,
                                PERMISSIONS_WRITE_STORAGE,
                                PERMISSION_WRITE_STORAGE);

                        Log.e("ttt", "requestPermissions: ");
                        Toast.makeText(this, "requestPermissions", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.pick_color_button:

                // The builder collects the settings, but the popup window is then assembled here
                // by hand from the built object's fields, which lets this code turn alpha off and
                // attach its own observer.
                ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(this);

                builder.initialColor = Color.RED;
                builder.enableBrightness = true;
                builder.okTitle = "\u2611";
                builder.cancelTitle = "\u274e";
                builder.showIndicator = true;
                builder.showValue = false;
                final ColorPickerPopup colorPicker = builder.build();
                ColorPickerPopup.ColorPickerObserver observer = new ColorPickerPopup.ColorPickerObserver() {
                    @Override
                    public void onColorPicked(int color) {
                        // Formats the picked ARGB int as eight uppercase hex digits; Color.RED
                        // (0xFFFF0000), for example, becomes "#FFFF0000", the form stored in
                        // selectedColor.
                        selectedColor = String.format("#%08X", color);
                        drawingView.setColor(selectedColor);
                    }
                };


                // Without an inflater nothing is shown, and the tap has no effect.
                LayoutInflater inflater = (LayoutInflater) colorPicker.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                if (inflater != null) {


                    @SuppressLint("InflateParams") View content = inflater.inflate(R.layout.top_defaults_view_color_picker_popup, null);


                    final ColorPickerView colorPickerView = content.findViewById(R.id.colorPickerView);
                    // WRAP_CONTENT sizes the popup to the inflated layout; with a background
                    // drawable and outside touches enabled, tapping elsewhere dismisses it.
                    colorPicker.popupWindow = new PopupWindow(content, WRAP_CONTENT, WRAP_CONTENT);
                    colorPicker.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    colorPicker.popupWindow.setOutsideTouchable(true);


                    colorPickerView.setInitialColor(colorPicker.initialColor);
                    colorPickerView.setEnabledBrightness(colorPicker.enableBrightness);
                    colorPickerView.setEnabledAlpha(false);
                    colorPickerView.setOnlyUpdateOnTouchEventUp(false);
                    // The observer is both subscribed to the emitter and added to observers, as is
                    // the preview listener below; the ok button also receives it through
                    // OkClickListener.
                    colorPickerView.emitter.subscribe(observer);
                    colorPickerView.observers.add(observer);


                    TextView cancel = content.findViewById(R.id.cancel);
                    cancel.setText(colorPicker.cancelTitle);
                    cancel.setOnClickListener(new ColorPickerPopup.CancelClickListener(colorPicker));

                    TextView ok = content.findViewById(R.id.ok);
                    ok.setText(colorPicker.okTitle);
                    ok.setOnClickListener(new ColorPickerPopup.OkClickListener(colorPicker, observer, colorPickerView));


                    final View colorIndicator = content.findViewById(R.id.colorIndicator);
                    final TextView colorHex = content.findViewById(R.id.colorHex);
                    // With showIndicator true and showValue false as set above, the colour swatch
                    // is shown filled with the initial red and the hex text stays hidden.
                    colorIndicator.setVisibility(colorPicker.showIndicator ? View.VISIBLE : View.GONE);
                    colorHex.setVisibility(colorPicker.showValue ? View.VISIBLE : View.GONE);

                    if (colorPicker.showIndicator) {
                        colorIndicator.setBackgroundColor(colorPicker.initialColor);
                    }

                    if (colorPicker.showValue) {
                        colorHex.setText(colorPicker.colorHex(colorPicker.initialColor));
                    }

                    ColorPickerPopup.PreviewObserver listener = new ColorPickerPopup.PreviewObserver(colorPicker, colorIndicator, colorHex);
                    colorPickerView.emitter.subscribe(listener);
                    colorPickerView.observers.add(listener);

                    // setElevation exists only from API 21, hence the guard.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        colorPicker.popupWindow.setElevation(10);

                    }
                    colorPicker.popupWindow.setAnimationStyle(R.style.TopDefaultsViewColorPickerPopupAnimation);
                    // Centred on the window holding the tapped view, with no offset.
                    colorPicker.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                }

                break;

            case R.id.color_pagebtn:
                if (!getPackageName().equals(buildKeyString ()))
                    return;
                // While the group buttons are already out, a second tap is ignored, so the
                // slide-in animation does not restart.
                if (subButtonsVisible == 1)
                    return;

                // Same ordering as the draw button: highlight first, so an active erase blink is
                // cleared on the button colorPageActive still names, then colorPageActive
                // switches.
                drawActive = 1;
                updateToolHighlight();

                colorPageActive = 1;
                subButton2.setVisibility(View.VISIBLE);
                subButton1.setVisibility(View.VISIBLE);
                subButton3.setVisibility(View.VISIBLE);
                subButton2.startAnimation(slideInAnimation);
                subButton1.startAnimation(slideInAnimation);
                subButton3.startAnimation(slideInAnimation);
                subButtonsVisible = 1;

                eraseButton.setAlpha(1.0f);

                if (!selectedColor.equals(null)) {

                    drawingView.setColor(selectedColor);
                }


                // Already in page mode: only the brush is reapplied, and the method returns before
                // updatePageButtons, leaving the group buttons shown for a choice.
                if (colorMode == 1) {

                    brushSeekBar.setProgress((int) brushSize);
                    drawingView.setBrushSize(brushSize);
                    drawingView.setLastBrushSize(brushSize + 5.0f);
                    drawingView.initPaint();
                    return;

                } else {

                    // Entering page mode shows the outline for currentPage of the current group.
                    // The back button starts hidden, and updatePageButtons below corrects it, for
                    // example showing back on page 3.
                    if (App.drawingWidth > 200 || App.drawingHeight > 220) {
                        Toast.makeText(this, "আগের অঙ্কন ডিলিট করে নিবেন", Toast.LENGTH_SHORT).show();
                    }
                    pageDrawButton.setVisibility(View.VISIBLE);
                    pageNextButton.setVisibility(View.VISIBLE);
                    pageBackButton.setVisibility(View.GONE);
                    pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);

                    // Made non-clickable so the outline serves only as a picture behind the
                    // drawing.
                    pageDrawButton.setClickable(false);

                    colorMode = 1;
                }

                updatePageButtons(currentPage);

                break;
            case R.id.sub_button1_ID:
                // Group 0 (lineImages): the ad is offered as for the draw button, then the saved
                // page1Index is restored and the outline and paging buttons are updated. Back is
                // hidden first and then set again by updatePageButtons.
                if (adsShown==0){
                    adsShown=1;
                    showAdIfReady();
                } else {
                    showPendingAd();
                }
                selectedSubGroup = 0;
                pageDrawButton.setVisibility(View.VISIBLE);
                pageNextButton.setVisibility(View.VISIBLE);
                pageBackButton.setVisibility(View.GONE);
                // Load group 1 images
                currentPageImages = Arrays.copyOf(lineImages, lineImages.length);
                currentPage = page1Index;
                Log.d("count", "onClick:1 " + currentPage);
                updatePageButtons(currentPage);
                pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);

                hideSubButtons();
                break;

            case R.id.sub_button2_ID:
                // Group 1 (subButtonImages, 26 entries) follows the same steps, using page2Index.
                if (adsShown==0){
                    adsShown=1;
                    showAdIfReady();
                } else {
                    showPendingAd();
                }
                selectedSubGroup = 1;
                pageDrawButton.setVisibility(View.VISIBLE);
                pageNextButton.setVisibility(View.VISIBLE);
                pageBackButton.setVisibility(View.GONE);
                // Load group 2 images
                currentPageImages = Arrays.copyOf(subButtonImages, subButtonImages.length);
                currentPage = page2Index;
                Log.d("count", "onClick: " + currentPage);
                updatePageButtons(currentPage);
                pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);


                hideSubButtons();
                break;

            case R.id.sub_button3_ID:
                // Group 2 (letterImages, 21 entries) follows the same steps, using page3Index.
                if (adsShown==0){
                    adsShown=1;
                    showAdIfReady();
                } else {
                    showPendingAd();
                }
                selectedSubGroup = 2;
                pageDrawButton.setVisibility(View.VISIBLE);
                pageNextButton.setVisibility(View.VISIBLE);
                pageBackButton.setVisibility(View.GONE);
                // Load group 3 images
                currentPageImages = Arrays.copyOf(letterImages, letterImages.length);
                currentPage = page3Index;
                Log.d("count", "onClick:2 " + currentPage);
                updatePageButtons(currentPage);
                pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);
                hideSubButtons();
                break;

            case R.id.color_pageDraw_backBtnID:
                hideSubButtons();
                // Handle back button click
                if (currentPage > 0) {
                    // Steps back only from above page 0. Each page change wipes the canvas and
                    // records the new index in the slot for the active group, so the group buttons
                    // can restore it.
                    currentPage--;
                    pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);
                    drawingView.clearCanvas();
                    if (selectedSubGroup == 0) {
                        page1Index = currentPage;
                    } else if (selectedSubGroup == 1) {
                        page2Index = currentPage;
                    } else if (selectedSubGroup == 2) {
                        page3Index = currentPage;
                    }
                }
                // Runs even when no step was taken, so the buttons match the page either way.
                updatePageButtons(currentPage);
                break;

            case R.id.color_pageDraw_nextBtnID:
                hideSubButtons();
                // Handle next button click
                if (currentPage < currentPageImages.length - 1) {
                    // Steps forward only below the last index; with lineImages (16 entries), page
                    // 14 moves to 15, and on page 15 the tap only refreshes the buttons.
                    currentPage++;
                    pageDrawButton.setBackgroundResource(currentPageImages[currentPage]);
                    drawingView.clearCanvas();
                    if (selectedSubGroup == 0) {
                        page1Index = currentPage;
                    } else if (selectedSubGroup == 1) {
                        page2Index = currentPage;
                    } else if (selectedSubGroup == 2) {
                        page3Index = currentPage;
                    }
                }

                updatePageButtons(currentPage);
                break;


            case R.id.draw_backspaceBtnID:
                // The on-screen back control closes this activity; onDestroy then dismisses the
                // dialog and unregisters the receiver.
                finish();
                break;

        }
    }

    // Character codes of the expected package name, checked before most actions
    public int[] keyCodes = new int[]{99,111,109,46,102,114,105,110,100,122,97,112,112,46,115,104,105,115,104,117,115,104,105,107,107,104,97};

    /**
     * Dismissing here keeps the dialog window from outliving the activity, and unregistering keeps
     * the receiver from holding it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "q3");
        // dialog stays null until showDrawDialog has run at least once.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {


        // Must match the request code the save button passes to requestPermissions.
        int PERMISSION_WRITE_STORAGE = 14;
        if (requestCode == PERMISSION_WRITE_STORAGE) {
            // An empty grantResults, which an interrupted request produces, is handled as a
            // denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission GRANTED", Toast.LENGTH_SHORT).show();


            } else {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
                // On denial, the user is offered this app's system settings page, reached through
                // a package: URI, to grant the permission by hand.
                AlertDialog.Builder permissionDialog = new AlertDialog.Builder(this);

                permissionDialog.setTitle("Permission needed");

                permissionDialog.setMessage("Please grant required permissions in Settings at first!");
                permissionDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
                permissionDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                permissionDialog.show();

                Log.e("ttt", "requerPermissions: ");

            }
        }
    }

    @Override
    public void onScrollChanged() {
        // The scroll view's last child is its content, and diff is how far that content's bottom
        // lies below the visible area. For example, bottom 2000, height 800 and scrollY 1200 give
        // diff 0: at the bottom, only the up arrow shows.
        View view = drawingScrollView.getChildAt(drawingScrollView.getChildCount() - 1);
        int scrollY = drawingScrollView.getScrollY();
        int diff = (view.getBottom() - (drawingScrollView.getHeight() + drawingScrollView.getScrollY()));
        if (diff == 0) {
            downArrow.setVisibility(View.INVISIBLE);
            upArrow.setVisibility(View.VISIBLE);
        }
        // At the top only the down arrow shows; when the content is exactly as tall as the view,
        // both checks match and this one, running second, wins.
        if (scrollY <= 0) {
            upArrow.setVisibility(View.INVISIBLE);
            downArrow.setVisibility(View.VISIBLE);
        }
        // Anywhere between the top and the bottom, both arrows show.
        if (diff != 0 && scrollY > 0) {
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.VISIBLE);
        }
    }

    public void paintClicked(View view) {
        // The tapped view must be an ImageButton whose tag text is a colour string accepted by
        // DrawingView.setColor.
        ImageButton imageButton = (ImageButton) view;

        if (!getPackageName().equals(buildKeyString ()))
            return;
        // Tapping a different swatch moves the pressed drawable to it and clears the more-colours
        // highlight; tapping the current swatch just reapplies its colour.
        if (view != selectedPaintButton) {
            Log.d("click", "paintClicked: ");
            pickColorButton.setBackgroundResource(R.drawable.more_color_transparent3);
            String newColor = view.getTag().toString();
            drawingView.setColor(newColor);
            selectedColor = view.getTag().toString();
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
            selectedPaintButton.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            selectedPaintButton = (ImageButton) view;
            moreColorLayout.setBackgroundColor(Color.TRANSPARENT);

        } else {
            imageButton.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
            String newColor = view.getTag().toString();
            drawingView.setColor(newColor);
            selectedColor = view.getTag().toString();
            pickColorButton.setBackgroundResource(R.drawable.more_color_transparent3);
            moreColorLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // The shared brushSize is reapplied, so picking a colour after erasing restores the
        // drawing size, for example 10 instead of the erase size 15.
        drawingView.setBrushSize(brushSize);
        drawingView.setLastBrushSize(brushSize + 5.0f);
        // A colour tap also leaves erase mode: updateToolHighlight clears the blink and resets
        // eraseMode to 0.
        if (eraseMode == 1) {
            updateToolHighlight();
        }
    }

    /**
     * Back shows above page 0, and next shows below the last page. With 16 images, page 0 hides
     * back, page 15 hides next (15 > 14), and page 7 shows both.
     */
    public final void updatePageButtons(int currentPage) {
        if (currentPage < 1) {
            pageBackButton.setVisibility(View.GONE);
            pageNextButton.setVisibility(View.VISIBLE);
        } else if (currentPage > currentPageImages.length - 2) {
            pageBackButton.setVisibility(View.VISIBLE);
            pageNextButton.setVisibility(View.GONE);
        } else {
            pageBackButton.setVisibility(View.VISIBLE);
            pageNextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in a field initializer, during construction, with this activity as its argument; it
     * is the fallback used whenever adManager's interstitial is not loaded.
     */
    public StartAppLoadManager interstitialHelper = new StartAppLoadManager(this);

    public BroadcastReceiver connectivityReceiver;
    /**
     * Hides all three group buttons and clears subButtonsVisible, so the colour-page button can
     * bring them out again.
     */
    public final void hideSubButtons() {
        subButton2.setVisibility(View.GONE);
        subButton1.setVisibility(View.GONE);
        subButton3.setVisibility(View.GONE);
        subButtonsVisible=0;
    }


    /**
     * dilogFor "save" builds a save confirmation; any other value, such as "delete" from the
     * new-page button, builds a clear confirmation. The yes button runs the chosen action, and no
     * cancels.
     */
    public final void showDrawDialog(String dilogFor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Draw_main_activity.this);

        // Inflated with a null parent because setView hands the layout to the dialog, whose window
        // becomes its container.
        View view = getLayoutInflater().inflate(R.layout.drawdilaog, null);

        LinearLayout drawDilaogLinearLayout = view.findViewById(R.id.drawDilaogLinearLayoutID);
        ImageButton dilogNoButton = view.findViewById(R.id.draw_dilog_no_ButtonID);
        ImageButton dilogYesButton = view.findViewById(R.id.draw_dilogyesButtonID);
        TextView drawDilaogText = view.findViewById(R.id.draw_dilaogTextID);

        if (dilogFor.equals("save")) {
            drawDilaogLinearLayout.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
            drawDilaogText.setText(getResources().getString(R.string.save_drawing_subtitle));
            drawDilaogText.setTextColor(getResources().getColor(R.color.white));
            drawDilaogText.setTextSize(25);
        } else {
            drawDilaogLinearLayout.setBackgroundResource(R.drawable.draw_newpage_dialog_back_drawable);
            drawDilaogText.setText(getResources().getString(R.string.delete_drawing_subtitle));
        }
        drawDilaogText.setTypeface(App.typeface);
        builder.setView(view);
        // Created before the listeners so they can reach it through the field; each call replaces
        // the previous dialog held there.
        dialog = builder.create();

        dilogNoButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Dims the button while it is pressed
                        dilogNoButton.getBackground().setAlpha(180);
                        return false;

                    case MotionEvent.ACTION_UP:
                        dilogNoButton.getBackground().setAlpha(255);
                        // On release, the background alpha goes back to 255 and the dialog is
                        // cancelled; returning false leaves the event to the button's own
                        // handling.
                        dialog.cancel();
                        return false;

                    default:
                        return false;
                }
            }
        });

        dilogYesButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        // Dims the button while it is pressed
                        dilogYesButton.getBackground().setAlpha(180);
                        return false;

                    case MotionEvent.ACTION_UP:
                        if (dilogFor.equals("save")) {
                            // The drawing cache gives a Bitmap of drawingView's current pixels;
                            // caching is turned off again after the save attempt so the bitmap is
                            // not kept.
                            drawingView.setDrawingCacheEnabled(true);
                            Bitmap bitmap = drawingView.getDrawingCache();
                            // A null bitmap is only logged, and the dialog still closes below.
                            if (bitmap == null) {
                              Log.d("done","done");
                            } else {

                                // From API 29, the image goes through MediaStore under
                                // Pictures/shishu_shikkha; older versions write a file directly to
                                // external storage.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                                    // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds,
                                    // hence the division by 1000 for the first only.
                                    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());


                                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/shishu_shikkha");
                                    // IS_PENDING true keeps the new row hidden from other apps
                                    // while its bytes are written; the update below sets it false.
                                    values.put(MediaStore.Images.Media.IS_PENDING, true);

                                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    if (uri != null) {
                                        try {
                                            OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                            if (outputStream != null) {
                                                try {
                                                    // PNG is lossless, so the quality argument of 100
                                                    // does not change the output.
                                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

                                                    outputStream.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Reusing values with IS_PENDING set false publishes
                                            // the item so galleries can list it.
                                            values.put(MediaStore.Images.Media.IS_PENDING, false);
                                            getContentResolver().update(uri, values, null, null);

                                            Toast.makeText(Draw_main_activity.this, "\u099b\u09ac\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();

                                            // After a save, the interstitial is shown if loaded,
                                            // without the App.mode check other paths make;
                                            // otherwise the other helper is tried when
                                            // App.adsEnabled is set, and a NullPointerException is
                                            // only logged.
                                            if (adManager.interstitialAd.isLoaded()) {
                                                adManager.showAd();
                                                adState.canShowAd = false;
                                            } else {
                                                try {
                                                    if (App.adsEnabled) {
                                                        interstitialHelper.showAd();
                                                    } else {
                                                        Log.d("janedoe", "saveImage: maxxxxxxx");
                                                    }
                                                } catch (NullPointerException e) {
                                                    Log.d("exception", "null: ");
                                                }
                                            }

                                        } catch (FileNotFoundException e) {
                                            // Shown when openOutputStream cannot open the newly
                                            // inserted item.
                                            Toast.makeText(Draw_main_activity.this, "\u099b\u09ac\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u09b9\u09df \u09a8\u09bf", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                } else {

                                    // Older versions use a shishu_shikkha folder at the root of
                                    // external storage, created when missing.
                                    File mediaStorageDir = new File(Environment.getExternalStorageDirectory().toString() + "/shishu_shikkha");

                                    if (!mediaStorageDir.exists()) {
                                        mediaStorageDir.mkdirs();
                                    }

                                    // The file name is the current time in milliseconds plus .png,
                                    // for example 1234567890123.png, so saves made in different
                                    // milliseconds get different names.
                                    long timeMills = System.currentTimeMillis();
                                    String timeStamp = String.valueOf(timeMills);
                                    String imageFileName = timeStamp + ".png";

                                    File imageFile = new File(mediaStorageDir, imageFileName);
                                    try {
                                        OutputStream fileOutputStream = new FileOutputStream(imageFile);

                                        try {
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                            fileOutputStream.close();

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        ContentValues values = new ContentValues();
                                        // Inserting the absolute path as DATA registers the
                                        // written file with the media store so the gallery can
                                        // list it.
                                        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                                        Toast.makeText(Draw_main_activity.this, "\u099b\u09ac\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();

                                        if (adManager.interstitialAd.isLoaded()) {
                                            adManager.showAd();
                                            adState.canShowAd = false;
                                        } else {
                                            if (App.adsEnabled) {
                                                try {
                                                    interstitialHelper.showAd();
                                                } catch (Exception exception) {

                                                }
                                            }
                                        }

                                    } catch (FileNotFoundException e) {
                                        Toast.makeText(Draw_main_activity.this, "\u099b\u09ac\u09bf \u09b8\u0982\u09b0\u0995\u09cd\u09b7\u09a3 \u09b9\u09df \u09a8\u09bf", Toast.LENGTH_SHORT).show();

                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs after every save attempt, including a null bitmap, then closes
                            // the dialog and restores the button alpha.
                            drawingView.setDrawingCacheEnabled(false);
                            dialog.dismiss();
                            dialog.cancel();
                            dilogYesButton.getBackground().setAlpha(255);
                        } else {
                            // The clear path wipes the canvas and resets the App drawing sizes to
                            // 0, so the size toast in the draw and page paths stops firing.
                            drawingView.clearCanvas();
                            App.drawingHeight=0;
                            App.drawingWidth=0;
                            dialog.dismiss();
                            dialog.cancel();
                            dilogYesButton.getBackground().setAlpha(255);
                            App.drawingHeight=0;
                            App.drawingWidth=0;
                            // With a matching package name, erase mode is ended and the tool
                            // backgrounds are set by colorPageActive, which the draw and
                            // colour-page paths always set together with drawActive.
                            if (getPackageName().equals(buildKeyString ())) {
                            updateToolHighlight();

                            if (colorPageActive == 0) {
                                drawButton.setBackgroundResource(R.drawable.draw_btn_selected_background);
                                colorPageButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                            eraseButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                            } else {
                                drawButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                                colorPageButton.setBackgroundResource(R.drawable.draw_btn_selected_background);
                                eraseButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
                            }

                            }
                            if (!selectedColor.equals(null)) {
                                drawingView.setColor(selectedColor);
                            }
                            // On a package-name mismatch, the App sizes are left non-zero, with
                            // the later assignment of each winning (height 220, width 3330), so
                            // the size checks in the draw and colour-page paths find them over the
                            // limits. The brush values set here are replaced by the lines right
                            // after.
                            if (!getPackageName().equals(buildKeyString ())) {
                                App.drawingHeight=330;
                                App.drawingWidth=220;
                                App.drawingHeight=220;
                                App.drawingWidth=3330;
                                brushSeekBar.setProgress(487-380);
                                drawingView.setBrushSize(487-370);
                                drawingView.setLastBrushSize((487-375.0f));
                            }
                            // The shared brushSize is applied last; 10, for example, gives
                            // progress 10, brush 10 and last brush 15.
                            brushSeekBar.setProgress((int) brushSize);
                            drawingView.setBrushSize(brushSize);
                            drawingView.setLastBrushSize(brushSize + 5.0f);
                            drawingView.initPaint();

                            // Same ad choice as showAdIfReady, except that canShowAd is also set
                            // false on the fallback path when no exception is thrown.
                            if (adManager.interstitialAd.isLoaded()) {
                                if (App.mode == 0) {
                                    adManager.showAd();
                                    adState.canShowAd = false;
                                }
                            }else {
                                if (App.mode == 0) {

                                    try {
                                        if (App.adsEnabled) {
                                            interstitialHelper.showAd();
                                        }
                                        adState.canShowAd = false;
                                    } catch (NullPointerException e) {
                                        Log.d("johndoe", "nulll : ");
                                    }

                                }
                            }

                        }

                        // Returning false lets the button keep its own handling of the release.
                        return false;

                    default:
                        return false;
                }
            }
        });

        // Only the yes and no buttons can close the dialog, because outside touches and the back
        // key are both disabled.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // A transparent window background lets the inflated layout's own background drawable show
        // through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not shown while the activity is finishing; the size below is still applied to the
        // window.
        if (!isFinishing()) {

        dialog.show();
        }
        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The window is sized after show() to 55% of screen width and 75% of screen height; 1080
        // by 1920 pixels, for example, gives 594 by 1440.
        int dialogWidth = (int) (screenWidth * 0.55f);
        int dialogHeight = (int) (screenHeight * 0.75f);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything except width and height as the
        // dialog already had it.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;


        dialog.getWindow().setAttributes(layoutParams);
    }

    public final void updateToolHighlight() {
        // Leaving erase mode clears the blink from the button colorPageActive names, which is the
        // button erase started it on as long as colorPageActive has not changed since. Called on
        // the UI thread, runOnUiThread runs the block at once, before eraseMode is reset.
        if (eraseMode == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (colorPageActive == 0) {
                        drawButton.clearAnimation();
                    } else {
                        colorPageButton.clearAnimation();
                    }

                }
            });
            eraseMode = 0;
        }

        // drawActive 0 selects the draw button and 1 the colour-page button; the erase button
        // always goes back to the unselected background.
        if (drawActive == 0) {
            drawButton.setBackgroundResource(R.drawable.draw_btn_selected_background);
            colorPageButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
            eraseButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
        } else {
            drawButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
            colorPageButton.setBackgroundResource(R.drawable.draw_btn_selected_background);
            eraseButton.setBackgroundResource(R.drawable.draw_btn_and_save_dialog_back);
        }
    }

    /**
     * Builds a String by casting each int in keyCodes to a char and appending it in order; callers
     * compare the result with getPackageName().
     */
    public final String buildKeyString() {
        String key = "";
        for (int code : keyCodes) {
            key += Character.toString((char) code);
        }
        return key;
    }

    /**
     * Shows an ad only while adState.canShowAd is true, then sets it false: the loaded
     * interstitial first, otherwise the other helper when App.adsEnabled is set. A
     * NullPointerException skips the flag update.
     */
    public final void showPendingAd() {
        if (adManager.interstitialAd.isLoaded()) {
            if (adState.canShowAd) {
                Log.d("SSS", "done");
                adManager.showAd();
                adState.canShowAd = false;
            }

        }  else {
            if (adState.canShowAd) {
                try {
                    if (App.adsEnabled) {
                        interstitialHelper.showAd();
                    }
                    adState.canShowAd = false;
                }catch (NullPointerException e){
                  Log.d("johndoe", "nulll : ");
                }
            }
        }
    }

    /**
     * Ignores adState.canShowAd and gates on App.mode == 0 instead; a loaded interstitial clears
     * canShowAd after showing, but the fallback helper leaves it unchanged.
     */
    public final void showAdIfReady() {
        if (adManager.interstitialAd.isLoaded()) {
                if (App.mode == 0) {
                    adManager.showAd();
                    adState.canShowAd = false;
                }
        }else {
            if (App.mode == 0) {
                try {
                    if (App.adsEnabled) {
                        interstitialHelper.showAd();
                    } else{
                        Log.d("johndoe", "ccccccc: ");
                    }
                } catch (NullPointerException e) {
                    Log.d("johndoe", "nulll : ");
                }
            }
        }
    }


}
