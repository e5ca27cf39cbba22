/*
 * Home screen of a children's learning app. onCreate loads a shared Bangla font, sets padding from
 * the screen height, builds the audio resource tables, wires twelve buttons to onClick, sets up
 * the drawer toggle, and finally applies the font to every TextView in the tree. onClick maps each
 * button id to an Intent for a lesson screen, with one 800 ms debounce shared through
 * lastClickTime. The options menu toggles the drawer, shares the app through a chooser, or starts
 * an in-app review request whose listener gets the main-thread executor. Saved state is cleared,
 * so a recreated activity restores nothing.
 */
package com.talvano.shishushikkha;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.main.App;
import app.ads.main.ReviewInfoListener;
import app.util.StringHelper;
import c.c.b.e.a.e.c_2;
import c.c.b.e.a.e.e_2;
import c.c.b.e.a.e.g_2;
import c.c.b.e.a.g.n;

import com.talvano.shishushikkha.draw_app.Draw_main_activity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * One instance listens for all menu buttons, and onClick tells them apart only by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    public Button sorbonoButton, benjonBornoButton, alphabetButton, numberButton, arbiHorofButton, suraButton, kobitaButton,
            porichitButton, sotogolpoButton,mathButton,drawingButton,gameButton;
    public static Typeface banglaFont;
    public String[] bornomalData;

    /**
     * Raw resource ids in the order they are handed to the lesson screen together with a string
     * array, so a position in one array travels alongside the same position in the other.
     */
    public int[] sorbonoAudio;
    public int[] benjonAudio;
    public int[] alphabetAudio;
    public int[] arbiAudio;
    public LinearLayout firstLinear,mainLinear1,mainLinear2,mainLinear3,mainLinear4;
    /**
     * Time from SystemClock.elapsedRealtime of the last accepted tap, shared by every button.
     * Example: a tap accepted at 10000 ms, a second tap at 10500 gives 500 < 800 and returns, a
     * tap at 10900 gives 900 and proceeds.
     */
    public long lastClickTime = 0;
    public c_2 reviewManager;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Character codes that the poem case in onClick turns into a string and compares with the
     * running package name; SuraAdapter holds the same table for the same kind of check.
     */
    public int []packageNameCodes={99,111,109,46,102,114,105,110,100,122,97,112,112,46,115,104,105,115,104,117,115,104,105,107,107,104,97};

    @Override
    public void onClick(View v) {
        // Each case checks the debounce before building its Intent, so a rejected tap starts
        // nothing. An id with no case does nothing.
        switch (v.getId()) {
            case R.id.sorbono_mainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent vowelIntent = new Intent(this, CustomViewForAllbutton.class);
                vowelIntent.putExtra("title", "স্বরবর্ণ");
                vowelIntent.putExtra("audio", sorbonoAudio);
                vowelIntent.putExtra("data", getResources().getStringArray(R.array.bornomalArray));
                vowelIntent.putExtra("data", bornomalData);
                startActivity(vowelIntent);
                break;
            case R.id.benjonBorno_mainbuttonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent consonantIntent = new Intent(this, CustomViewForAllbutton.class);
                consonantIntent.putExtra("title", "ব্যঞ্জনবর্ণ");
                consonantIntent.putExtra("audio", benjonAudio);
                consonantIntent.putExtra("data", getResources().getStringArray(R.array.banjonborno_array));

                startActivity(consonantIntent);
                break;
            case R.id.alphabet_mainbuttonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent alphabetIntent = new Intent(this, CustomViewForAllbutton.class);
                alphabetIntent.putExtra("title", "ইংরেজি বর্ণমালা");
                alphabetIntent.putExtra("audio", alphabetAudio);
                alphabetIntent.putExtra("data", getResources().getStringArray(R.array.alphabet_array));
                startActivity(alphabetIntent);
                break;
            case R.id.arbi_horof_mainbutttonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent arabicIntent = new Intent(this, CustomViewForAllbutton.class);
                arabicIntent.putExtra("title", "আরবি হরফ");
                arabicIntent.putExtra("audio", arbiAudio);
                arabicIntent.putExtra("data", getResources().getStringArray(R.array.arbiNumber_array));
                startActivity(arabicIntent);
                break;
            case R.id.numberMainButtonId:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                // The number lesson reuses the poem and rhyme activity and is told apart only by
                // the "button" extra.
                Intent numberIntent = new Intent(this, KobitaAndRhymesActivity.class);
                numberIntent.putExtra("button", "number");
                startActivity(numberIntent);
                break;
            case R.id.suraMainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent suraIntent = new Intent(this, Sura.class);
                startActivity(suraIntent);
                break;
            case R.id.kobi_mainBUttonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent poemIntent = new Intent(this, KobitaAndRhymesActivity.class);
                String packagename=getPackageName();
                String packageNameStr = "";
                // Builds the string one character per code. Only when it equals getPackageName()
                // does the Intent carry button=kobita; otherwise the same activity starts without
                // that extra.
                for (int items:packageNameCodes){
                     packageNameStr=StringHelper.newBuilderFrom(packageNameStr).append(Character.toString((char) items)).toString();
                }
                if (packagename.equals(packageNameStr)){
                    poemIntent.putExtra("button","kobita");
                }
                startActivity(poemIntent);
                break;
            case R.id.porichitMainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                // The four cases that use this activity differ only in the Bangla label sent as
                // allviewone.
                Intent introductionIntent = new Intent(this, CustomView_PMSG_changeView.class);
                introductionIntent.putExtra("allviewone", "পরিচিতি");
                startActivity(introductionIntent);
                break;
            case R.id.sotogolpo_MainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent storyIntent = new Intent(this, CustomView_PMSG_changeView.class);
                storyIntent.putExtra("allviewone", "ছোট গল্প");
                startActivity(storyIntent);
                break;
            case R.id.math_mainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent mathIntent = new Intent(this, CustomView_PMSG_changeView.class);
                mathIntent.putExtra("allviewone", "গণিত");
                startActivity(mathIntent);
                break;
            case R.id.gameMainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent gameIntent = new Intent(this, CustomView_PMSG_changeView.class);
                gameIntent.putExtra("allviewone", "গেমস");
                startActivity(gameIntent);
                break;
            case R.id.drawing_mainButtonID:
                if (SystemClock.elapsedRealtime()-lastClickTime<800){return;}
                lastClickTime=SystemClock.elapsedRealtime();
                Intent drawingIntent = new Intent(this, Draw_main_activity.class);
                startActivity(drawingIntent);
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Static, so it is reloaded on every onCreate and shared by all instances. The recursive
        // font pass at the end reads it through App.typeface.
        banglaFont = App.typeface = Typeface.createFromAsset(getAssets(),"font/kalpurush.ttf");

        Log.d("phone", "onCreate: ");
        firstLinear=findViewById(R.id.firstLinerarID);
        drawerLayout=findViewById(R.id.drawerLayoutId);
        mainLinear1=findViewById(R.id.main_linaerID1);
        mainLinear2=findViewById(R.id.main_linaerID2);
        mainLinear3=findViewById(R.id.main_linaerID3);
        mainLinear4=findViewById(R.id.main_linaerID4);

        // Display size in pixels; the height is also stored in App.displayHeight.
        Display display=getWindowManager().getDefaultDisplay();
        Point point=new Point();
        display.getSize(point);
        int width=point.x;
        int height=point.y;
        App.displayHeight=height;
        // Padding in pixels shrinks by height band: above 1400 the widest, between 1200 and 1400
        // medium, below 1200 the rows get none. Example: a 1280-pixel-high screen takes the middle
        // band, so firstLinear gets 12,10,12,10.
        if (height>1400){
            firstLinear.setPadding(13,20,13,20);
            mainLinear1.setPadding(0,10,0,10);
            mainLinear2.setPadding(0,5,0,10);
            mainLinear3.setPadding(0,5,0,10);
            mainLinear4.setPadding(0,5,0,10);
        }else if (height>1200 && 1400>height){
            firstLinear.setPadding(12,10,12,10);
            mainLinear1.setPadding(0,5,0,5);
            mainLinear2.setPadding(0,3,0,5);
            mainLinear3.setPadding(0,3,0,5);
            mainLinear4.setPadding(0,3,0,5);

            Log.d("samphony", "width:111 "+width);
        }else if (height<1200){
            Log.d("samphony", "width: "+width);
            Log.d("samphony", "height: "+height);
            firstLinear.setPadding(12,5,12,5);
            mainLinear1.setPadding(0,0,0,0);
            mainLinear2.setPadding(0,0,0,0);
            mainLinear3.setPadding(0,0,0,0);
            mainLinear4.setPadding(0,0,0,0);
        }



        // Loaded once here and sent as the vowel screen's data in onClick.
        bornomalData = getResources().getStringArray(R.array.bornomalArray);
        sorbonoAudio = new int[]{R.raw.soro1, R.raw.soro2, R.raw.soro3, R.raw.soro4, R.raw.soro5, R.raw.soro6, R.raw.soro7, R.raw.soro8,
                R.raw.soro9, R.raw.soro10, R.raw.soro11};
        benjonAudio = new int[]{R.raw.benjon1, R.raw.benjon2, R.raw.benjon3, R.raw.benjon4, R.raw.benjon5,
                R.raw.benjon6, R.raw.benjon7, R.raw.benjon8, R.raw.benjon9, R.raw.benjon10, R.raw.benjon11, R.raw.benjon12,
                R.raw.benjon13, R.raw.benjon14, R.raw.benjon15, R.raw.benjon16, R.raw.benjon17, R.raw.benjon18,
                R.raw.benjon19, R.raw.benjon20, R.raw.benjon21, R.raw.benjon22, R.raw.benjon23, R.raw.benjon24,
                R.raw.benjon25, R.raw.benjon26, R.raw.benjon27, R.raw.benjon28, R.raw.benjon29, R.raw.benjon30, R.raw.benjon31,
                R.raw.benjon32, R.raw.benjon33, R.raw.benjon34, R.raw.benjon35, R.raw.benjon36, R.raw.benjon37, R.raw.benjon38,
                R.raw.benjon39};
        alphabetAudio = new int[]{R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i,
                R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u,
                R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z};
        // The ids are in the order sent to the lesson screen, not the numeric order of the file
        // names, so moving one changes which sound goes with which position.
        arbiAudio = new int[]{R.raw.arbiletter3, R.raw.arbiletter2, R.raw.arbiletter1, R.raw.arbiletter6, R.raw.arbiletter5,
                R.raw.arbiletter4, R.raw.arbiletter9, R.raw.arbiletter8, R.raw.arbiletter7, R.raw.arbiletter12,
                R.raw.arbiletter11, R.raw.arbiletter10, R.raw.arbiletter15, R.raw.arbiletter14, R.raw.arbiletter13,
                R.raw.arbiletter18, R.raw.arbiletter17, R.raw.arbiletter16, R.raw.arbiletter22, R.raw.arbiletter20,
                R.raw.arbiletter19, R.raw.arbiletter24, R.raw.arbiletter23, R.raw.arbiletter21, R.raw.arbiletter27,
                R.raw.arbiletter26, R.raw.arbiletter25, R.raw.arbiletter29, R.raw.arbiletter28};

        sorbonoButton = findViewById(R.id.sorbono_mainButtonID);
        benjonBornoButton = findViewById(R.id.benjonBorno_mainbuttonID);
        numberButton = findViewById(R.id.numberMainButtonId);
        alphabetButton = findViewById(R.id.alphabet_mainbuttonID);
        arbiHorofButton = findViewById(R.id.arbi_horof_mainbutttonID);
        suraButton = findViewById(R.id.suraMainButtonID);
        kobitaButton = findViewById(R.id.kobi_mainBUttonID);
        porichitButton = findViewById(R.id.porichitMainButtonID);
        sotogolpoButton = findViewById(R.id.sotogolpo_MainButtonID);
        mathButton=findViewById(R.id.math_mainButtonID);
        drawingButton=findViewById(R.id.drawing_mainButtonID);
        gameButton=findViewById(R.id.gameMainButtonID);


        // A new button needs both a listener here and a case in onClick, because dispatch is by
        // id.
        sorbonoButton.setOnClickListener(this);
        benjonBornoButton.setOnClickListener(this);
        alphabetButton.setOnClickListener(this);
        numberButton.setOnClickListener(this);
        arbiHorofButton.setOnClickListener(this);
        suraButton.setOnClickListener(this);
        kobitaButton.setOnClickListener(this);
        porichitButton.setOnClickListener(this);
        sotogolpoButton.setOnClickListener(this);
        mathButton.setOnClickListener(this);
        drawingButton.setOnClickListener(this);
        gameButton.setOnClickListener(this);

        // Looked up again after the earlier assignment; the toggle below is built from this
        // instance.
        drawerLayout=findViewById(R.id.drawerLayoutId);
        navigationView=findViewById(R.id.navigationId);
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,R.string.nav_open,R.string.nav_close);

        // register the toggle as a drawer listener
        if (drawerLayout.mListeners == null) {
            // The list may not exist yet, so it is created before the toggle is added; after that
            // the toggle receives the drawer's slide and open or close events.
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);

        // sync the toggle indicator with the start drawer
        DrawerLayout toggleDrawer = drawerToggle.mDrawerLayout;
        // The indicator position becomes 1 when a start-gravity drawer exists and is open, and 0
        // otherwise, so the arrow matches the drawer at creation.
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        if (startDrawer != null && toggleDrawer.isDrawerOpen(startDrawer)) {
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        DrawerArrowDrawable indicator = drawerToggle.mSlider;
        DrawerLayout stateDrawer = drawerToggle.mDrawerLayout;
        View currentStartDrawer = stateDrawer.findDrawerWithGravity(Gravity.START);
        // The description names what a tap would do: the close text while the start drawer is
        // open, the open text otherwise.
        int descriptionRes = (currentStartDrawer != null && stateDrawer.isDrawerOpen(currentStartDrawer)) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
        // The flag is set after the first warning, so this message is logged at most once per toggle.
        if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Installs the arrow drawable and that description as the action bar's up indicator.
        drawerToggle.mActivityImpl.setActionBarUpIndicator(indicator, descriptionRes);

        // Shows the home-as-up slot, so the indicator above is visible and taps on it reach
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);

      // A null tint list keeps the drawer item icons in their own colors.
      navigationView.setItemIconTintList(null);

        // set app typeface recursively
        applyTypefaceRecursive(MainActivity.this, drawerLayout.getRootView());
    }


    // create action menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share and rate items handled in onOptionsItemSelected.
        MenuInflater menuInflater=getMenuInflater();
        menuInflater.inflate(R.menu.button_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home button toggles the drawer
        if (item != null && item.getItemId() == android.R.id.home) {
            // Home is checked before the switch, so it opens or closes the drawer and never
            // reaches the menu cases.
            drawerToggle.toggle();
            return true;
        }
        // normal menu
       switch (item.getItemId()){
        case R.id.actionbar_sharemenuId:
            share_app();
            return true;
        case R.id.actionbar_ratemenuId:
            c.c.b.d.a_2.q(getPackageManager(),
                    new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            Context context = getApplicationContext();

            // Falls back to the activity when the application context is null.
            context = context == null ? this : context;
            reviewManager = new c_2(new g_2(context));


            // Receives the outcome of the review request and is paired below with
            // TaskExecutors.MAIN_THREAD.
            ReviewInfoListener listener = new ReviewInfoListener(
                    MainActivity.this);
            g_2 reviewHelper = reviewManager.a;
            g_2.c_4.b(Log.INFO, "requestInAppReview (%s)",
                    new Object[] {reviewHelper.b});
            n taskSource = new n<>();
            reviewHelper.a.a(new e_2(reviewHelper, taskSource, taskSource));
            Task reviewTask=taskSource.a;
            Executor executor=TaskExecutors.MAIN_THREAD;

            c.c.b.e.a.g.g_2 completeListener = new c.c.b.e.a.g.g_2<>(executor,listener);
            reviewTask.b.a(completeListener);
            reviewTask.c();
            return true;
    }

    // Items not handled above go to the superclass.
    return super.onOptionsItemSelected(item);
}

    // share app option
    public final void share_app(){
        // Any exception while building or starting the chooser is caught and ignored, so a failed
        // share does nothing instead of ending the activity.
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT,"শিশু শিক্ষা(Kids learning)");
            // The link uses the running package name, so the shared text always points at the
            // installed package's store page.
            String valuestr="\nIt is the best app for child to learn Bangla alphabet and more topics: \nhttps://play.google.com/store/apps/details?id="+getPackageName();
            Log.d("kidsapp", "share_appFunction: "+valuestr);
            send.putExtra(Intent.EXTRA_TEXT,valuestr );
            startActivity(Intent.createChooser(send,"শিশু শিক্ষা(Kids learning)"));
        }catch (Exception e){

        }
    }

  // recursively set new fonts all text view (automatically)
  public static void applyTypefaceRecursive(Context context, View view) {
      // Depth-first walk: a ViewGroup recurses into each child, and a TextView leaf, which
      // includes Buttons, gets App.typeface. Each call has its own catch, so an exception ends
      // only the subtree where it happened.
      try {
          if (view instanceof ViewGroup) {
              for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                  applyTypefaceRecursive(context, ((ViewGroup) view).getChildAt(i));
              }
          } else if (view instanceof TextView) {
              ((TextView) view).setTypeface(App.typeface);
          }
      } catch (Exception e) {
      }
  }

// discard the saved state
     @Override
     public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the super call also empties the view state the framework just stored, so
        // a recreated activity starts as if new.
        outState.clear();
    }

    // open the app's store page
    public final void openMarketPage() {
        // Tries the market: scheme first; if no app handles it, the catch opens the same details
        // page over https.
        Uri uri = Uri.parse(StringHelper.newBuilderFrom("market://details?id=").append(getPackageName()).toString());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of this task's history and let it open as its own
        // document task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(StringHelper.newBuilderFrom("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString())));
        }
    }
}
