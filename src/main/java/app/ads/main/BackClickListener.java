/*
 * Click handler that closes the given list activity through its finish(), whichever view was
 * clicked.
 */
package app.ads.main;

import android.view.View;

import com.talvano.shishushikkha.Namota_Sura_gen_ListView_and_adapter;

public class BackClickListener implements View.OnClickListener {
    public final Namota_Sura_gen_ListView_and_adapter adapterActivity;

    public BackClickListener(Namota_Sura_gen_ListView_and_adapter activity) {
        this.adapterActivity = activity;
    }

    @Override
    public void onClick(View v) {
        adapterActivity.finish();
    }
}
