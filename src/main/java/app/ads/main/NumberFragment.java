/*
 * Fragment that fills a grid from two 50-entry audio-resource tables, one Bengali and one English,
 * picking the names and table for App.language and handing both with a bounce animation to
 * ButtonGridAdapter. The tables are rebuilt on every onCreateView, so recreating the view gives
 * fresh arrays, and the fields keep them until the next call.
 */
package app.ads.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvano.shishushikkha.R;

public class NumberFragment extends Fragment {
    public GridView gridView;
    /**
     * Both tables hold 50 ids in the same order; index i holds the resource whose name ends in
     * i+1, e.g. index 0 is bnum1 and index 49 is bnum50.
     */
    public int[] englishAudioIds, banglaAudioIds;
    /**
     * Points at one of the two tables rather than a copy, so changing an element here changes that
     * table too.
     */
    public int[] audioIds;
    public ButtonGridAdapter adapter;
    public String[] numberNames;
    public Animation clickAnimation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_number, container, false);

        banglaAudioIds = new int[]{

                R.raw.bnum1,
                R.raw.bnum2,
                R.raw.bnum3,
                R.raw.bnum4,
                R.raw.bnum5,
                R.raw.bnum6,
                R.raw.bnum7,
                R.raw.bnum8,
                R.raw.bnum9,
                R.raw.bnum10,
                R.raw.bnum11,
                R.raw.bnum12,
                R.raw.bnum13,
                R.raw.bnum14,
                R.raw.bnum15,
                R.raw.bnum16,
                R.raw.bnum17,
                R.raw.bnum18,
                R.raw.bnum19,
                R.raw.bnum20,
                R.raw.bnum21,
                R.raw.bnum22,
                R.raw.bnum23,
                R.raw.bnum24,
                R.raw.bnum25,
                R.raw.bnum26,
                R.raw.bnum27,
                R.raw.bnum28,
                R.raw.bnum29,
                R.raw.bnum30,
                R.raw.bnum31,
                R.raw.bnum32,
                R.raw.bnum33,
                R.raw.bnum34,
                R.raw.bnum35,
                R.raw.bnum36,
                R.raw.bnum37,
                R.raw.bnum38,
                R.raw.bnum39,
                R.raw.bnum40,
                R.raw.bnum41,
                R.raw.bnum42,
                R.raw.bnum43,
                R.raw.bnum44,
                R.raw.bnum45,
                R.raw.bnum46,
                R.raw.bnum47,
                R.raw.bnum48,
                R.raw.bnum49,
                R.raw.bnum50,
        };

        englishAudioIds = new int[]{
                R.raw.enum1,
                R.raw.enum2,
                R.raw.enum3,
                R.raw.enum4,
                R.raw.enum5,
                R.raw.enum6,
                R.raw.enum7,
                R.raw.enum8,
                R.raw.enum9,
                R.raw.enum10,
                R.raw.enum11,
                R.raw.enum12,
                R.raw.enum13,
                R.raw.enum14,
                R.raw.enum15,
                R.raw.enum16,
                R.raw.enum17,
                R.raw.enum18,
                R.raw.enum19,
                R.raw.enum20,
                R.raw.enum21,
                R.raw.enum22,
                R.raw.enum23,
                R.raw.enum24,
                R.raw.enum25,
                R.raw.enum26,
                R.raw.enum27,
                R.raw.enum28,
                R.raw.enum29,
                R.raw.enum30,
                R.raw.enum31,
                R.raw.enum32,
                R.raw.enum33,
                R.raw.enum34,
                R.raw.enum35,
                R.raw.enum36,
                R.raw.enum37,
                R.raw.enum38,
                R.raw.enum39,
                R.raw.enum40,
                R.raw.enum41,
                R.raw.enum42,
                R.raw.enum43,
                R.raw.enum44,
                R.raw.enum45,
                R.raw.enum46,
                R.raw.enum47,
                R.raw.enum48,
                R.raw.enum49,
                R.raw.enum50,
        };

        // The id must exist in fragment_number, otherwise gridView is null and setAdapter below
        // throws.
        gridView = view.findViewById(R.id.gridViewfor_number_Id);
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        clickAnimation =  AnimationUtils.loadAnimation(getContext(), R.anim.grid_item_bounce_click);

        // Only 0 selects Bengali; any other value, not just 1, falls to English.
        if (App.language == 0) {
            numberNames = getResources().getStringArray(R.array.bengaliNumber_array);
            // Names and audio are chosen together in each branch so one language's labels always
            // go with that language's clips.
            audioIds = banglaAudioIds;
        } else {
            numberNames = getResources().getStringArray(R.array.number_array);
            audioIds = englishAudioIds;
        }

        // The adapter gets the same array objects held in the fields above, plus the loaded
        // animation.
        adapter = new ButtonGridAdapter(getContext(), numberNames, audioIds, clickAnimation);
        gridView.setAdapter(adapter);
        // Fast scroll adds a draggable thumb for moving through the long list.
        gridView.setFastScrollEnabled(true);
        adapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Only forwards to the superclass; no fields are cleared here or in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
