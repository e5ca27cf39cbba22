// Stand-in for the colour picker library's ColorPickerPopup: its settings taken from the Builder,
// and the PopupWindow the caller fills with the picker layout; the cancel and ok button handlers
// and the live preview are the listeners the caller attaches.
package top.defaults.colorpicker;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ColorPickerPopup {
    public final Context context;
    /**
     * Null until the caller sets it, and the cancel and ok listeners call dismiss() on it, so it
     * must be set before either is clicked; the library's popup creates its own window when shown.
     */
    public PopupWindow popupWindow;
    public final int initialColor;
    public final boolean enableBrightness;
    public final String okTitle, cancelTitle;
    public final boolean showIndicator, showValue;

    private ColorPickerPopup(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        enableBrightness = builder.enableBrightness;
        okTitle = builder.okTitle;
        cancelTitle = builder.cancelTitle;
        showIndicator = builder.showIndicator;
        showValue = builder.showValue;
    }

    /** The colour as #AARRGGBB. */
    public String colorHex(int color) {
        return String.format("#%08X", color);
    }

    /**
     * Plain public fields here, and any field left unset stays 0, false or null; the library's
     * Builder sets these through chained methods such as initialColor(int).
     */
    public static class Builder {
        public final Context context;
        public int initialColor;
        public boolean enableBrightness;
        public String okTitle, cancelTitle;
        public boolean showIndicator, showValue;

        public Builder(Context context) {
            this.context = context;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    /** Told onColorPicked(colour) when the user confirms a colour; live colour changes are ignored. */
    public interface ColorPickerObserver extends ColorObserver {
        void onColorPicked(int color);

        @Override
        default void onColor(int color) {
        }
    }

    /** The cancel button: dismisses the popup. */
    public static class CancelClickListener implements View.OnClickListener {
        private final ColorPickerPopup popup;

        public CancelClickListener(ColorPickerPopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View view) {
            popup.popupWindow.dismiss();
        }
    }

    /** The ok button: dismisses the popup and hands the picker's colour to the observer. */
    public static class OkClickListener implements View.OnClickListener {
        private final ColorPickerPopup popup;
        private final ColorPickerObserver observer;
        private final ColorPickerView picker;

        public OkClickListener(ColorPickerPopup popup, ColorPickerObserver observer, ColorPickerView picker) {
            this.popup = popup;
            this.observer = observer;
            this.picker = picker;
        }

        @Override
        public void onClick(View view) {
            popup.popupWindow.dismiss();
            observer.onColorPicked(picker.getColor());
        }
    }

    /** The live preview: shows each colour in the indicator and as hex text, when the popup shows them. */
    public static class PreviewObserver implements ColorObserver {
        private final ColorPickerPopup popup;
        private final View indicator;
        private final TextView hex;

        public PreviewObserver(ColorPickerPopup popup, View indicator, TextView hex) {
            this.popup = popup;
            this.indicator = indicator;
            this.hex = hex;
        }

        @Override
        public void onColor(int color) {
            if (popup.showIndicator) indicator.setBackgroundColor(color);
            if (popup.showValue) hex.setText(popup.colorHex(color));
        }
    }
}
