/*
 * Full-display host whose only work is to measure the display, pass its pixel size to a new
 * GameView and start that view's game.
 */
package com.talvano.shishushikkha.Game;

import android.graphics.Point;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.game.sprites.GameView;

/**
 * Hosts the shooting game: a GameView as large as the display. GameView starts this activity
 * again on game over.
 */
public class GameActivity extends AppCompatActivity {
    public GameView gameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Point size = new Point();
        // getSize fills size with the display's width and height in pixels, which GameView
        // receives as its two size arguments.
        getWindowManager().getDefaultDisplay().getSize(size);
        gameView = new GameView(this, size.x, size.y);
        setContentView(gameView);
        gameView.startGame();
    }
}
