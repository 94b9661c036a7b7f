/*
 * Child attach and detach listener for a RecyclerView that keeps the PagerLayoutManager it is
 * given and reads the sign of its scrollDelta when a child detaches; neither callback changes any
 * state.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * PagerLayoutManager 的子View挂载状态监听
 */
public final class PagerAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerLayoutManager layoutManager;

    public PagerAttachListener(PagerLayoutManager playVideoOnPageChangeListener) {
        this.layoutManager = playVideoOnPageChangeListener;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // 不做处理
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // 按滑动方向区分，目前两种情况都不做处理
        if (layoutManager.scrollDelta >= 0) {
        } else {
        }
    }

}
