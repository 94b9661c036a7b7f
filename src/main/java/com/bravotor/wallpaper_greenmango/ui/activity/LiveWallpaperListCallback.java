/*
 * Adds one page of live wallpapers to WallPaperScrollActivity's scrolling list.
 * WallpaperItemConsumer converts each entry whose video differs from the activity's current
 * wallpaper into a WallpaperDataDTO. On the first page the current wallpaper goes in front. The
 * result is appended to activity.dataList, and the adapter's list is rebuilt from all of dataList.
 * Load-more is then ended, and marked as having no more data when the page came back short.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.util.Log;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallAdapter;

import java.util.ArrayList;
import java.util.List;

public final class LiveWallpaperListCallback implements GetLiveWallpaperListApi.LiveWallpaperCategoryCallback {

    public final WallPaperScrollActivity activity;

    public LiveWallpaperListCallback(WallPaperScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorMessage) {
        Log.d("BaseMainActivity", "getLiveWallpaper 接口请求失败：" + errorMessage);
        // Load-more is finished on failure too, so the refresh layout leaves its loading state.
        activity.binding.wallRefresh.finishLoadMore();
    }

    @Override
    public void onSuccess(List list, Integer total) {
        // A missing page counts as an empty one, which ends loading like any short page.
        if (list == null) {
            list = new ArrayList();
        }
        List<GetLiveWallpaperListApi.LiveWallpaperDataDTO> liveWallpapers = list;
        ArrayList<GetWallpaperListApi.WallpaperDataDTO> tmp = new ArrayList<>();
        liveWallpapers.forEach(new WallpaperItemConsumer(this, tmp, 0));
        WallPaperScrollActivity activity = this.activity;
        // Example: page 1 with 20 entries, one matching the current video, gives 19 converted
        // items plus the current one in front, 20 in all.
        if (activity.pageIndex == 1 && activity.wallpaperData != null) {
            tmp.add(0, activity.wallpaperData);
        }
        activity.dataList.addAll(tmp);
        ScrollWallAdapter adapter = activity.adapter;
        ArrayList<GetWallpaperListApi.WallpaperDataDTO> arrayList = activity.dataList;
        // The adapter list is cleared and refilled from the whole dataList rather than appended
        // to, so after every page it holds the same items as dataList.
        ArrayList<GetWallpaperListApi.WallpaperDataDTO> targetList = adapter._data;
        targetList.clear();
        targetList.addAll(arrayList);
        adapter.notifyDataSetChanged();
        // A page shorter than the page size is the last one
        if (list.size() < activity.pageSize) {
            // The test uses the raw page size, before the filtering and prepending above.
            SmartRefreshLayout refreshLayout = activity.binding.wallRefresh;
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.binding.wallRefresh.finishLoadMore();
        }
    }
}
