package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the bottom bar's per-page views in step with the pager, one visible view and one hidden
 * view per page.
 */
public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);
        // A repeated selection of the current page is ignored, so the views are not reset twice.
        if (this.activity.tabState == index) return;
        // Indices other than 0, 1 and 2 still update tabState but change no views.
        this.activity.tabState = index;
        // Each branch shows the selected page's view and hides its paired hidden view, and does
        // the reverse for the other two pages.
        if (index == 0) {
            this.activity.binding.secondPageView.setVisibility(View.GONE);
            this.activity.binding.secondPageHiddenView.setVisibility(View.VISIBLE);
            this.activity.binding.firstPageView.setVisibility(View.VISIBLE);
            this.activity.binding.firstPageHiddenView.setVisibility(View.GONE);
            this.activity.binding.thirdPageView.setVisibility(View.GONE);
            this.activity.binding.thirdPageHiddenView.setVisibility(View.VISIBLE);
            this.activity.scheduleBottomBarHide();
        } else if (index == 1) {
            MainActivity activity = this.activity;
            activity.binding.secondPageView.setVisibility(View.VISIBLE);
            activity.binding.secondPageHiddenView.setVisibility(View.GONE);
            activity.binding.firstPageView.setVisibility(View.GONE);
            activity.binding.firstPageHiddenView.setVisibility(View.VISIBLE);
            activity.binding.thirdPageView.setVisibility(View.GONE);
            activity.binding.thirdPageHiddenView.setVisibility(View.VISIBLE);
            activity.scheduleBottomBarHide();
        } else if (index == 2) {
            MainActivity activity = this.activity;
            activity.binding.secondPageView.setVisibility(View.GONE);
            activity.binding.secondPageHiddenView.setVisibility(View.VISIBLE);
            activity.binding.firstPageView.setVisibility(View.GONE);
            activity.binding.firstPageHiddenView.setVisibility(View.VISIBLE);
            activity.binding.thirdPageView.setVisibility(View.VISIBLE);
            activity.binding.thirdPageHiddenView.setVisibility(View.GONE);
            // Only the third page hides the animated view.
            activity.binding.animatedView.setVisibility(View.GONE);
            activity.scheduleBottomBarHide();
        }
    }
}
