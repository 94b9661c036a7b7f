/*
 * Turns text typed into the select-color dialog into a color for dialog.updateColor, and kind
 * picks the source. Kind 0 reads the edited text as a hex ARGB code, while any other kind rebuilds
 * the color from the dialog's A, R, G and B fields. Bad input is swallowed, so the dialog keeps
 * its last color.
 */
package app.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.bravotor.wallpaper_greenmango.databinding.DialogSelectColorBinding;
import com.bravotor.wallpaper_greenmango.ui.dialog.SelectColorDialog;

public final class ColorInputWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable editable) {
        SelectColorDialog dialog = this.dialog;
        switch (kind) {
            case 0: {
                try {
                    String argbCode = editable.toString();
                    // Shorter text is skipped, so partial typing is not applied: FF336699 becomes
                    // #FF336699, and longer text fails to parse and is ignored.
                    if (argbCode.length() >= 8) {
                        int color = Color.parseColor("#" + argbCode);
                        dialog.updateColor(color);
                    }
                } catch (Exception ignored) {}
                break;
            }
            default: {
                try {
                    // All four fields are reread, not just the edited one, so an empty or
                    // non-numeric field throws and nothing updates.
                    DialogSelectColorBinding binding = (DialogSelectColorBinding) dialog.binding;
                    dialog.updateColor(Color.argb(
                            Integer.parseInt(binding.etInputA.getText().toString()),
                            Integer.parseInt(binding.etInputR.getText().toString()),
                            Integer.parseInt(binding.etInputG.getText().toString()),
                            Integer.parseInt(binding.etInputB.getText().toString())
                    ));
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    public final int kind;
    public final SelectColorDialog dialog;

    public ColorInputWatcher(final SelectColorDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

}
