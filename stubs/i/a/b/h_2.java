// Stand-in for the colour picker popup's live preview (obfuscated i.a.b.h_2): shows each colour
// in the indicator and as hex text, when the popup shows them.
package i.a.b;

import android.view.View;
import android.widget.TextView;

import top.defaults.colorpicker.ColorPickerView;

public class h_2 implements ColorPickerView.Observer {
    private final i_2 popup;
    private final View indicator;
    private final TextView hex;

    public h_2(i_2 popup, View indicator, TextView hex) {
        this.popup = popup;
        this.indicator = indicator;
        this.hex = hex;
    }

    @Override
    public void onColor(int color) {
        if (popup.g) indicator.setBackgroundColor(color);
        if (popup.h) hex.setText(popup.a(color));
    }
}
