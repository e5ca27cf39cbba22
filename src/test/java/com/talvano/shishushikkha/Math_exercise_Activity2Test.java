/*
 * Tests Math_exercise_Activity2, a question screen that shows two numbers, a sign and four option
 * buttons. open starts it with the "sign" and "math_title" extras, and number reads an integer
 * from a TextView. answerButton computes num1 / num2 and finds the option showing that value,
 * which works because every question here is a division. fill reads a button's background colour
 * to tell the red, green and plain states apart. Clips are given a 1000 ms length before each
 * test, and the 1500 ms idles match the delay before the next question appears.
 */
package com.talvano.shishushikkha;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;

/**
 * The maths drill. The maths section's + - × ÷ buttons are behind the package check and
 * open nothing, so the drill is started with the extras those buttons put in.
 */
@RunWith(RobolectricTestRunner.class)
public class Math_exercise_Activity2Test {
    /**
     * The four option buttons in a fixed order. The wrong-button pick in the first test uses the
     * first two entries.
     */
    private static final int[] OPTIONS = {R.id.math_exr_inp1_b2ID, R.id.math_exr_inp2_b2ID,
            R.id.math_exr_inp3_b2ID, R.id.math_exr_inp4_b2ID};

    @Before
    public void sound() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Math_exercise_Activity2 open(String sign, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Math_exercise_Activity2.class)
                .putExtra("sign", sign).putExtra("math_title", title);
        return Robolectric.buildActivity(Math_exercise_Activity2.class, intent).setup().get();
    }

    private static int number(Math_exercise_Activity2 drill, int id) {
        return Integer.parseInt(((TextView) drill.findViewById(id)).getText().toString());
    }

    /** The option button that shows a / b for the numbers on screen. */
    private static Button answerButton(Math_exercise_Activity2 drill) {
        // Integer division: for 8 and 4 the answer is 2. Because the options hold exactly one
        // quotient, the first match is the right button, and with no match an AssertionError is
        // thrown.
        int answer = number(drill, R.id.math_exr_num1_b2ID) / number(drill, R.id.math_exr_num2_b2ID);
        for (int id : OPTIONS) {
            if (number(drill, id) == answer) return drill.findViewById(id);
        }
        throw new AssertionError("no option holds the answer");
    }

    private static int fill(View button) {
        // Assumes each option's background is a GradientDrawable with a single colour state.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void drillAsksAndMarksButNeverScoresUnderThePackageCheck() {
        Math_exercise_Activity2 drill = open("+", "যোগ শিখি");
        // The title passed in the extra appears in the action bar's custom view, and the sign
        // appears in its own TextView.
        View bar = drill.getActionBar().getCustomView();
        assertEquals("যোগ শিখি", ((TextView) bar.findViewById(R.id.rainbou_titleId)).getText().toString());
        assertEquals("+", ((TextView) drill.findViewById(R.id.math_exr_sign_b2ID)).getText().toString());
        TextView question = drill.findViewById(R.id.math_exr_ques_b2ID);
        assertEquals("?", question.getText().toString());
        // the check keeps the ten scoring dots from being built
        LinearLayout dots = drill.findViewById(R.id.math_dotsLayoutId);
        assertEquals(0, dots.getChildCount());

        Button right = answerButton(drill);
        Button wrong = drill.findViewById(right.getId() == OPTIONS[0] ? OPTIONS[1] : OPTIONS[0]);
        wrong.performClick();
        // A wrong option turns red. The right one turns green and its value replaces the "?" until
        // the next question comes 1500 ms later.
        assertEquals(drill.getColor(R.color.redmath_button), fill(wrong));
        right.performClick();
        assertEquals(drill.getColor(R.color.greenmath_button), fill(right));
        assertEquals(right.getText().toString(), question.getText().toString());
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        assertEquals("?", question.getText().toString());

        // the check also keeps every answer from counting, so ten answers bring no result dialog
        for (int i = 0; i < 10; i++) {
            answerButton(drill).performClick();
            ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        }
        assertEquals("?", question.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, dots.getChildCount());

        bar.findViewById(R.id.backbuttonId).performClick();
        // The back button in the action bar finishes the screen.
        assertTrue(drill.isFinishing());

        // a turn of the screen within the 1.5 s drops the old screen's next question, so the
        // shared answer stays the one the new screen shows
        ActivityController<Math_exercise_Activity2> turning =
                Robolectric.buildActivity(Math_exercise_Activity2.class, drill.getIntent()).setup();
        // Recreate happens before the 1500 ms delay runs out, while the old screen still has its
        // next question pending.
        Math_exercise_Activity2 old = turning.get();
        answerButton(old).performClick();
        Math_exercise_Activity2 turned = turning.recreate().get();
        int shown = Math_exercise_Activity2.answer;
        ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        // The old screen keeps showing the solved answer in place of "?", so its pending next
        // question never ran.
        assertEquals(answerButton(old).getText().toString(),
                ((TextView) old.findViewById(R.id.math_exr_ques_b2ID)).getText().toString());
        // answer is a static field shared by every instance. It still holds the value set by the
        // turned screen, and that screen shows the value on one of its options.
        assertEquals(shown, Math_exercise_Activity2.answer);
        assertEquals(shown, number(turned, answerButton(turned).getId()));
    }

    @Test
    public void optionsHoldOneAnswerNeverNegativeAndPairsDivideEvenly() {
        // under the check every drill asks division: the sign is set aside for the ÷ branch
        Math_exercise_Activity2 drill = open("-", "বিয়োগ শিখি");
        // Forty rounds sample the random questions. Each must satisfy first ≥ second ≥ 2, first ≤
        // 11 and no remainder, for example 10 ÷ 5 giving 2.
        for (int i = 0; i < 40; i++) {
            int first = number(drill, R.id.math_exr_num1_b2ID), second = number(drill, R.id.math_exr_num2_b2ID);
            assertTrue(first + " ÷ " + second, first >= second && second >= 2 && first <= 11 && first % second == 0);
            Set<Integer> shown = new HashSet<>();
            int answers = 0;
            for (int id : OPTIONS) {
                int option = number(drill, id);
                assertTrue("negative option " + option, option >= 0);
                shown.add(option);
                if (option == first / second) answers++;
            }
            assertEquals(1, answers);
            // Exactly one option equals the quotient, and all four options are different numbers.
            assertEquals(4, shown.size());

            // once solved, a wrong tap neither turns red nor counts
            Button right = answerButton(drill);
            right.performClick();
            for (int id : OPTIONS) {
                if (id != right.getId()) {
                    drill.findViewById(id).performClick();
                    // After the right answer, the other buttons keep deep_white, the plain fill,
                    // instead of turning red.
                    assertEquals(drill.getColor(R.color.deep_white), fill(drill.findViewById(id)));
                }
            }
            ShadowLooper.idleMainLooper(1500, MILLISECONDS);
        }

        // an intent without the sign extra cannot start the drill
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), Math_exercise_Activity2.class);
        // Without the "sign" extra, setup throws NullPointerException.
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(Math_exercise_Activity2.class, bare).setup());
    }
}
