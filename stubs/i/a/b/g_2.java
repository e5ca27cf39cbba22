// Stand-in for the colour picker popup's ok button handler (obfuscated i.a.b.g_2): dismisses the
// popup and hands the picker's colour to the listener.
package i.a.b;

import android.view.View;

import top.defaults.colorpicker.ColorPickerView;

public class g_2 implements View.OnClickListener {
    private final i_2 popup;
    private final i_2.b_2 listener;
    private final ColorPickerView picker;

    public g_2(i_2 popup, i_2.b_2 listener, ColorPickerView picker) {
        this.popup = popup;
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        popup.b.dismiss();
        listener.e(picker.getColor());
    }
}
