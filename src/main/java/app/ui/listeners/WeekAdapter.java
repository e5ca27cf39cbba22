/*
 * Feeds a list widget one row per entry of items, using one of two layouts chosen by mode. With
 * mode "akok", a row shows the question from items and the answer at the same index from the
 * ekok_answer_array resource. Any other mode shows only the items text as a day row. Both layouts
 * reuse a recycled view's tag holder and apply the same asset font.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvano.shishushikkha.R;

/**
 * Simple adapter for week/month lists and ekok weekly answers.
 */
public class WeekAdapter extends BaseAdapter {

    public String[] items;
    public Context context;
    /**
     * Created once in the constructor and shared by every row in both modes.
     */
    public Typeface tf;

    // for ekok list
    public String[] answers;
    public LayoutInflater inflater;

    /**
     * A single shared field that each getView call overwrites, so it refers to the last row bound.
     */
    public ViewHolder holder = null;

    public String mode;

    public WeekAdapter(Context context, String[] items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        Log.d("jordan", "getView: ");
        // Loaded whatever the mode. In "akok" mode it needs at least as many entries as items, or
        // getView throws ArrayIndexOutOfBoundsException.
        answers = context.getResources().getStringArray(R.array.ekok_answer_array);
        // font
        tf = Typeface.createFromAsset(context.getAssets(), "font/kalpurush.ttf");
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Always null, and getItemId always 0, so callers cannot look up row data or stable ids
        // through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Compared on every call, so a null mode throws here. mode is fixed per adapter, so
        // recycled views always come from the same layout.
        if (mode.equals("akok")) {
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.week_of_ekok_item_list, parent, false);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Log.d("jordan", "getView:1 ");
            holder.questionText = view.findViewById(R.id.ekok_question_list_item_TextID);
            holder.answerText = view.findViewById(R.id.ekok_answer_list_item_TextID);
            holder.questionText.setText(items[pos]);
            holder.answerText.setText(answers[pos]);

            // set font
            holder.questionText.setTypeface(tf);
            holder.answerText.setTypeface(tf);
        } else {
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.week_month_listitem, parent, false);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // A recycled view's holder is refilled and its text and font overwritten, so nothing
            // from the row that used it before remains.
            holder.dayText = view.findViewById(R.id.week_day_list_item_TextID);
            holder.dayText.setText(items[pos]);

            // set font
            holder.dayText.setTypeface(tf);
        }
        return view;
    }

    public class ViewHolder {
        public TextView dayText;
        public TextView questionText;
        public TextView answerText;
    }
}
