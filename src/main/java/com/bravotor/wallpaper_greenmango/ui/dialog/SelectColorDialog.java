/*
 * Shows a bottom-anchored colour picker in which the gradient view, the brightness view, an
 * eight-digit hex field and four decimal component fields all mirror one ARGB int. initView
 * attaches listeners to every control and then seeds them all through updateColor with the colour
 * passed to the constructor. updateColor pushes one colour into every control, and the shared
 * updating flag guards it. Tapping the close icon writes the brightness view's current colour into
 * the EditLayersColorView reached through the listener, then dismisses the dialog.
 */
package com.bravotor.wallpaper_greenmango.ui.dialog;

import app.layers.WidgetEditListener;
import app.layers.RangeInputFilter;
import app.layers.RegexInputFilter;
import app.ui.ColorInputWatcher;
import app.ui.ColorPickListener;

import android.app.Activity;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.hutool.core.bean.c;

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;
import com.bravotor.wallpaper_greenmango.databinding.DialogSelectColorBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetEditCallback;
import com.bravotor.wallpaper_greenmango.ui.component.BaseEditLayersView;
import com.bravotor.wallpaper_greenmango.ui.component.EditLayersColorView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectColorDialog extends BaseDialog<DialogSelectColorBinding> {

    /**
     * May be null; when it is, closing the dialog drops the picked colour and only dismisses.
     */
    public final c listener;
    public static final int DEFAULT_INDEX;
    /**
     * The starting colour, read once by initView; it is final, so the current pick lives only in
     * the views.
     */
    public final int color;
    /**
     * One watcher instance is shared by the A, R, G and B fields; the hex field gets its own
     * watcher, built with 0 instead of 1.
     */
    public final ColorInputWatcher inputWatcher = new ColorInputWatcher(this, 1);
    /**
     * Set while updateColor is writing into the controls, so nested calls made during that write
     * return at once.
     */
    public final AtomicBoolean updating = new AtomicBoolean(false);

    static {
        DEFAULT_INDEX = 0;
    }

    public SelectColorDialog(Activity context, int color, c listener) {
        super(context);
        this.color = color;
        this.listener = listener;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // below.
        View view = inflater.inflate(R.layout.dialog_select_color, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = R.id.colorBrightness;
        BrightnessGradientView colorBrightness = (BrightnessGradientView) ViewBindings.findChildViewById(view, id);
        if (colorBrightness != null) {
            id = R.id.colorGradient;
            ColorGradientView colorGradient = (ColorGradientView) ViewBindings.findChildViewById(view, id);
            if (colorGradient != null) {
                id = R.id.etInputA;
                EditText etInputA = (EditText) ViewBindings.findChildViewById(view, id);
                if (etInputA != null) {
                    id = R.id.etInputB;
                    EditText etInputB = (EditText) ViewBindings.findChildViewById(view, id);
                    if (etInputB != null) {
                        id = R.id.etInputColorHex;
                        EditText etInputColorHex = (EditText) ViewBindings.findChildViewById(view, id);
                        if (etInputColorHex != null) {
                            id = R.id.etInputG;
                            EditText etInputG = (EditText) ViewBindings.findChildViewById(view, id);
                            if (etInputG != null) {
                                id = R.id.etInputR;
                                EditText etInputR = (EditText) ViewBindings.findChildViewById(view, id);
                                if (etInputR != null) {
                                    id = R.id.ivClose;
                                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivClose != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null) {
                                            return new DialogSelectColorBinding((LinearLayout) view, colorBrightness,
                                                    colorGradient, etInputA, etInputB, etInputColorHex, etInputG,
                                                    etInputR, ivClose, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, so the message
        // names the first missing view, e.g. a missing etInputG ends the message with etInputG's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void initView() {
        DialogSelectColorBinding binding = this.binding;
        // Both picker views report changes to this dialog through ColorPickListener, distinguished
        // by the 0 and 1 arguments.
        binding.colorGradient.setOnColorChangedListener(new ColorPickListener(this, 0));
        binding.colorBrightness.setOnColorChangedListener(new ColorPickListener(this, 1));
        RegexInputFilter hexFilter = new RegexInputFilter();
        // Accepts up to eight hex digits in either case, so "ff00aa" or "80FF4000" can be typed
        // but a '#' or a ninth digit is rejected; the empty string also matches, so the field can
        // be cleared.
        hexFilter.pattern = "^[0-9A-Fa-f]{0,8}$";
        binding.etInputColorHex.setFilters(new InputFilter[]{hexFilter});
        // 为每个输入框应用专门的过滤器
        binding.etInputA.setFilters(new InputFilter[]{new RangeInputFilter()});
        binding.etInputR.setFilters(new InputFilter[]{new RangeInputFilter()});
        binding.etInputG.setFilters(new InputFilter[]{new RangeInputFilter()});
        binding.etInputB.setFilters(new InputFilter[]{new RangeInputFilter()});
        // The four component fields share inputWatcher, so the same instance handles an edit to
        // any of them.
        binding.etInputA.addTextChangedListener(inputWatcher);
        binding.etInputR.addTextChangedListener(inputWatcher);
        binding.etInputG.addTextChangedListener(inputWatcher);
        binding.etInputB.addTextChangedListener(inputWatcher);
        binding.etInputColorHex.addTextChangedListener(new ColorInputWatcher(this, 0));
        setOnClickListeners(binding.ivClose);
        // Seeds every control from the constructor colour after the watchers are attached, so the
        // text set here reaches them while the updating flag blocks any nested updateColor call.
        updateColor(color);
    }

    // 公共更新方法
    public final void updateColor(int color) {
        // A call made while an earlier one is still writing returns at once; setText fires the
        // fields' TextWatchers synchronously, so this check cuts off re-entry from them. Each
        // control below is written only when it differs, so unchanged fields keep their cursor and
        // raise no text change.
        if (updating.get()) return;
        updating.set(true);

        binding.tvTitle.setTextColor(color);

        // 从颜色值提取各分量
        final String argb = String.format("%08X", color);
        // Worked example: 0x80FF4000 gives hex "80FF4000" and the components 128, 255, 64 and 0.
        // The & 0xff mask drops the sign bits that >> copies, so an opaque colour such as
        // 0xFF102030, which is negative as an int, still yields alpha 255, and %08X prints it as
        // "FF102030".
        final String alpha = String.valueOf(color >> 24 & 0xff);
        final String red = String.valueOf(color >> 16 & 0xff);
        final String green = String.valueOf(color >> 8 & 0xff);
        final String blue = String.valueOf(color & 0xff);

        // 颜色值变化时才更新取色控件
        if (binding.colorGradient.getSelectedColor() != color) {
            // Skipping equal colours leaves a picker untouched when it already shows this value,
            // for example when that picker is the source of this update.
            binding.colorGradient.setColor(color);
        }
        if (binding.colorBrightness.getSelectedColor() != color) {
            binding.colorBrightness.setColor(color);
        }

        // 字符串内容变化时才更新输入框
        if (!argb.equals(binding.etInputColorHex.getText().toString())) {
            // Hex is compared as text, so a field holding the lowercase "80ff4000" differs from
            // "80FF4000" and is rewritten in uppercase.
            binding.etInputColorHex.setText(argb);
        }
        if (!Objects.equals(alpha, binding.etInputA.getText().toString())) {
            // Components are compared as decimal text, so "064" counts as different from "64" and
            // is rewritten without the leading zero.
            binding.etInputA.setText(alpha);
        }
        if (!Objects.equals(red, binding.etInputR.getText().toString())) {
            binding.etInputR.setText(red);
        }
        if (!Objects.equals(green, binding.etInputG.getText().toString())) {
            binding.etInputG.setText(green);
        }
        if (!Objects.equals(blue, binding.etInputB.getText().toString())) {
            binding.etInputB.setText(blue);
        }

        // Released last, after every control has been written, so watcher callbacks from all of
        // the writes above fall inside the guarded window.
        updating.set(false);
    }

    @Override
    public final void onSingleClick(View view) {
        final DialogSelectColorBinding binding = this.binding;
        if (view == binding.ivClose) {
            if (listener != null) {
                // The saved colour comes from the brightness view, not from the text fields.
                int selectedColor = binding.colorBrightness.getSelectedColor();
                // The listener's b field is cast to EditLayersColorView, and that view's layer
                // config and callback are then used directly.
                BaseEditLayersView layersView = (EditLayersColorView) listener.b;
                WidgetConfigBO.EditLayersBO layersConfig = layersView.layerConfig;
                // Stored as '#' plus eight uppercase hex digits, e.g. 0x80FF4000 becomes
                // "#80FF4000", as the only entry of the content array.
                layersConfig.setContent(new String[]{String.format("#%08X", selectedColor)});
                WidgetEditListener callback = layersView.callback;
                // With no callback the layer config is still updated, but no setColors call is
                // made.
                if (callback != null) {
                    ((WidgetEditCallback) callback).setColors(layersConfig.getLayers(),
                            new int[]{selectedColor});
                }
            }
            // Dismisses whether or not a listener was supplied.
            dismiss();
        }
    }

}
