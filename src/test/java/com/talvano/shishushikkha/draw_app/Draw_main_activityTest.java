/*
 * Robolectric tests that drive the drawing board through its real widgets, with native graphics so
 * strokes become pixels that can be read back. open() starts the launcher, clicks its drawing
 * button and builds the board from the intent that click started. stroke() feeds a view one down,
 * move and up sequence, and pixel() renders a view into a fresh bitmap and reads one colour. The
 * tests compare colours at chosen points before and after each button.
 */
package com.talvano.shishushikkha.draw_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvano.shishushikkha.MainActivity;
import com.talvano.shishushikkha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import top.defaults.colorpicker.ColorPickerView;

/** The drawing board, opened from the launcher's drawing button, with the package check in force. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Draw_main_activityTest {

    private static Draw_main_activity open() {
        // Moves the clock one second ahead and runs what is due before the launcher is built, so
        // the click below comes at least a second after start-up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.drawing_mainButtonID).performClick();
        // The board is built from the very intent the launcher sent, so any extras the drawing
        // button adds reach it.
        Draw_main_activity board = Robolectric.buildActivity(Draw_main_activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Runs the tasks the board posted during setup before the tests use it.
        ShadowLooper.idleMainLooper();
        return board;
    }

    /** A finger stroke across the view from (x1, y) to (x2, y). */
    private static void stroke(View view, float x1, float x2, float y) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and are 20 ms apart, and meta state 0 means no
        // modifier keys; the move at the midpoint gives the view a segment between down and up.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y, 0));
    }

    private static int pixel(View view, int x, int y) {
        // The bitmap takes the view's current size, so the view must already be laid out:
        // createBitmap throws on a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The colour comes back as an ARGB int; 0 is a fully transparent pixel nothing drew on.
        return bitmap.getPixel(x, y);
    }

    @Test
    public void drawsWithBrushAndPickedColourWhileGatedToolsDoNothing() {
        Draw_main_activity board = open();
        DrawingView canvas = board.findViewById(R.id.drawing);
        stroke(canvas, 20, 200, 40);
        // (100, 40) lies on the stroke from x 20 to 200 at y 40, so it holds the board's starting
        // colour 0xFF660000 at full opacity.
        assertEquals(0xFF660000, pixel(canvas, 100, 40));
        // 12 px below the line's centre, the starting brush leaves the bitmap empty.
        assertEquals(0, pixel(canvas, 100, 52));

        // a wider brush from the seek bar
        ((SeekBar) board.findViewById(R.id.selectBrush)).setProgress(30);
        // Moving the seek bar rewrites its percent label to the same number.
        assertEquals("30", ((TextView) board.findViewById(R.id.seekbar_PercentTextID)).getText().toString());
        stroke(canvas, 20, 200, 100);
        // The same 12 px offset, now at y 112, falls inside the line, so progress 30 made the
        // brush wider than the one that missed y 52.
        assertEquals(0xFF660000, pixel(canvas, 100, 112));

        // more colours: pick red on the wheel's edge, and ok hands it to the drawing
        board.findViewById(R.id.pick_color_button).performClick();
        // Robolectric's application shadow keeps the last popup shown, here the colour picker the
        // button opened.
        PopupWindow popup = shadowOf(board.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Lets the popup's content lay out so the wheel has a real width before it is touched.
        ShadowLooper.idleMainLooper();
        ColorPickerView wheel = popup.getContentView().findViewById(R.id.colorPickerView);
        int w = wheel.getWidth();
        // Down, move and up all land at (w, w/2), the middle of the wheel's right edge.
        stroke(wheel, w, w, w / 2f);
        popup.getContentView().findViewById(R.id.ok).performClick();
        // Ok closes the popup as well as passing the colour on.
        assertFalse(popup.isShowing());
        stroke(canvas, 20, 200, 200);
        assertEquals(Color.RED, pixel(canvas, 100, 200));

        // swatches, erase, new page, save and colour pages stop at the package check
        ((View) board.findViewById(R.id.paint_colors)).findViewWithTag("#FF0000FF").performClick();
        board.findViewById(R.id.erase_btn).performClick();
        stroke(canvas, 20, 200, 300);
        // The line drawn after tapping a swatch and the eraser is still red, so neither changed
        // the paint.
        assertEquals(Color.RED, pixel(canvas, 100, 300));
        board.findViewById(R.id.new_btn).performClick();
        board.findViewById(R.id.save_btn).performClick();
        // Neither new page nor save opened a dialog, and save asked for no permission.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(board).getLastRequestedPermission());
        // The red line at y 200 survives, so new page wiped nothing.
        assertEquals(Color.RED, pixel(canvas, 100, 200));
        board.findViewById(R.id.color_pagebtn).performClick();
        for (int id : new int[]{R.id.sub_button1_ID, R.id.color_pageDraw_nextBtnID, R.id.colorPage_drawImageViewID}) {
            assertEquals(View.GONE, board.findViewById(id).getVisibility());
        }

        board.findViewById(R.id.draw_backspaceBtnID).performClick();
        assertTrue(board.isFinishing());
    }

    @Test
    public void pageButtonsStopAtBothEndsAndEachGroupKeepsItsPage() {
        Draw_main_activity board = open();
        DrawingView canvas = board.findViewById(R.id.drawing);
        View back = board.findViewById(R.id.color_pageDraw_backBtnID), next = board.findViewById(R.id.color_pageDraw_nextBtnID);
        View page = board.findViewById(R.id.colorPage_drawImageViewID);
        // under the check the colour-page button never shows these buttons, so they are clicked directly
        board.findViewById(R.id.sub_button1_ID).performClick();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(View.VISIBLE, next.getVisibility());

        stroke(canvas, 20, 200, 40);
        next.performClick();
        // turning the page wipes the drawing
        assertEquals(0, pixel(canvas, 100, 40));
        // After 21 next clicks in all, the group rests on draw_line_image18 with next hidden and
        // back shown, so next never goes past the last page.
        for (int i = 0; i < 20; i++) next.performClick();
        assertEquals(R.drawable.draw_line_image18, shadowOf(page.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, next.getVisibility());

        board.findViewById(R.id.sub_button3_ID).performClick();
        // Switching to the third group shows its first page.
        assertEquals(R.drawable.draw_bengali_letter1, shadowOf(page.getBackground()).getCreatedFromResId());
        back.performClick();
        // Back on a first page keeps the same image and leaves back hidden.
        assertEquals(R.drawable.draw_bengali_letter1, shadowOf(page.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, back.getVisibility());

        board.findViewById(R.id.sub_button1_ID).performClick();
        // Returning to the first group shows the page it was left on, not its first page.
        assertEquals(R.drawable.draw_line_image18, shadowOf(page.getBackground()).getCreatedFromResId());
        back.performClick();
        // One back step shows draw_line_image16 and brings next back, since the group is off its
        // last page.
        assertEquals(R.drawable.draw_line_image16, shadowOf(page.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
