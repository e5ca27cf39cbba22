/*
 * Checks StringHelper's integer scaling, interpolation, length and StringBuilder helpers. It runs
 * under Robolectric because recyclerText needs a real RecyclerView built on the test application.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void arithmeticAndBuilderRules() {
        // Multiply first, then divide truncating toward zero.
        assertEquals(11, StringHelper.scaleInt(7, 3, 2, 1));
        assertEquals(-10, StringHelper.scaleInt(-7, 3, 2, 0));
        // Integer.MAX_VALUE * 2 wraps to -2 in int arithmetic, and -2 / 2 = -1, so nothing is
        // widened before the divide.
        assertEquals(-1, StringHelper.scaleInt(Integer.MAX_VALUE, 2, 2, 0));
        assertThrows(ArithmeticException.class, () -> StringHelper.scaleInt(1, 1, 0, 0));
        assertEquals(3.0f, StringHelper.lerp(3, 1, 0.5f, 2), 0f);

        // A null text counts as the four characters of "null", so 4 + 2 = 6.
        assertEquals(6, StringHelper.lengthPlus(null, 2));
        assertEquals(1, StringHelper.lengthPlus("ক", 0));
        assertEquals("null", StringHelper.newBuilderFrom(null).toString());

        // Builder helpers leave their text in the caller's builder.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        StringBuilder sb = new StringBuilder("list:");
        String text = StringHelper.recyclerText(list, sb);
        assertEquals("list:" + list.exceptionLabel(), text);
        assertEquals(text, sb.toString());
        assertEquals(text + "ab", StringHelper.appendTwo(sb, "a", "b"));
        assertEquals(text + "ab", sb.toString());
        assertEquals("x1y2", StringHelper.newMixedBuilder(0, "x", 1, "y", 2).toString());
        assertThrows(NegativeArraySizeException.class, () -> StringHelper.buildIntString(-1, "n", 5));
    }
}
