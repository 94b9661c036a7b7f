/*
 * Base for the panels of a widget editor. Each panel is a vertical LinearLayout with a bold title
 * taken from the layer config, followed by content that each subclass builds in addContentView.
 * The constructor stores the activity, widget config, layer config and listener before building
 * any views, because both builder methods read them.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.config.bo.WidgetConfigBO;

import app.layers.WidgetEditListener;

public abstract class BaseEditLayersView extends LinearLayout {

    public final BaseActivity activity;
    public final WidgetConfigBO config;
    public final WidgetConfigBO.EditLayersBO layerConfig;
    public final WidgetEditListener callback;

    public BaseEditLayersView(BaseActivity activity,
                              WidgetConfigBO config,
                              WidgetConfigBO.EditLayersBO layerConfig,
                              WidgetEditListener callback) {
        super(activity);
        this.activity = activity;
        this.config = config;
        this.layerConfig = layerConfig;
        this.callback = callback;
        removeAllViews();
        this.setOrientation(LinearLayout.VERTICAL);
        // The title is added before the content so it sits on top. addContentView runs inside this
        // constructor, before subclass field initializers run. So subclasses must not give initial
        // values to fields that addContentView assigns, or those values would overwrite what it
        // built.
        addTitleView();
        addContentView();
    }

    public void addTitleView() {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(layerConfig.getTitle());
        LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tLp.topMargin = (int) getResources().getDimension(R.dimen.base_dp_13);
        tvTitle.setLayoutParams(tLp);
        tvTitle.setTextColor(getResources().getColor(R.color.base_color_333333));
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvTitle);
    }

    public abstract void addContentView();
}
