/*
 * Creates one new MyWidgetListFragment per page. Each fragment is tagged with the type of the
 * PageItem at that position. The items list must be assigned before the pager asks for a count or
 * a page, and its elements must be PageItem instances or the cast fails.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravotor.wallpaper_greenmango.ui.fragment.MyWidgetListFragment;

import java.util.ArrayList;

import wallpaper.scroll.PageItem;

public class MyWidgetPagerAdapter extends FragmentStateAdapter {
    public ArrayList items;

    public MyWidgetPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        PageItem pageItem = (PageItem) this.items.get(position);
        MyWidgetListFragment myWidgetListFragment = new MyWidgetListFragment();
        myWidgetListFragment.widgetType = -1;
        // The page's type decides which widgets the created list fragment is given through
        // widgetType.
        myWidgetListFragment.widgetType = pageItem.type;
        return myWidgetListFragment;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
