// Stand-in for the FlycoTabLayout library's SegmentTabLayout (com.flyco.tablayout): the selected tab and the
// listener that the app's merged tab click handler reads; the tab views come from the layout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {

    /** Index of the selected tab. */
    public int mCurrentTab;
    public OnTabSelectListener mListener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the tab as selected; the listener is told only about taps. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentTab);
        }
    }
}
