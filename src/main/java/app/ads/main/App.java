/*
 * Process-wide shared state: static fields hold the language choice, game counters, screen sizes
 * and ad switches that listeners and activities read and write directly.
 */
package app.ads.main;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class App extends Application {
    public static App instance;
    public static int language =0; // 0- bengali; 1- english;
    public static Typeface typeface;
    public static View currentView = null;
    /**
     * Counters keep these starting values until changed, and being static they last for the
     * process and are shared by every screen.
     */
    public static int  score= 0, streak = 0,levelLimit =5,roundLimit =6;
    public static int  missCount = 0,hitCount = 0, mode= 0;
    public static int  suraIndex = 0, displayHeight = 0;
    public static int lastSelection = -1;
    public static int resultCode = 0, nextScreen = 0, currentScreen = 0;
    public static int countdownSeconds = 6, countdown = 5;
    public static int drawingWidth = 0, drawingHeight = 0;
    public static ImageView imageView ;
    public static Animation fadeAnimation;
    private static final Handler handler = new Handler();
    public static int adLoadCount = 0;
    /**
     * adsEnabled gates adLoader.showAd in ButtonClickListener; adsStarted gates the delayed load
     * in NetworkReceiver.
     */
    public static boolean adsEnabled =false;
    public static boolean adsStarted = false;

    /**
     * Stores the running application instance for global access.
     */
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
