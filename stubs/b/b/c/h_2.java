// Stand-in for AndroidX AppCompat's AlertDialog (obfuscated b.b.c.h_2) and its builder a_2,
// on the platform AlertDialog: the builder's a.n is the dialog's view, a() creates the dialog.
package b.b.c;

import android.content.Context;
import android.view.View;

public class h_2 extends android.app.AlertDialog {

    h_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            a = new Params(context, theme);
        }

        public a_2 b(View view) {
            a.n = view;
            return this;
        }

        public h_2 a() {
            h_2 dialog = new h_2(a.context, a.theme);
            dialog.setView(a.n);
            return dialog;
        }
    }

    public static class Params {
        final Context context;
        final int theme;
        public View n;

        Params(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }
    }
}
