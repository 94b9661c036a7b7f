/*
 * Relays a color from the picker into the select-color dialog, and kind picks which part receives
 * it.
 */
package app.ui;

import com.github.gzuliyujiang.colorpicker.OnColorChangedListener;
import com.bravotor.wallpaper_greenmango.ui.dialog.SelectColorDialog;

public final class ColorPickListener implements OnColorChangedListener {

    public final int kind;
    public final SelectColorDialog dialog;

    public ColorPickListener(final SelectColorDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(int color) {
        SelectColorDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                // Kind 0 only moves the brightness bar to the picked color, and every other kind
                // sets the dialog's color through updateColor.
                dialog.binding.colorBrightness.setColor(color);
                break;
            }
            default: {
                dialog.updateColor(color);
            }
        }
    }

}
