/*
 * Shows one of three panels, chosen by the "nam_sgolpo_genrl" intent extra: a list of
 * general-knowledge questions, a story whose title and text come from intent extras, or a panel of
 * ten namota buttons. onCreate makes the chosen panel visible, hides the other two and sets a
 * custom action-bar title through setActionBarTitle. All ten buttons send their clicks to this
 * activity's onClick. onClick drops repeat taps using mLastClickTime, and for most buttons it also
 * compares the running package name with getPName() before it opens
 * Namota_Sura_gen_ListView_and_adapter with a title and a string array. App.typeface is loaded at
 * the start of onCreate because setActionBarTitle and the views read it afterwards.
 */
package com.talvano.shishushikkha;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.main.App;

import androidx.appcompat.app.AppCompatActivity;

import com.hanks.htextview.rainbow.RainbowTextView;

/**
 * It implements View.OnClickListener itself, so one handler serves every namota button and tells
 * them apart only by view id.
 */
public class Sgolpo_namota_GenKnow_CustomActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * This holds the raw extra. If the extra is null or has any other value, none of the branches
     * runs: no title is set and each panel keeps whatever visibility the layout gives it.
     */
    public String pageType;

    public ListView generalListView;
    /**
     * The adapter is created only in the general-knowledge branch and stays null in the other two
     * modes.
     */
    public Namota_Sura_gen_ListView_and_adapter.SuraAdapter adapter;
    public LinearLayout sotoGolpoLayout;
    public TextView golpoText;

    public LinearLayout namotaLayout;
    public Button namota1Btn,namota2Btn,namota3Btn,namota4Btn,namota5Btn,namota6Btn,namota7Btn,namota8Btn,namota9Btn,namota10Btn;

    /**
     * This is the SystemClock.elapsedRealtime() value, in milliseconds, of the last click that was
     * accepted. All ten buttons share it, so a tap on one button also blocks the other buttons for
     * the next 800 ms.
     */
    public long mLastClickTime = 0;
    /**
     * These are character codes that getPName() turns into a string in array order. Any change
     * here changes the value that the package check in onClick compares against.
     */
    public int[] pname=new int[]{99,111,109,46,102,114,105,110,100,122,97,112,112,46,115,104,105,115,104,117,115,104,105,107,107,104,97};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soto_golpo_namta_genral_view);
        // App.typeface is assigned through the class name, so every later reader of App.typeface
        // sees this font. It must be set before the branches below and before setActionBarTitle,
        // because both apply it.
        App.typeface= Typeface.createFromAsset(getAssets(),"font/kalpurush.ttf");

         // getStringExtra returns null when the extra is missing, which is why each branch test
         // below checks pageType for null before calling equals.
         pageType=getIntent().getStringExtra("nam_sgolpo_genrl");

        generalListView=findViewById(R.id.listViewGeneral_Knwl_ID);
        sotoGolpoLayout=findViewById(R.id.sotogolLinear_Lay_ID);

        namotaLayout=findViewById(R.id.namota_activity_linearID);

            // When pageType matches one of the three values, its branch makes one panel VISIBLE
            // and the other two GONE, so only one of them takes space on screen.
            if(pageType!=null && pageType.equals("general_knowlage")){
                generalListView.setVisibility(View.VISIBLE);
                sotoGolpoLayout.setVisibility(View.GONE);
                namotaLayout.setVisibility(View.GONE);
                setActionBarTitle("সাধারণ জ্ঞান");
                String[] stringArr=getResources().getStringArray(R.array.general_knowledge_array_question);
                // The questions come from a string-array resource, and the literal "general" is
                // passed on to the adapter as its third argument.
                adapter=new Namota_Sura_gen_ListView_and_adapter.SuraAdapter(this,stringArr,"general");
                generalListView.setAdapter(adapter);

            } else if(pageType!=null && pageType.equals("soto_golpo")) {
                sotoGolpoLayout.setVisibility(View.VISIBLE);
                generalListView.setVisibility(View.GONE);
                namotaLayout.setVisibility(View.GONE);

                golpoText=findViewById(R.id.golpo_textId);
                // Both the title and the story text come from this intent. If the caller leaves
                // out "golpotitle" or "golpodetails", the matching view gets null.
                Intent intent=getIntent();
                String golpoHeaderStr=intent.getStringExtra("golpotitle");
                setActionBarTitle(golpoHeaderStr);

                String golpoDetalisStr=intent.getStringExtra("golpodetails");
                golpoText.setText(golpoDetalisStr);
                golpoText.setTypeface(App.typeface);

            }else if(pageType!=null && pageType.equals("namota_activity")){
                namotaLayout.setVisibility(View.VISIBLE);
                generalListView.setVisibility(View.GONE);
                sotoGolpoLayout.setVisibility(View.GONE);
                setActionBarTitle("নামতা");

                App.fadeAnimation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce_second_page);

                namota1Btn=findViewById(R.id.namota1);
                namota2Btn=findViewById(R.id.namota2);
                namota3Btn=findViewById(R.id.namota3);
                namota4Btn=findViewById(R.id.namota4);
                namota5Btn=findViewById(R.id.namota5);
                namota6Btn=findViewById(R.id.namota6);
                namota7Btn=findViewById(R.id.namota7);
                namota8Btn=findViewById(R.id.namota8);
                namota9Btn=findViewById(R.id.namota9);
                namota10Btn=findViewById(R.id.namota10);

                namota1Btn.setTypeface(App.typeface);
                namota2Btn.setTypeface(App.typeface);
                namota3Btn.setTypeface(App.typeface);
                namota4Btn.setTypeface(App.typeface);
                namota5Btn.setTypeface(App.typeface);
                namota6Btn.setTypeface(App.typeface);
                namota7Btn.setTypeface(App.typeface);
                namota8Btn.setTypeface(App.typeface);
                namota9Btn.setTypeface(App.typeface);
                namota10Btn.setTypeface(App.typeface);



                // Size 15 (scaled pixels by default) is applied only while App.displayHeight is under
                // 900. Otherwise the size from the layout file stays.
                if(App.displayHeight<900){
                    namota1Btn.setTextSize(15);
                    namota2Btn.setTextSize(15);
                    namota3Btn.setTextSize(15);
                    namota4Btn.setTextSize(15);
                    namota5Btn.setTextSize(15);
                    namota6Btn.setTextSize(15);
                    namota7Btn.setTextSize(15);
                    namota8Btn.setTextSize(15);
                    namota9Btn.setTextSize(15);
                    namota10Btn.setTextSize(15);
                }
                // Each button gets the activity itself as its listener, so a new button must also
                // get a case in onClick or its taps do nothing.
                namota1Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota2Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota3Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota4Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota5Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota6Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota7Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota8Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota9Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);
                namota10Btn.setOnClickListener(Sgolpo_namota_GenKnow_CustomActivity.this);


            }

    }

    /**
     * This inflates a new custom view on every call and replaces the one already on the action
     * bar. It needs a theme that supplies an action bar, because getSupportActionBar() is
     * dereferenced directly. It also reads App.typeface, so that field must be assigned before the
     * call.
     */
    public final void setActionBarTitle(String actionbarTitle) {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View ActionbarCustomView = inflater.inflate(R.layout.layout_actionbar_title_sotogolpo, null);

        RainbowTextView mTitleTextView = ActionbarCustomView.findViewById(R.id.rainbou_titleId);
        mTitleTextView.setTypeface(App.typeface);
        ImageView mBackButton = ActionbarCustomView.findViewById(R.id.backbuttonId);

        mTitleTextView.setText(actionbarTitle);
        // The back image in the custom bar closes this activity with finish(), so no separate
        // up-navigation handling is needed.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The custom view shows only because setDisplayShowCustomEnabled(true) was called earlier
        // in this method.
        getSupportActionBar().setCustomView(ActionbarCustomView);
    }


    @Override
    public void onClick(View view) {
        Intent intent;

        // Only the ten namota ids are handled. A click from any other view matches no case and
        // does nothing.
        switch (view.getId()){

            case R.id.namota1:
                // This is the debounce check. If the last accepted click was at 10,000 ms, a tap
                // at 10,500 gives 500, which is under 800, so it returns. A tap at 10,900 gives
                // 900 and goes ahead. Because mLastClickTime starts at 0, the first tap passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                // If the package name differs, the method returns before mLastClickTime is
                // updated, so the tap neither opens a screen nor starts the 800 ms block.
                if(!getPackageName().equals(getPName()))return;

                // The timestamp is recorded only after both checks pass, so rejected taps do not
                // push the block window forward.
                mLastClickTime = SystemClock.elapsedRealtime();
                // Each case sends the same two extras, "namota_title" holding a string resource
                // and "namotaData" holding a string-array resource. Only the resource ids differ
                // from one button to the next.
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota1));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota1_array));
                startActivity(intent);
                break;

            case R.id.namota10:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota10));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota10_array));
                startActivity(intent);
                break;

            case R.id.namota2:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota2));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota2_array));
                startActivity(intent);
                break;

            case R.id.namota3:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota3));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota3_array));
                startActivity(intent);
                break;

            case R.id.namota4:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("id", namota1Btn.getText().toString());
                intent.putExtra("namota_title", getResources().getString(R.string.namota4));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota4_array));
                startActivity(intent);
                break;

            case R.id.namota5:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota5));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota5_array));
                startActivity(intent);
                break;

            case R.id.namota6:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("id", namota1Btn.getText().toString());
                intent.putExtra("namota_title", getResources().getString(R.string.namota6));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota6_array));
                startActivity(intent);
                break;

            case R.id.namota7:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota7));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota7_array));
                startActivity(intent);
                break;

            case R.id.namota8:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                if(!getPackageName().equals(getPName()))return;
                mLastClickTime = SystemClock.elapsedRealtime();
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota8));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota8_array));
                startActivity(intent);
                break;

            case R.id.namota9:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 800){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // In this case mLastClickTime is updated before the package check, so a tap that
                // fails the check still blocks further taps for 800 ms.
                if(!getPackageName().equals(getPName()))return;
                intent=new Intent(this, Namota_Sura_gen_ListView_and_adapter.class);
                intent.putExtra("namota_title", getResources().getString(R.string.namota9));
                intent.putExtra("namotaData",getResources().getStringArray(R.array.namota9_array));
                startActivity(intent);
                break;


        }

    }

    // Builds the expected package name from its character codes.
    public final String getPName() {
        // The string starts empty, so an empty pname array would return "".
        String pN="";
        for (int i:pname){
            // Each int is cast to char and appended in order. For example, the codes {65, 66}
            // would give "A" and then "AB". A new StringBuilder and String are made on each pass,
            // so the work grows with the square of the array length.
            pN=new StringBuilder(pN).append(Character.toString ((char) i)).toString();
        }
        // Both the built string and the real package name are logged under the tag "pname". This
        // happens on every call, which means on every click that reaches a package check.
        Log.d("pname", "getPName: "+pN);
        Log.d("pname", "getPName1: "+ getPackageName());
        return pN;
    }

}
