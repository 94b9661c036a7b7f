// Stand-in for the FlycoTabLayout library's SlidingTabLayout (com.flyco.tablayout): the tab row, the
// pager it turns and the listener that the app's merged tab click handler reads.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    /** Holds one view per tab, in page order. */
    public final LinearLayout mTabsContainer;
    public ViewPager mViewPager;
    /** When true a tap jumps to the page without smooth scrolling. */
    public boolean mSnapOnTabClick;
    public OnTabSelectListener mListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);
    }
}
