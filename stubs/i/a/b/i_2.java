// Stand-in for the colour picker library's popup (obfuscated i.a.b.i_2): its settings taken from
// the builder a_2, and the PopupWindow b the caller fills with the picker layout.
package i.a.b;

import android.content.Context;
import android.widget.PopupWindow;

import top.defaults.colorpicker.ColorPickerView;

public class i_2 {
    public final Context a;
    public PopupWindow b;
    public final int c;
    public final boolean d;
    public final String e, f;
    public final boolean g, h;

    public i_2(a_2 builder, Object unused) {
        a = builder.a;
        c = builder.b;
        d = builder.c;
        e = builder.d;
        f = builder.e;
        g = builder.f;
        h = builder.g;
    }

    /** The colour as #AARRGGBB. */
    public String a(int color) {
        return String.format("#%08X", color);
    }

    public static class a_2 {
        public final Context a;
        /** Initial colour, brightness bar, ok and cancel texts, indicator and hex shown. */
        public int b;
        public boolean c;
        public String d, e;
        public boolean f, g;

        public a_2(Context context) {
            a = context;
        }
    }

    /** Told e(colour) when the user confirms a colour; live colour changes are ignored. */
    public interface b_2 extends ColorPickerView.Observer {
        void e(int color);

        @Override
        default void onColor(int color) {
        }
    }
}
