/*
 * Keeps MainActivity's bottom tab icons in step with the ViewPager2 page: the selected page shows
 * the large icon for its own tab and small icons for the other two, then the activity is asked to
 * schedule hiding the bottom bar. The activity's tabState records the last handled page, so
 * repeated callbacks for the same page do nothing.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class MainPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public MainPageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);
        // Returns early when the page equals tabState, e.g. page 1 reported twice changes no views
        // the second time; tabState is set before the icons so it always holds the last handled
        // index.
        if (this.activity.tabState == index) return;
        this.activity.tabState = index;
        // An index other than 0, 1 or 2 still updates tabState but changes no icons and schedules
        // nothing.
        if (index == 0) {
            this.activity.binding.ivTabWallpaper.setVisibility(View.GONE);
            this.activity.binding.ivTabWallpaperSmall.setVisibility(View.VISIBLE);
            this.activity.binding.ivTabWidget.setVisibility(View.VISIBLE);
            this.activity.binding.ivTabWidgetSmall.setVisibility(View.GONE);
            this.activity.binding.ivTabMine.setVisibility(View.GONE);
            this.activity.binding.ivTabMineSmall.setVisibility(View.VISIBLE);
            this.activity.scheduleBottomBarHide();
        } else if (index == 1) {
            MainActivity activity = this.activity;
            activity.binding.ivTabWallpaper.setVisibility(View.VISIBLE);
            activity.binding.ivTabWallpaperSmall.setVisibility(View.GONE);
            activity.binding.ivTabWidget.setVisibility(View.GONE);
            activity.binding.ivTabWidgetSmall.setVisibility(View.VISIBLE);
            activity.binding.ivTabMine.setVisibility(View.GONE);
            activity.binding.ivTabMineSmall.setVisibility(View.VISIBLE);
            activity.scheduleBottomBarHide();
        } else if (index == 2) {
            MainActivity activity = this.activity;
            activity.binding.ivTabWallpaper.setVisibility(View.GONE);
            activity.binding.ivTabWallpaperSmall.setVisibility(View.VISIBLE);
            activity.binding.ivTabWidget.setVisibility(View.GONE);
            activity.binding.ivTabWidgetSmall.setVisibility(View.VISIBLE);
            activity.binding.ivTabMine.setVisibility(View.VISIBLE);
            activity.binding.ivTabMineSmall.setVisibility(View.GONE);
            // Only page 2 hides the free-ad banner; pages 0 and 1 leave its visibility as it was.
            activity.binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
            activity.scheduleBottomBarHide();
        }
    }
}
