/*
 * A RecyclerView layout manager that stacks every adapter item vertically at its measured size and
 * scrolls them by a pixel offset. Each layout pass scraps all views and lays out every item from
 * scrollOffset, so off-screen items are bound and placed too. scrollVerticallyBy clamps the offset
 * between the top and the point where the last item's bottom meets the view's bottom.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MyWaterfallLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Pixels scrolled from the top: 0 at the top and growing as content moves up.
     */
    public int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter removes all views and the scrap cache.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            recycler.clear();
            return;
        }
        // Pre-layout with no children has nothing to record, so it is skipped.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() > 0 ) {
            // Items are stacked top to bottom at their measured size, moved up by the scroll so
            // far.
            int top = -scrollOffset;
            for (int i = 0; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedMeasuredWidth(child);
                int height = getDecoratedMeasuredHeight(child);
                // Each item is placed at the left edge with its own measured width.
                layoutDecorated(child, 0, top, width, top + height);
                top += height;
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //界限检测 滑动越界 判断
        // The offset stays between 0 (maxScroll, the top) and minScroll, where the last item's
        // bottom meets the view's bottom.
        int maxScroll = 0;
        // Example: the last bottom is at 1500 with offset 200 and height 1000, so the content is
        // 1700 high and the offset may reach 700. Content shorter than the view gives 0.
        int minScroll = getChildCount() == 0 ? 0 : Math.max(0,
                getDecoratedBottom(getChildAt(getChildCount() - 1)) + scrollOffset - getHeight());
        if (scrollOffset + dy < maxScroll) {
            dy = maxScroll - scrollOffset;
        } else if (scrollOffset + dy > minScroll) {
            dy = minScroll - scrollOffset;
        }
        offsetChildrenVertical(-dy);
        scrollOffset += dy;
        // Returns only the distance actually scrolled, so RecyclerView can tell when an edge has
        // been reached.
        return dy;
    }
}
