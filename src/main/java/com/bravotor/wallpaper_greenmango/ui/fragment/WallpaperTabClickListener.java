package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.graphics.Typeface;
import android.view.View;

import com.bravotor.wallpaper_greenmango.http.GetWallpaperCategoryListApi;

/**
 * The two top tabs of the wallpaper tab: index 0 (topCategoryText1) shows the static wallpaper
 * categories (type 1), index 1 (topCategoryText2) the live ones (type 0). A tap marks its tab
 * selected (image shown, text bold) and loads that kind's categories.
 */
public final class WallpaperTabClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;
    public final int index;

    public WallpaperTabClickListener(WallpaperFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        boolean first = index == 0;
        fragment.binding.topCategoryImg1.setVisibility(first ? View.VISIBLE : View.GONE);
        fragment.binding.topCategoryImg2.setVisibility(first ? View.GONE : View.VISIBLE);
        fragment.binding.topCategoryText1.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        fragment.binding.topCategoryText2.setTypeface(first ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        int type = first ? 1 : 0;
        GetWallpaperCategoryListApi.fetchWallpaperCategoryList(type, new MyHttpListener(fragment, type));
    }
}
