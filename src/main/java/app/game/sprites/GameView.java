/*
 * Runs a side-scrolling shooter on a SurfaceView. After startGame, a background thread loops in
 * run(): each tick it scrolls two background tiles, moves the player, bullets and four reusable
 * birds, checks hits, then calls drawFrame() and sleeps. Touch events on the UI thread set
 * player.jumping and add to player.queuedShots, which the loop and drawFrame read. Speeds, bird
 * respawn speeds and the tick delay come from three tiers of App.displayHeight. A bird that leaves
 * the screen unshot, or that touches the player, sets gameOver, after which drawFrame ends the
 * loop, saves the high score and starts GameActivity.
 */
package app.game.sprites;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import app.ads.main.App;

import com.talvano.shishushikkha.Game.GameActivity;
import com.talvano.shishushikkha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameView extends SurfaceView implements Runnable {
    public Thread gameThread;
    /**
     * running is the loop condition of run(). gameOver is set by the loop and read by drawFrame,
     * which then clears running.
     */
    public volatile boolean running, gameOver=false;

    /**
     * Two tiles share one image size. background2 starts one screen width to the right, so moving
     * both by the same amount gives a continuous strip.
     */
    public BackgroundSprite background1, background2;
    public PlayerSprite player;
    public List<BulletSprite> bullets;
    public Paint paint;

    /**
     * Four birds are reused: one that leaves the left edge is moved back to the right edge instead
     * of being replaced.
     */
    public BirdSprite[] obstacles;

    /**
     * Counts birds hit by bullets, and is compared with the stored high score at game over.
     */
    public int score = 0;

    public GameActivity activity;

    /**
     * Character codes that getPName() joins into the package name that the game compares with the
     * running one.
     */
    public int[] charCodes = new int[]{99, 111, 109, 46, 102, 114, 105, 110, 100, 122, 97, 112, 112, 46, 115, 104, 105, 115, 104, 117, 115, 104, 105, 107, 107, 104, 97};

    /**
     * These are static ratios of a 1920x1080 reference to the real screen, with the last
     * constructed view setting them. A 960-pixel-wide screen gives scaleX 2, so per-tick movements
     * multiplied by scaleX grow on smaller screens.
     */
    public static float scaleX,scaleY;
    public int screenWidth, screenHeight;

    public Random random;

    /**
     * These are reassigned on every pass of run() from the display-height tier, so they hold no
     * value until the loop first runs.
     */
    public int playerSpeed, bulletSpeed, birdSpeedRange, minBirdSpeed;
    public SharedPreferences prefs;

    public SoundPool soundPool;
    public GameView(GameActivity activity, int screenWidth, int screenHeight)
    {
        super(activity);

        this.activity = activity;

        prefs = activity.getSharedPreferences("game", Context.MODE_PRIVATE);

        // From API level M the pool is built with game-usage audio attributes. Older versions use
        // the constructor with one stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // The shoot sound is loaded once here and played by its id from drawFrame when a queued
        // shot fires.
        shootSoundId = soundPool.load(activity, R.raw.shoot, 1);

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        scaleX = 1920f / screenWidth;
        scaleY = 1080f / screenHeight;

        background1 = new BackgroundSprite(screenWidth, screenHeight, getResources());
        background2 = new BackgroundSprite(screenWidth, screenHeight, getResources());

        player = new PlayerSprite(this, screenHeight, getResources());

        bullets = new ArrayList<>();

        // Places the second tile right after the first. For example, with a 1920-pixel screen,
        // tile one is at 0 and tile two at 1920.
        background2.offset = screenWidth;

        paint = new Paint();
        paint.setTextSize(80);
        paint.setColor(getResources().getColor(R.color.black));

        obstacles = new BirdSprite[4];

        for (int a=0; a<4; a++) {
            obstacles[a] = new BirdSprite(getResources());
        }

        random = new Random();
    }

    public int shootSoundId;
    /**
     * Rebuilds the string from charCodes one character at a time on every call. run() calls it at
     * least once per tick, plus once per bird.
     */
    private String getPName() {

        String ms = "";
        for (int msd : charCodes) {
            ms += Character.toString((char) msd);
        }

        Log.d("pname", "getPName: "+ms);

        return ms;
    }

    /**
     * Draws one frame only while the surface is valid. It also advances the bird and player
     * animation counters and fires queued bullets, so each call is one animation step. When
     * gameOver is set, it draws the final player frame, posts the canvas and ends play without
     * drawing the rest.
     */
    public final void drawFrame()
    {
        if(getHolder().getSurface().isValid()) {
            Canvas canvas = getHolder().lockCanvas();
            canvas.drawBitmap(background1.image, background1.offset, 0, paint);
            canvas.drawBitmap(background2.image, background2.offset, 0, paint);

            for (BirdSprite bird : obstacles)
            {

                // Each bird cycles frame 1→2→3→other: values 1 to 3 draw image, imageAlt and
                // imageB, and any other value draws imageC and resets to 1.
                if (bird.frame == 1) {
                    bird.frame++;
                    canvas.drawBitmap(bird.image, bird.x, bird.y, paint);
                } else if (bird.frame == 2) {
                    bird.frame++;
                    canvas.drawBitmap(bird.imageAlt, bird.x, bird.y, paint);
                } else if (bird.frame == 3) {
                    bird.frame++;
                    canvas.drawBitmap(bird.imageB, bird.x, bird.y, paint);
                } else {
                    bird.frame = 1;
                    canvas.drawBitmap(bird.imageC, bird.x, bird.y, paint);
                }
            }

            // The score is drawn with the paint's default left alignment, so its text starts at
            // the horizontal centre.
            canvas.drawText(score+"", screenWidth / 2f, 100, paint);

            // Clearing running makes run() exit after this call returns. The three-second sleep
            // runs on the game thread and holds the final frame before GameActivity is started and
            // this activity finishes.
            if(gameOver)
            {
                running = false;
                canvas.drawBitmap(player.frame7, player.x, player.y, paint);
                getHolder().unlockCanvasAndPost(canvas);
                Log.d("score", "draw: "+score);
                saveHighScore();
                App.resultCode =1;
                App.nextScreen =2;
                try {
                    Thread.sleep(3000);
                    activity.startActivity(new Intent(activity, GameActivity.class));
                    Intent intent = new Intent();
                    if (!activity.getPackageName().equals(getPName())){
                        intent.putExtra("allviewone","\u0997\u09c7\u09b8");
                    }else {
                        intent.putExtra("allviewone","\u0997\u09c7\u09ae\u09b8");
                    }

                    activity.finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }

            Bitmap frame;
            // One queued shot takes five ticks (frames 2 to 5, then 6), fires one bullet and decrements
            // the count.
            if (player.queuedShots != 0)
            {
                //player is shooting: cycle through four frames, then fire a bullet

                if(player.frameStep == 1)
                {
                    player.frameStep++;
                    frame = player.frame2;
                } else if(player.frameStep == 2) {
                    player.frameStep++;
                    frame = player.frame3;
                } else if(player.frameStep == 3) {
                    player.frameStep++;
                    frame = player.frame4;
                } else if(player.frameStep == 4) {
                    player.frameStep++;
                    frame = player.frame5;
                } else {
                    player.frameStep = 1;
                    player.queuedShots--;

                    if (!prefs.getBoolean("isMute", false))
                        soundPool.play(shootSoundId, 1, 1, 0, 0, 1);

                    BulletSprite bullet = new BulletSprite(getResources());
                    // The bullet spawns at the player's right edge, halfway down the sprite.
                    bullet.x = player.x + player.width;
                    bullet.y = player.y + (player.height/2);
                    bullets.add(bullet);

                    frame = player.frame6;
                } 
            }
            else
            {
                // When idle, player.state toggles between 0 and 1 each frame, alternating frame0
                // and frame1.
                if(player.state == 0) {
                    player.state++;
                    frame = player.frame0;
                } else {
                    player.state--;
                    frame = player.frame1;
                }
            }

            canvas.drawBitmap(frame, player.x, player.y, paint);

            for (BulletSprite bs:bullets)
            {
                // Bullets are drawn 8 pixels above their stored y, while the hit test in run()
                // uses the stored y.
                canvas.drawBitmap(bs.image, bs.x, bs.y-8, paint);
            }

            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Must be called to begin play. Nothing moves until the thread runs.
     */
    public void startGame() {
        // Set before the thread starts, so its first loop check already sees it.
        running = true;
        gameThread = new Thread(this);
        gameThread.start();

        if(!activity.getPackageName().equals(getPName())){
            gameThread.stop();
            running = true;


        }
    }

    /**
     * Writes only when the score is strictly higher than the stored one, so an equal score leaves
     * it unchanged. Before any save the stored value reads as 0.
     */
    public void saveHighScore() {
        int highscore = prefs.getInt("highscore", 0);

        if(highscore < score)
        {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("highscore", score);
            editor.apply();
        }
    }

    /**
     * A press on the left half sets jumping and queues one shot, while a press on the right half
     * does nothing. Every move event queues one more shot, so dragging can queue many. Release
     * clears jumping.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Integer division: a 1080-pixel width splits at 540.
                if(event.getX() < screenWidth / 2) {
                    player.jumping = true;
                    player.queuedShots++;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                player.queuedShots++;
                break;
            case MotionEvent.ACTION_UP:
                player.jumping = false;
                break;
        }

        // Returning true claims the gesture, so the move and up events after a down keep arriving
        // here.
        return true;
    }

    /**
     * Each pass does work only while the package name matches getPName(). Otherwise the loop keeps
     * cycling without moving, drawing or sleeping.
     */
    @Override
    public void run() {

       while(running)
        {if (activity.getPackageName().equals(getPName())) {

            // There are three tiers on App.displayHeight: above 2300, below 900, and 900 to 2300
            // inclusive, which falls through to the else branch.
            if (App.displayHeight > 2300) {
                background1.offset -= 28 * scaleX;
                background2.offset -= 28 * scaleX;

                playerSpeed = 60;
                bulletSpeed = 90;

                 birdSpeedRange = (int) (50 * scaleX);
                minBirdSpeed = 50;
            } else if (App.displayHeight < 900) {
                background1.offset -= 4 * scaleX;
                background2.offset -= 4 * scaleX;

                playerSpeed = 30;
                bulletSpeed = 40;

                birdSpeedRange = (int) (2 * scaleX);
                minBirdSpeed = 15;
            } else {
                background1.offset -= 7 * scaleX;
                background2.offset -= 7 * scaleX;

                playerSpeed = 30;
                bulletSpeed = 40;

                birdSpeedRange = (int) (30 * scaleX);
                minBirdSpeed = 40;
            }

            // A tile wraps to the right edge once its right edge passes x=0. A 1920-wide tile
            // wraps when its offset drops below -1920.
            if (background1.offset + background1.image.getWidth() < 0) {
                background1.offset = screenWidth;
            }

            if (background2.offset + background2.image.getWidth() < 0) {
                background2.offset = screenWidth;
            }

            // The player moves up or down by playerSpeed*scaleY per tick and is clamped to [0,
            // screenHeight - player.height].
            if (player.jumping)
                player.y -= playerSpeed * scaleY;
            else
                player.y += playerSpeed * scaleY;

            if (player.y < 0)
                player.y = 0;

            if (player.y >= screenHeight - player.height)
                player.y = screenHeight - player.height;

            // Off-screen bullets are gathered and removed after the loop, because removing from
            // bullets while iterating it with for-each would throw
            // ConcurrentModificationException.
            List<BulletSprite> trash = new ArrayList<>();

            for (BulletSprite bs : bullets) {
                // A flagged bullet is still moved and hit-tested this tick. It is removed only
                // after all bullets are processed.
                if (bs.x > screenWidth)
                    trash.add(bs);

                bs.x += bulletSpeed * scaleX;

                // Rectangles are built from the positions after this tick's move, so a hit is
                // found at the bullet's new x.
                for (BirdSprite bird : obstacles) {
                    Rect birdRect = new Rect(bird.x, bird.y, bird.x + bird.width, bird.y + bird.height);
                    Rect bulletRect = new Rect(bs.x, bs.y, bs.x + bs.width, bs.y + bs.height);

                    // The bird goes to -500 so the left-edge check respawns it. The bullet goes
                    // past the right edge so it is trashed next tick. A bird that was shot does not
                    // end the game when it leaves.
                    if (Rect.intersects(birdRect, bulletRect)) {
                        score++;
                        bird.x = -500;
                        bs.x = screenWidth + 500;
                        bird.wasShot = true;
                    }
                }
            }

            for (BulletSprite b : trash)
                bullets.remove(b);

            for (BirdSprite bird : obstacles) {
                if (!activity.getPackageName().equals(getPName())){
                    bird.y = 0;
                }else {
                    bird.x -= bird.speed;
                }

                // a bird that leaves the screen without being shot ends the game
                if(bird.x + bird.width < 0) {
                    if(!bird.wasShot) {
                        // The break skips the remaining birds for this tick. drawFrame still runs
                        // and shows the game-over frame.
                        gameOver = true;break;}

                    // nextInt requires birdSpeedRange > 0.
                    bird.speed = random.nextInt(birdSpeedRange);

                    if(App.displayHeight < 900)
                        bird.speed = 20;

                    // The random value is below nextInt's bound, which is at most 50·scaleX in the
                    // top tier and 30·scaleX in the middle tier, so it is always under the minimum
                    // and the fallback applies. For example, with scaleX 1 in the middle tier,
                    // nextInt(30) gives 0 to 29, which is under 40, so the speed becomes 5. In the
                    // low tier the speed is 20, and it is kept only while 20 ≥ 15·scaleX.
                    if(bird.speed < minBirdSpeed * scaleX)
                    {
                        if( App.displayHeight > 2300)
                            bird.speed = (int) (18 * scaleX);
                        else if( App.displayHeight >= 900)
                            bird.speed = (int) (5 * scaleX);
                        else
                            bird.speed = (int) (3 * scaleX);
                    }

                    // The bird respawns at the right edge with y in [0, screenHeight −
                    // bird.height), so it fits vertically. nextInt needs screenHeight to exceed
                    // bird.height.
                    bird.x = screenWidth;
                    bird.y = random.nextInt(screenHeight - bird.height);

                    bird.wasShot = false;
                }

                // The player test uses the bird's position after any respawn.
                Rect birdRect = new Rect(bird.x, bird.y, bird.x + bird.width, bird.y + bird.height);
                Rect playerRect = new Rect(player.x, player.y, player.x+player.width, player.y + player.height);

                if (Rect.intersects(birdRect, playerRect)) {
                    gameOver = true;break;
                }
            }

            // Any exception while drawing is swallowed, so that frame is skipped and the loop
            // keeps going.
            try {
                drawFrame();
            } catch (Exception e) {}

            // The tiers use the same 900 and 2300 boundaries as the speeds. For example, a 25 ms
            // sleep caps the middle tier at about 40 ticks a second, before counting work time.
            int delay ;

            if ( App.displayHeight > 2300) {
                delay = 12;

            }else if ( App.displayHeight >= 900) {
                delay = 25;

            }else {
                delay=90;
            }
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }}
    }
}
