package com.bravotor.wallpaper_greenmango.ui.fragment;

import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;

import app.ads.ListCallback;

/**
 * Runs once the feed ads for one page of a category grid are loaded (an empty list when no ad may
 * be shown): requests that page of the category, static wallpapers for parentType 1 and live ones
 * (converted to WallpaperDataDTO by ListItemConsumer) for parentType 0, and hands rows and ads to
 * WallpaperListCallback.
 */
public final class FetchWallpaperCallback implements ListCallback {
    public final WallpaperCategoryItemFragment fragment;
    public final int page;

    public FetchWallpaperCallback(WallpaperCategoryItemFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onItemsLoaded(List items) {
        List ads = items != null ? items : new ArrayList();
        WallpaperListCallback callback = new WallpaperListCallback(fragment, page, ads);
        if (fragment.parentType == 0) {
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(fragment.categoryId, page, fragment.pageSize,
                    new GetLiveWallpaperListApi.LiveWallpaperCategoryCallback() {
                        @Override
                        public void onSuccess(List<GetLiveWallpaperListApi.LiveWallpaperDataDTO> list, Integer total) {
                            ArrayList<GetWallpaperListApi.WallpaperDataDTO> converted = new ArrayList<>();
                            if (list != null) {
                                list.forEach(new ListItemConsumer(0, converted));
                            }
                            callback.onSuccess(converted, total);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            callback.onFailure(errorMessage);
                        }
                    });
        } else {
            GetWallpaperListApi.fetchWallpaperCategoryList(fragment.categoryId, page, fragment.pageSize, callback);
        }
    }
}
