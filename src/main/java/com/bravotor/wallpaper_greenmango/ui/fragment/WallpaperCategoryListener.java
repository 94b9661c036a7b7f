/*
 * Reads the fragment's adapter data on every call, so span sizes and clicks always refer to the
 * list as it stands at that moment. A clicked item is passed to WallPaperScrollActivity together
 * with the fragment's category id and parent type.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;

/**
 * One listener object serves the fragment's grid span lookup, load-more and item clicks.
 */
public final class WallpaperCategoryListener implements GridSpanSizeLookup, OnLoadMoreListener, OnItemClickListener {

    public final WallpaperCategoryItemFragment fragment;

    public WallpaperCategoryListener(WallpaperCategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        WallpaperCategoryItemFragment fragment = this.fragment;
        // Each item carries its own span size, so entries in one grid can take different widths.
        // position must be a valid index into the adapter data.
        return ((GetWallpaperListApi.WallpaperDataDTO) fragment.adapter.getData().get(position)).getSpanSize();
    }

    /** Loads the page after the last one shown. */
    @Override
    public void onLoadMore() {
        fragment.loadWallpapers(fragment.page + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
        WallpaperCategoryItemFragment fragment = this.fragment;
        // The item is taken from the adapter passed in, not from fragment.adapter, and is sent as
        // an Intent extra, so its type must be storable in an Intent.
        GetWallpaperListApi.WallpaperDataDTO selectItemData = (GetWallpaperListApi.WallpaperDataDTO) adapter.getData().get(position);
        Intent it = new Intent(fragment.getContext(), WallPaperScrollActivity.class);
        it.putExtra("widgetClassifyId", fragment.categoryId);
        it.putExtra("selectItemData", selectItemData);
        it.putExtra("type", fragment.parentType); //壁纸种类
        fragment.startActivity(it);
    }
}
