/*
 * Pager adapter that shows one picture per page, taking it from the poem array when category is
 * "kobita" and from the rhyme array for any other category; getCount and instantiateItem make the
 * same test so positions stay in range.
 */
package app.ads.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.talvano.shishushikkha.R;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public String category;
  /**
   * Ten entries; page position n shows poemImages[n], so position 3 gives hattimatim.
   */
  public int[] poemImages = {

              R.drawable.ampata,
              R.drawable.atagase,
              R.drawable.mamarbari,
              R.drawable.hattimatim,
              R.drawable.amihobo,
              R.drawable.ayaychad,
              R.drawable.bakbakum,
              R.drawable.taitaitai,
              R.drawable.sinhomama,
              R.drawable.khokonkhon,

    };

    /**
     * Also ten entries, used for every category other than "kobita", an empty string included.
     */
    public int[] rhymeImages = {
            R.drawable.i_love_my,
            R.drawable.twinkle_twinkle,
            R.drawable.early_tobed,
            R.drawable.i_see_the_moon,
            R.drawable.jhony_jhony,
            R.drawable.roses_are_red,
            R.drawable.are_u_sleeping,
            R.drawable.rainrain,
            R.drawable.hickory_dickory,
            R.drawable.baa_baa_black,
    };

    public ImagePagerAdapter(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    @Override
    public int getCount() {
        // category must be non-null, since equals is called on it here and again for each page.
        if (category.equals("kobita")) {
            return poemImages.length;
        } else {
            return rhymeImages.length;
        }
    }

    /**
     * The page's picture from the same array that getCount() counts.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(category.equals("kobita") ? poemImages[position] : rhymeImages[position]);
        return imageView;
    }
}
