package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one loaded page of wallpapers. It mixes feed ads in at every tenth position and updates
 * the load-more state.
 */
public final class WallpaperListCallback implements GetWallpaperListApi.WallpaperCategoryCallback {
    public final WallpaperCategoryItemFragment fragment;

    public final int page;
    public final List adList;

    public WallpaperListCallback(WallpaperCategoryItemFragment fragment, int page, List adArray) {
        this.fragment = fragment;
        this.page = page;
        this.adList = adArray;
    }

    @Override
    public final void onSuccess(List data, Integer total) {
        // A null page counts as an empty one, which ends loading like any short page.
        if (data == null) {
            data = new ArrayList();
        }
        WallpaperCategoryItemFragment fragment = this.fragment;
        int page = this.page;
        fragment.page = page;
        fragment.loading = false;


        // 每10个位置插入广告
        List<GetWallpaperListApi.WallpaperDataDTO> originalList = data;
        List wallpaperList = new ArrayList<>();

        // Positions continue from the adapter's count. Example: page 1 with 20 items puts ads at
        // positions 9 and 19.
        int lastItemPos = 0;
        if (page == 1) {
            lastItemPos = 0;
        } else {
            lastItemPos = fragment.adapter.getItemCount() - 1;
        }

        int adPos = 0;

        for (GetWallpaperListApi.WallpaperDataDTO item : originalList) {
            // 每10个位置（即索引9, 19, 29...）插入广告
            if (lastItemPos % 10 == 9) {
                // The ad goes in before the wallpaper item, which moves to the next position.
                // adPos restarts on every page.
                if (adPos < adList.size()) {
                    TTFeedAd ad = (TTFeedAd) adList.get(adPos);
                    wallpaperList.add(new GetWallpaperListApi.WallpaperDataDTO(ad));
                    adPos++;
                    lastItemPos++;
                }
            }
            wallpaperList.add(item);
            lastItemPos++;
        }

        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            fragment.adapter.setList(wallpaperList);
        } else {
            fragment.adapter.addData(wallpaperList);
        }

        // Fewer items than pageSize marks the last page. Otherwise load-more is set to Complete
        // (only while the load-more view is shown).
        if (data.size() < fragment.pageSize) {
            fragment.adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            BaseLoadMoreModule loadMoreHelper = fragment.adapter.getLoadMoreModule();
            loadMoreHelper.loadMoreComplete();
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        // On failure, page is not advanced, so a retry asks for the same page again.
        fragment.loading = false;
        Log.d("BaseFragment", "getWallpaper 接口请求失败：" + errorMsg);
        BaseLoadMoreModule loadMoreHelper = fragment.adapter.getLoadMoreModule();
        loadMoreHelper.loadMoreFail();
    }

}
