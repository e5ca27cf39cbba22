/*
 * Records each touch gesture as its own Path together with a copy of the current Paint, so later
 * colour or size changes affect only new strokes. onDraw replays the two parallel lists in order.
 * Every handled touch point also grows a bounding rectangle whose size is written to the App
 * statics, and clearCanvas empties everything and zeroes that size.
 */
package com.talvano.shishushikkha.draw_app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.ads.main.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Finger-drawing surface. Each stroke keeps the colour and brush size it was drawn with, and the
 * extent of everything drawn is recorded in App.drawingWidth and App.drawingHeight.
 */
public class DrawingView extends View {
    public Paint drawPaint = new Paint();
    public int paintColor = 0xFF660000;
    /**
     * Brush sizes are in dp; brushSize is kept in pixels for the paint, lastBrushSize as given.
     */
    public float brushSize, lastBrushSize;
    /**
     * strokes and strokePaints always stay the same length, and index i of one pairs with index i
     * of the other; onDraw relies on that pairing.
     */
    public List<Path> strokes = new ArrayList<>();
    public List<Paint> strokePaints = new ArrayList<>();
    /**
     * Null while nothing is drawn.
     */
    public RectF extent;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void initPaint() {
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        // brushSize is still 0 when the constructor calls this, so until setBrushSize runs the
        // stroke width is 0, which Android draws as a one-pixel hairline.
        drawPaint.setStrokeWidth(brushSize);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < strokes.size(); i++) {
            canvas.drawPath(strokes.get(i), strokePaints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                strokes.add(path);
                // Copying the paint freezes this stroke's colour and width; sharing drawPaint
                // would restyle every earlier stroke on the next change.
                strokePaints.add(new Paint(drawPaint));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Move and up points extend the newest path, the one created by the down event
                // that began the gesture.
                strokes.get(strokes.size() - 1).lineTo(x, y);
                break;
            default:
                // Other actions are not consumed and leave the extent unchanged.
                return false;
        }
        // Example: a down at (10, 20) then a move to (50, 5) gives an extent of (10, 5, 50, 20),
        // so App.drawingWidth becomes 40 and App.drawingHeight 15; the int casts drop any
        // fraction.
        if (extent == null) {
            extent = new RectF(x, y, x, y);
        } else {
            extent.union(x, y);
        }
        App.drawingWidth = (int) extent.width();
        App.drawingHeight = (int) extent.height();
        invalidate();
        return true;
    }

    /**
     * Takes a colour string such as a swatch's tag, "#FFFFFF" for the eraser.
     */
    public void setColor(String newColor) {
        paintColor = Color.parseColor(newColor);
        drawPaint.setColor(paintColor);
    }

    public void setBrushSize(float newSize) {
        // Example: on a display with density 2.0, a size of 10 dp becomes a 20 px stroke.
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, getResources().getDisplayMetrics());
        drawPaint.setStrokeWidth(brushSize);
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public void clearCanvas() {
        strokes.clear();
        strokePaints.clear();
        extent = null;
        App.drawingWidth = 0;
        App.drawingHeight = 0;
        invalidate();
    }
}
