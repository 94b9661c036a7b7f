/*
 * Wraps one scrollable child inside a ViewPager2 and decides, per gesture, whether the pager may
 * take it. On ACTION_DOWN it asks ancestors not to intercept. Once a move passes the touch slop, a
 * gesture across the pager's direction releases them. A gesture along the pager's direction keeps
 * them blocked only while the child can still scroll that way. It never intercepts itself beyond
 * FrameLayout's default.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    /**
     * Touch position at ACTION_DOWN, used to measure later moves.
     */
    public float startX;
    public float startY;

    /**
     * Minimum movement in pixels before a gesture is judged.
     */
    public final int touchSlop;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * Walks up the parents to the nearest ViewPager2, returning null if there is none.
     */
    private ViewPager2 getParentViewPager() {
        ViewParent v = getParent();
        while (!(v instanceof ViewPager2 || v == null)) {
            v = v.getParent();
        }

        return (ViewPager2) v;
    }

    /**
     * Orientation 0 is horizontal and 1 is vertical, the ViewPager2 values; anything else throws.
     * The sign is flipped, so delta 30 (finger moving right or down) asks whether the child can
     * scroll in direction -1. A delta of 0 gives direction 0.
     */
    public final boolean canScroll(int orientation, float delta) {
        int direction = (int) -Math.signum(delta);
        switch (orientation) {
            case 0: {
                return getChild() != null && getChild().canScrollHorizontally(direction);
            }
            case 1: {
                return getChild() != null && getChild().canScrollVertically(direction);
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    private void handleInterceptTouchEvent(final MotionEvent ev) {
        final ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager == null) {
            return;
        }
        final int orientation = parentViewPager.getOrientation();
        // Early return if child can't scroll in same direction as parent
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            // The request goes from the direct parent up through the ancestors, so it reaches the
            // pager.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            final float dx = ev.getX() - startX;
            final float dy = ev.getY() - startY;
            final boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // Halve the movement along the pager's own direction
            final float scaledX = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1f);
            final float scaledY = Math.abs(dy) * (isVpHorizontal ? 1f : 0.5f);

            if (scaledX > touchSlop || scaledY > touchSlop) {
                if (isVpHorizontal == (scaledY > scaledX)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canScroll(orientation, isVpHorizontal ? dx : dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        // Only adjusts the parents' intercept flag; the intercept decision itself is
        // FrameLayout's.
        return super.onInterceptTouchEvent(ev);
    }
}
