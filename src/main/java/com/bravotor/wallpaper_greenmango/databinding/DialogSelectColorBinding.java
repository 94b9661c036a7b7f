/*
 * Binds a dialog layout's views under a LinearLayout root: a BrightnessGradientView and a
 * ColorGradientView from the colorpicker library, five EditTexts, an ImageView and a TextView.
 * Each is stored once in a final field by the constructor. Nothing here reads the text fields or
 * the pickers, or ties them to each other.
 */
package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;

/** View binding of layout dialog_select_color; SelectColorDialog looks the views up and builds it. */
public final class DialogSelectColorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BrightnessGradientView colorBrightness;
    @NonNull
    public final ColorGradientView colorGradient;
    @NonNull
    public final EditText etInputA;
    @NonNull
    public final EditText etInputB;
    @NonNull
    public final EditText etInputColorHex;
    @NonNull
    public final EditText etInputG;
    @NonNull
    public final EditText etInputR;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;

    /**
     * The five EditTexts must come in the declared sequence etInputA, etInputB, etInputColorHex,
     * etInputG, etInputR, which is alphabetical. Any other order of these same-typed arguments
     * compiles but ties the fields to the wrong inputs.
     */
    public DialogSelectColorBinding(@NonNull LinearLayout rootView, @NonNull BrightnessGradientView colorBrightness,
            @NonNull ColorGradientView colorGradient, @NonNull EditText etInputA, @NonNull EditText etInputB,
            @NonNull EditText etInputColorHex, @NonNull EditText etInputG, @NonNull EditText etInputR,
            @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.colorBrightness = colorBrightness;
        this.colorGradient = colorGradient;
        this.etInputA = etInputA;
        this.etInputB = etInputB;
        this.etInputColorHex = etInputColorHex;
        this.etInputG = etInputG;
        this.etInputR = etInputR;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    /**
     * The root is typed LinearLayout here, so callers get it without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
