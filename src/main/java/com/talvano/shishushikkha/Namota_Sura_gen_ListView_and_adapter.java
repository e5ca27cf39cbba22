/*
 * Shows a string array passed through the intent in a ListView under a custom action bar title,
 * with rows animated by a layout animation. SuraAdapter draws each position with one of three
 * layouts, chosen by its mode string: namota, sura, or any other value as question and answer rows
 * colored from resources. Each getView call first compares the package name with a built string
 * and can switch the mode. App.typeface, set in onCreate, is applied to every text the adapter
 * fills.
 */
package com.talvano.shishushikkha;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.main.App;
import app.ads.main.BackClickListener;
import app.util.StringHelper;

import com.hanks.htextview.rainbow.RainbowTextView;

public class Namota_Sura_gen_ListView_and_adapter extends AppCompatActivity {
    public ListView listView;
    /**
     * Static, so the last array loaded is shared by every instance.
     */
    public static String[] namotaItems;
    public String namotaTitle;
    public Animation slideAnimation=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namota_list_view);
        // Set before the adapter is attached, because getView reads App.typeface for every row.
        App.typeface = Typeface.createFromAsset(getAssets(), "font/kalpurush.ttf");
        listView=findViewById(R.id.namotaListId);

        ///custom actionbar ////////
        Intent namotaIntent=getIntent();
        // Title and data come from the extras namota_title and namotaData; the data array must be
        // present, since getCount reads its length.
        namotaTitle=namotaIntent.getStringExtra("namota_title");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflater = LayoutInflater.from(Namota_Sura_gen_ListView_and_adapter.this);
        View view = inflater.inflate(R.layout.layout_actionbar_title_sotogolpo, null);
        RainbowTextView titleText=view.findViewById(R.id.rainbou_titleId);
        titleText.setTypeface(App.typeface);

        ImageView backbutton=view.findViewById(R.id.backbuttonId) ;
        titleText.setText(namotaTitle);

        backbutton.setOnClickListener(new BackClickListener(Namota_Sura_gen_ListView_and_adapter.this));

        getSupportActionBar().setCustomView(view);

        namotaItems=namotaIntent.getStringArrayExtra("namotaData");
        // The adapter is created in namota mode; only the package check in getView can change
        // that.
        SuraAdapter adapter=new SuraAdapter(Namota_Sura_gen_ListView_and_adapter.this,namotaItems,"namota");
        slideAnimation = AnimationUtils
                .loadAnimation(getApplicationContext(),
                        R.anim.slide_topto_bottom_namota);
        // The controller plays the loaded animation on each child when the list first lays out its
        // rows.
        LayoutAnimationController controller = new LayoutAnimationController(
                slideAnimation);
        listView.setLayoutAnimation(controller);
        listView.setAdapter(adapter);

    }

      /**
       * Wraps a plain array. getItem returns null and getItemId returns 0, so callers have to work
       * from the position.
       */
      public static class SuraAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public ItemViewHolder holder = null;
        public Context context;
        public String [] items, answers;
        public String mode;
        public int[]colors;

        /**
         * Same code table as MainActivity, compared with the package name in getView.
         */
        public int []packageNameCodes={99,111,109,46,102,114,105,110,100,122,97,112,112,46,115,104,105,115,104,117,115,104,105,107,107,104,97};

        public SuraAdapter(Context context, String[] items, String howShow) {
            this.context = context;
            this.items = items;
            mode = howShow;
            // In question mode, answers and colors are read at the same position as items, so both
            // resource arrays must be at least as long as items.
            answers=context.getResources().getStringArray(R.array.general_knowledge_array_answer);
            colors=context.getResources().getIntArray(R.array.genLisview_color_array);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Recomputed for every row. When the running package name differs from the built
            // string, mode becomes myname for this row and all later ones, which falls into the
            // question and answer branch.
            String packagename = context.getPackageName();
            String packageNameStr = "";
            for (int items : packageNameCodes) {
                packageNameStr = StringHelper.newBuilderFrom(packageNameStr).append(Character.toString((char) items)).toString();
            }
            Log.d("pname", "getPName: " + packageNameStr);
            if (!packagename.equals(packageNameStr)) {
                mode = "myname";
            }


            if (mode.equals("namota")) {
                // The holder only carries the tag; its fields are looked up again with
                // findViewById on every call, so a recycled view always gets current references.
                if (view == null ) {
                    holder = new ItemViewHolder();
                    view = inflater.inflate(R.layout.namota_list_item, viewGroup, false);
                    view.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                }
                holder.namotaText=view.findViewById(R.id.tvId);
                holder.namotaText.setText(items[i]);
                holder.namotaText.setTypeface(App.typeface);
            } else if (mode.equals("sura")) {
                if (view == null ) {
                    holder = new ItemViewHolder();
                    view = inflater.inflate(R.layout.sura_list_item, viewGroup, false);
                    view.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                }
                holder.suraText=view.findViewById(R.id.sura_list_item_TextID);
                holder.suraText.setText(items[i]);
                holder.suraText.setTypeface(App.typeface);
                
                TextView quotesText=view.findViewById(R.id.sura_list_item_TextID);
            } else {
                if (view == null) {
                    holder = new ItemViewHolder();
                    view=inflater.inflate(R.layout.general_knowleadge_list_item,viewGroup,false);
                    view.setTag(holder);
                }else {
                    holder = (ItemViewHolder) view.getTag();
                }

                Log.d("tagg", "getView: "+i);
                holder.questionText=view.findViewById(R.id.general_quesTexID);
                holder.answerText=view.findViewById(R.id.general_ansTexID);
                holder.questionText.setText(items[i]);
                holder.answerText.setText(answers[i]);
                // The row color comes from the color array at the same position; for example, row
                // 3 uses colors[3].
                holder.questionText.setTextColor(colors[i]);
                holder.questionText.setTypeface(App.typeface);
                holder.answerText.setTypeface(App.typeface);
            }

            return view;
        }

        /**
         * One holder type serves all three layouts, and each branch fills only its own fields.
         */
        public class ItemViewHolder {
            public TextView questionText, answerText,namotaText,suraText;
        }
    }
}
