// Stand-in for the colour picker library's ColorObserver: told each colour the picker chooses.
package top.defaults.colorpicker;

public interface ColorObserver {
    void onColor(int color);
}
