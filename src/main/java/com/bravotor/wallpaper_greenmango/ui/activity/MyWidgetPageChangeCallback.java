/*
 * On each page change in MyWidgetActivity's widget pager, clears the selected ids, resets the
 * check-all icon and asks the fragment now on screen to reload its widgets.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;

public final class MyWidgetPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MyWidgetActivity activity;

    public MyWidgetPageChangeCallback(MyWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int index) {
        super.onPageSelected(index);
        MyWidgetActivity activity = this.activity;
        activity.selectedIds.clear();
        activity.binding.ivCheckAll.setImageResource(R.drawable.icon_un_check_all);
        // The fragment is found by "f" plus the current item, e.g. "f2" for page 2, the tag form
        // ViewPager2's FragmentStateAdapter gives fragments under default item ids; if that
        // fragment does not exist yet, nothing is reloaded.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + activity.binding.vpWidgetContent.getCurrentItem());
        if (fragment != null) {
            MyWidgetListFragment widgetListFragment = (MyWidgetListFragment) fragment;
            widgetListFragment.loadWidgets();
        }
    }
}
