/*
 * Supplies one page per entry of items to a ViewPager2. Each page is a new
 * WallpaperCategoryItemFragment that gets the adapter's type and the id of that position's
 * category. Both items and type must be set before the pager asks for pages.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperCategory;
import com.bravotor.wallpaper_greenmango.ui.fragment.WallpaperCategoryItemFragment;

import java.util.ArrayList;

public class WallpaperClassifyPagerAdapter extends FragmentStateAdapter {

    /**
     * createFragment casts each element to WallpaperCategory, and getItemCount reads its size, so
     * the list must be non-null once the adapter is attached.
     */
    public ArrayList items;
    public int type;

    public WallpaperClassifyPagerAdapter(FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        WallpaperCategory bean = (WallpaperCategory) items.get(position);
        WallpaperCategoryItemFragment fragment = new WallpaperCategoryItemFragment();
        fragment.categoryId = -1L;
        fragment.page = 0;
        // The fragment starts at page 0 with a page size of 18 and is not loading. Only parentType
        // and categoryId come from this adapter.
        fragment.pageSize = 18;
        fragment.parentType = 0;
        fragment.loading = false;
        fragment.parentType = type;
        fragment.categoryId = bean.id;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
