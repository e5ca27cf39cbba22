// Stand-in for the colour picker library's ColorPickerView: a hue and saturation wheel chosen by
// touch, with a brightness bar under it when enabled; emitter.subscribe(observer) subscribes to the
// colours chosen, and observers is the list of observers the caller records.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    public final ColorObservableEmitter emitter = new ColorObservableEmitter();
    public final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean brightness, onlyUpdateOnUp;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setEnabledBrightness(boolean enabled) {
        brightness = enabled;
        requestLayout();
    }

    /** Colours stay opaque here: there is no alpha bar (the app turns it off). */
    public void setEnabledAlpha(boolean enabled) {
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyOnUp) {
        onlyUpdateOnUp = onlyOnUp;
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize(Math.round(240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size + (brightness ? size / 6 : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), r = w / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new ComposeShader(new SweepGradient(r, r, HUES, null),
                new RadialGradient(r, r, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(r, r, r, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(Math.round(255 * (1 - hsv[2])), 0, 0, 0));
        canvas.drawCircle(r, r, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        double angle = Math.toRadians(hsv[0]);
        canvas.drawCircle(r + (float) Math.cos(angle) * hsv[1] * r, r + (float) Math.sin(angle) * hsv[1] * r, w / 40f, paint);
        if (brightness) {
            float top = w + w / 24f;
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
            canvas.drawRect(0, top, w, getHeight(), paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(hsv[2] * w, top, hsv[2] * w, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = getWidth(), r = w / 2f, dx = event.getX() - r, dy = event.getY() - r;
        if (brightness && event.getY() > w) {
            hsv[2] = Math.max(0f, Math.min(1f, event.getX() / w));
        } else {
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / r);
        }
        invalidate();
        if (!onlyUpdateOnUp || event.getActionMasked() == MotionEvent.ACTION_UP) emitter.emit(getColor());
        return true;
    }

    public static class ColorObservableEmitter {
        private final List<ColorObserver> observers = new ArrayList<>();

        public void subscribe(ColorObserver observer) {
            observers.add(observer);
        }

        void emit(int color) {
            for (ColorObserver observer : observers) observer.onColor(color);
        }
    }
}
