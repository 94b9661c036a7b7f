package com.bravotor.lib_base.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.wallpaper_greenmango.ui.activity.MultiTargetClickListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 带游标的横向滑动标签栏。标签是一行文字，选中的标签加粗、变深色，下方画一条圆角游标；标签多于一屏时可横向滑动，
 * 选中的标签会滚动到可见处。可以绑定 ViewPager2（setViewPager），也可以只通过 addTab 使用。
 * 点击标签由 MultiTargetClickListener（类型 10）处理。
 */
public class CursorSlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#111827");
    private static final int COLOR_UNSELECTED = Color.parseColor("#6B7280");
    private static final int COLOR_CURSOR = Color.parseColor("#0285FF");

    /** One TextView per tab, in tab order. */
    public final LinearLayout tabsContainer;
    /** The pager the tabs turn, or null when the tabs are used on their own. */
    public ViewPager2 viewPager;
    /** When true a tap jumps to the page without smooth scrolling. */
    public boolean snapOnTabClick;
    public OnTabSelectListener tabSelectListener;
    public int currentTab;

    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cursorRect = new RectF();
    private final float cursorWidth;
    private final float cursorHeight;
    private final int tabPadding;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public CursorSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CursorSlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CursorSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        cursorWidth = dp(16);
        cursorHeight = dp(3);
        tabPadding = (int) dp(12);
        cursorPaint.setColor(COLOR_CURSOR);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /** Appends a tab with the given title. */
    public void addTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new MultiTargetClickListener(this, 10));
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        updateTabStyles();
    }

    /** Replaces the tabs by one per title and keeps them in step with the pager's pages. */
    public void setViewPager(@NonNull ViewPager2 pager, String[] titles) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = pager;
        tabsContainer.removeAllViews();
        for (String title : titles) {
            addTab(title);
        }
        pager.registerOnPageChangeCallback(pageChangeCallback);
        setCurrentTab(pager.getCurrentItem());
    }

    /** Marks a tab as the current one (and turns the pager to it) without telling the listener. */
    public void setCurrentTab(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        currentTab = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, !snapOnTabClick);
        }
        updateTabStyles();
        scrollToCurrentTab();
    }

    /** Marks a tab as the current one and, when notify is true, tells the listener. */
    public void selectTab(int position, boolean notify) {
        setCurrentTab(position);
        if (notify && tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                boolean selected = i == currentTab;
                tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Centres the tab where the row can scroll that far.
        int target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollToCurrentTab();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom() - dp(2);
        cursorRect.set(centerX - cursorWidth / 2, bottom - cursorHeight, centerX + cursorWidth / 2, bottom);
        canvas.drawRoundRect(cursorRect, cursorHeight / 2, cursorHeight / 2, cursorPaint);
    }
}
