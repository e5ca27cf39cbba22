/*
 * Decodes one drawable and stretches it to exactly the given screen width and height, ignoring
 * aspect ratio; offset starts at 0 and nothing here changes it.
 */
package app.game.sprites;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talvano.shishushikkha.R;

public class BackgroundSprite {

    public Bitmap image;

    public int offset = 0;

    public BackgroundSprite(int screenWidth,int screenHeight,Resources res) {

        image = BitmapFactory.decodeResource(res, R.drawable.shoot_gameback_final);
        image = Bitmap.createScaledBitmap(image, screenWidth, screenHeight, false);
    }
}
