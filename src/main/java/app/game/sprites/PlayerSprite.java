package app.game.sprites;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ads.main.App;

import com.talvano.shishushikkha.R;

public class PlayerSprite {

    public GameView owner;
    public Bitmap frame0, frame1, frame2, frame3, frame4, frame5, frame6, frame7;
    public int y;
    public int width, height;
    public int queuedShots = 0;
    public int x ;
    public boolean jumping = false;
    public int state = 0;
    public int frameStep = 1;
    /**
     * startY becomes y exactly as given, with no range check.
     */
    public PlayerSprite(GameView owner, int startY, Resources res) {
        this.owner = owner;
        frame0 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame1 = BitmapFactory.decodeResource(res, R.drawable.man1);
        width = frame0.getWidth();
        height = frame0.getHeight();


        // These bands use 2300 and 900, unlike the other sprites. Heights 901 to 1500 divide by 6,
        // and 900 or less divide by 12. For example, a 480 px image at height 1000 gives 80 px
        // before screen scaling.
        if(App.displayHeight>2300)
        {
            width/=2;
            height/=2;
        }
        else if(App.displayHeight>1500)
        {
            width/=4;
            height/=4;
        }
        else if(App.displayHeight>900)
        {
            width/=6;
            height/=6;
        }
        else
        {
            width/=12;
            height/=12;
        }
        width *= GameView.scaleX;
        height *= GameView.scaleY;
        frame0 = Bitmap.createScaledBitmap(frame0, width, height, false);
        frame1 = Bitmap.createScaledBitmap(frame1, width, height, false);

        // All eight frames decode the same drawable and are scaled to one shared size.
        frame2 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame3 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame4 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame5 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame6 = BitmapFactory.decodeResource(res, R.drawable.man1);

        frame2 = Bitmap.createScaledBitmap(frame2, width, height, false);
        frame3 = Bitmap.createScaledBitmap(frame3, width, height, false);
        frame4 = Bitmap.createScaledBitmap(frame4, width, height, false);
        frame5 = Bitmap.createScaledBitmap(frame5, width, height, false);
        frame6 = Bitmap.createScaledBitmap(frame6, width, height, false);

        frame7 = BitmapFactory.decodeResource(res, R.drawable.man1);
        frame7 = Bitmap.createScaledBitmap(frame7, width, height, false);
        y=startY;

        // x follows the same height bands, 64, 32 or 16 times scaleX, truncated. With scaleX
        // 1.5 at height 1000, that gives 48.
        if(App.displayHeight>2300)
        {
            x=(int)(64*GameView.scaleX);
        }
        else if(App.displayHeight>900)
        {
            x=(int)(32*GameView.scaleX);
        }
        else {
            x=(int)(16*GameView.scaleX);
        }
    }
}
