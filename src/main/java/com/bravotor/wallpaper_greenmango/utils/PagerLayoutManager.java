package com.bravotor.wallpaper_greenmango.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical full-screen pager layout for the wallpaper scroll screen. scrollDelta keeps the last
 * scroll step (positive when moving to the next page), which PagerAttachListener reads.
 */
public final class PagerLayoutManager extends LinearLayoutManager {
    public int scrollDelta;

    public PagerLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnChildAttachStateChangeListener(new PagerAttachListener(this));
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
