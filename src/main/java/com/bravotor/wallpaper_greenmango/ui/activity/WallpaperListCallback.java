/*
 * Adds one page of wallpapers to WallPaperScrollActivity's list, as LiveWallpaperListCallback does
 * for live ones. The page is copied first. On page 1 with a current wallpaper,
 * WallpaperItemConsumer mode 1 removes entries with the same URL from the copy and the current
 * wallpaper goes in front. The copy is appended to dataList, and the adapter's list is rebuilt
 * from all of dataList. Load-more then ends, marked as having no more data when the page came back
 * short.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.util.Log;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityWallPaperScrollBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallAdapter;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperListCallback implements GetWallpaperListApi.WallpaperCategoryCallback {

    public final WallPaperScrollActivity activity;

    public WallpaperListCallback(WallPaperScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        BaseActivity activity = this.activity;
        ((ActivityWallPaperScrollBinding) activity.binding).wallRefresh.finishLoadMore();
        Log.d("BaseMainActivity", "getWallpaper 接口请求失败：" + errorMessage);
    }



    @Override
    public void onSuccess(List list, Integer total) {
        // A missing page counts as an empty one, which ends loading like any short page.
        if (list == null) {
            list = new ArrayList();
        }

        WallPaperScrollActivity activity = this.activity;
        List<GetWallpaperListApi.WallpaperDataDTO> wallpapers = list;

        ArrayList<GetWallpaperListApi.WallpaperDataDTO> tmp = new ArrayList<>(wallpapers);
        // Filtering runs only on page 1, so a later page can still contain the current wallpaper.
        // Example: 20 entries with one matching URL leave 19, and the current one in front makes
        // 20.
        if (activity.pageIndex == 1 && activity.wallpaperData != null) {
            wallpapers.forEach(new WallpaperItemConsumer(this, tmp, 1));
            tmp.add(0, activity.wallpaperData);
        }
        activity.dataList.addAll(tmp);
        ScrollWallAdapter adapter = activity.adapter;
        ArrayList<GetWallpaperListApi.WallpaperDataDTO> arrayList = activity.dataList;
        ArrayList<GetWallpaperListApi.WallpaperDataDTO> targetList = adapter._data;
        // The adapter list is refilled from the full dataList every page, so the two always hold
        // the same items.
        targetList.clear();
        targetList.addAll(arrayList);
        adapter.notifyDataSetChanged();
        // A page shorter than the page size is the last one
        if (wallpapers.size() < activity.pageSize) {
            // wallpapers is the server page before removal and prepending, so those changes don't
            // affect this test.
            SmartRefreshLayout refreshLayout = ((ActivityWallPaperScrollBinding) activity.binding).wallRefresh;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ((ActivityWallPaperScrollBinding) activity.binding).wallRefresh.finishLoadMore();
        }
    }
}
