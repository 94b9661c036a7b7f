/*
 * Extends PagerSnapHelper for vertical layout managers with start or top gravity. findSnapView
 * picks the child whose decorated top is nearest the padded top of the list, and
 * calculateDistanceToFinalSnap returns the vertical offset still needed to bring it there. Every
 * other case falls back to the superclass. Both methods share one cached OrientationHelper.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps the wallpaper pager one page per fling. With Gravity.START (or TOP) a page settles with its
 * top edge at the top of the list; any other gravity centres it as PagerSnapHelper does.
 */
public final class ScrollPageHelper extends PagerSnapHelper {
    public final int gravity;
    private OrientationHelper verticalHelper;

    public ScrollPageHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean snapToStart() {
        return gravity == Gravity.START || gravity == Gravity.TOP;
    }

    /**
     * The helper is rebuilt only when a different layout manager is passed in, so its measurements
     * never come from a stale manager.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // A horizontal manager, or any gravity other than start or top, keeps PagerSnapHelper's
        // centring behaviour.
        if (!snapToStart() || !layoutManager.canScrollVertically()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper h = helper(layoutManager);
        // For example, a target top at 300 px with 0 padding gives {0, 300}, so the list scrolls
        // 300 px down to align the tops; a negative value scrolls up.
        return new int[]{0, h.getDecoratedStart(targetView) - h.getStartAfterPadding()};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!snapToStart() || !layoutManager.canScrollVertically()) {
            return super.findSnapView(layoutManager);
        }
        OrientationHelper h = helper(layoutManager);
        View closest = null;
        // Returns null when there are no children. On a tie the earlier child in layout order
        // wins, because only a strictly smaller distance replaces it.
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(h.getDecoratedStart(child) - h.getStartAfterPadding());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }
}
