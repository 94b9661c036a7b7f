/*
 * Builds the opacity editor: a seek bar from 0 to 100 beside a percent label, both in a horizontal
 * box under the title. A LayerAlphaListener receives this view and the label and handles changes.
 * The starting value comes from the layer config's first content entry and falls back to 100.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;

import app.layers.LayerAlphaListener;
import app.layers.WidgetEditListener;

public class EditLayersAlphaView extends BaseEditLayersView {

    public EditLayersAlphaView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, WidgetEditListener callback) {
        super(activity, config, layerConfig, callback);
    }

    @Override
    public final void addContentView() {
        LinearLayout llBox = new LinearLayout(this.getContext());
        llBox.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lLp.topMargin = (int) getResources().getDimension(R.dimen.base_dp_9);
        llBox.setLayoutParams(lLp);
        addView(llBox);

        AppCompatSeekBar seekBar = new AppCompatSeekBar(this.getContext());
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
        seekBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFF6939A")));
        seekBar.setThumbTintList(ColorStateList.valueOf(Color.parseColor("#FFF6939A")));
        seekBar.setMax(100);
        // The 7dp side padding is converted to pixels with rounding. At density 3.0 that is 7 * 3
        // + 0.5 = 21.5, cast to 21. Top and bottom padding reuse this view's own padding.
        seekBar.setPadding((int) (7 * this.getContext().getResources().getDisplayMetrics().density + 0.5f), this.getPaddingTop(),
                (int) (7 * this.getContext().getResources().getDisplayMetrics().density + 0.5f), this.getPaddingBottom());
        // Zero width with weight 1 lets the seek bar take all the width the label leaves free.
        LinearLayout.LayoutParams seekLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        seekLp.weight = 1;
        seekLp.gravity = Gravity.CENTER_VERTICAL;
        seekBar.setLayoutParams(seekLp);
        llBox.addView(seekBar);

        TextView tvProgress = new TextView(this.getContext());
        tvProgress.setText("100%");
        // A minimum of 2 ems gives the label a floor on its width as the number changes.
        tvProgress.setMinEms(2);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tvLp.leftMargin = (int) getResources().getDimension(R.dimen.base_dp_7);
        tvProgress.setLayoutParams(tvLp);
        tvProgress.setGravity(Gravity.RIGHT);
        tvProgress.setTextColor(Color.parseColor("#3D3D3D"));
        tvProgress.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        llBox.addView(tvProgress);

        // The listener is attached before the initial setProgress. The starting value therefore
        // reaches it whenever it differs from the seek bar's default of 0.
        seekBar.setOnSeekBarChangeListener(new LayerAlphaListener(this, tvProgress));

        try {
            // A null or empty content array, or text that is not an integer, throws and lands in
            // the fallback of 100. Values above the max are clamped by the seek bar, so "150"
            // shows as 100.
            seekBar.setProgress(Integer.parseInt(layerConfig.getContent()[0]));
        } catch (Exception ignore) {
            seekBar.setProgress(100);
        }
    }
}
