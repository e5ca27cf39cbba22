// Stand-in for the colour picker popup's cancel button handler (obfuscated i.a.b.f_2): dismisses it.
package i.a.b;

import android.view.View;

public class f_2 implements View.OnClickListener {
    private final i_2 popup;

    public f_2(i_2 popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.b.dismiss();
    }
}
