package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.util.Log;

import com.bravotor.wallpaper_greenmango.http.GetWallpaperCategoryListApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.WallpaperClassifyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the categories of one wallpaper kind (type 1 static, 0 live) and rebuilds the wallpaper
 * tab's pager: one page per category, titled in the cursor tab strip.
 */
public final class MyHttpListener implements GetWallpaperCategoryListApi.WallpaperCategoryListCallback {
    public final WallpaperFragment fragment;
    public final int type;

    public MyHttpListener(WallpaperFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onSuccess(List<GetWallpaperCategoryListApi.WallpaperCategoryDTO> categories) {
        // The answer may arrive after the fragment's view is gone.
        if (fragment.binding == null || fragment.getContext() == null) {
            return;
        }
        ArrayList<WallpaperCategory> items = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (categories != null) {
            for (GetWallpaperCategoryListApi.WallpaperCategoryDTO dto : categories) {
                items.add(new WallpaperCategory(dto.getId(), dto.getName()));
                titles.add(dto.getName());
            }
        }
        WallpaperClassifyPagerAdapter adapter = new WallpaperClassifyPagerAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
        adapter.items = items;
        adapter.type = type;
        fragment.binding.vpWidgetContent.setAdapter(adapter);
        fragment.binding.tabWidgetClassify.setViewPager(fragment.binding.vpWidgetContent, titles.toArray(new String[0]));
    }

    @Override
    public void onFailure(String errorMessage) {
        Log.d("BaseFragment", "fetchWallpaperCategoryList 接口请求失败：" + errorMessage);
    }
}
