/*
 * Loads the bird's bitmaps, divides the base size by a factor chosen from App.displayHeight,
 * multiplies by the GameView scale factors, and rescales all four bitmaps to that single size.
 * image, imageAlt and imageB decode the same drawable, while imageC uses another. The bird starts
 * just above y = 0, with wasShot true and speed 30.
 */
package app.game.sprites;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.ads.main.App;

import com.talvano.shishushikkha.R;

public class BirdSprite {

    public Bitmap image;
  public Bitmap imageAlt;

    public Bitmap imageB, imageC;
    public int x,y,width,height;
    public int speed=30;
    public boolean wasShot = true;
    public int frame = 1;
    public BirdSprite(Resources res) {
        image = BitmapFactory.decodeResource(res, R.drawable.fish_shoot_new1);
        imageAlt = BitmapFactory.decodeResource(res, R.drawable.fish_shoot_new1);
        imageB = BitmapFactory.decodeResource(res, R.drawable.fish_shoot_new1);
        imageC = BitmapFactory.decodeResource(res, R.drawable.fish4);
        // The base size comes from image alone, so imageC is forced to the same size even if its
        // drawable's proportions differ.
        width = image.getWidth();
        height = image.getHeight();

        // A higher App.displayHeight gives a larger bird: above 2200 it is 1/3 size, below 900 it is
        // 1/17. Heights 900 to 1200 fall to 1/10. For example, a 340 px image at height 1000 becomes
        // 34 px before screen scaling.
        if(App.displayHeight>2200)
        {
            width/=3;
            height/=3;
        }
        else if(App.displayHeight>1500)
        {
            width/=5;
            height/=5;
        }
        else if(App.displayHeight>1200)
        {Log.d("newcheck","Bird:fdfdfdf ");
            width/=9;
            height/=9;
        }
        else if(App.displayHeight<900)
        {Log.d("newcheck","Bird:17 ");
            width/=17;
            height/=17;
        }
        else
        {Log.d("newcheck","Bird:fdfdfdf2222 ");
            width/=10;
            height/=10;
        }
        // The int-times-float result is truncated, so 34 px with scaleX 1.5 gives 51. If a
        // division leaves 0, createScaledBitmap throws.
        width *= GameView.scaleX;
        height *= GameView.scaleY;
        image = Bitmap.createScaledBitmap(image, width, height, false);
        imageAlt=Bitmap.createScaledBitmap(imageAlt, width, height, false);
        imageB = Bitmap.createScaledBitmap(imageB,width,height,false);
        imageC = Bitmap.createScaledBitmap(imageC,width,height,false);
        // Setting y to -height places the whole bitmap above y = 0.
        y = -height;
    }

}
