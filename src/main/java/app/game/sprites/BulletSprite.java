/*
 * Loads the bullet bitmap and divides its size by a factor chosen from App.displayHeight, then
 * multiplies by the GameView scale factors. x and y start at 0.
 */
package app.game.sprites;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ads.main.App;

import com.talvano.shishushikkha.R;

public class BulletSprite {

    public Bitmap image;
    public int x,y,width,height;

    public BulletSprite(Resources res) {
        image = BitmapFactory.decodeResource(res, R.drawable.red_bullet);
        width = image.getWidth();
        height = image.getHeight();

        // Bullets shrink more at lower App.displayHeight: 1/6 above 2200, 1/16 below 900, and 1/12
        // for 900 through 1500.
        if(App.displayHeight>2200)
        {
            width/=6;
            height/=6;
        }
        else  if(App.displayHeight>1500)
        {
            width/=8;
            height/=8;
        }
        else if(App.displayHeight<900)
        {
            width/=16;
            height/=16;
        }
        else
        {
            width/=12;
            height/=12;
        }
        // A 96 px image at height 1000 becomes 96 / 12 = 8, then 12 with scaleX 1.5.
        width *= GameView.scaleX;
        height *= GameView.scaleY;
        image = Bitmap.createScaledBitmap(image, width, height, false);
    }
}
