/*
 * Keeps a row of child views as tabs where only the child at currentTab is marked selected;
 * setCurrentTab sets both the stored index and each child's selected state.
 */
package com.bravotor.lib_base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 渐变标签栏：每个子 View 是一个标签（tag 为其序号），当前标签处于选中状态。点击由
 * MultiTargetClickListener 处理。
 */
public class GradientCommonTabLayout extends LinearLayout {

    /**
     * Last position given to setCurrentTab, 0 before any call.
     */
    public int currentTab;
    public OnTabSelectListener tabSelectListener;

    public GradientCommonTabLayout(Context context) {
        super(context);
    }

    public GradientCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the tab at position; the others are shown unselected. */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A position outside 0 to childCount-1, such as -1, leaves every child unselected.
            child.setSelected(i == position);
        }
    }
}
