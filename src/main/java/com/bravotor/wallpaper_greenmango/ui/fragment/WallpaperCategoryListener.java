package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;

/**
 * One listener object serves the fragment's grid span lookup and item clicks.
 */
public final class WallpaperCategoryListener implements g3.a_2, g3.g, g3.e {

    public final WallpaperCategoryItemFragment fragment;

    public WallpaperCategoryListener(WallpaperCategoryItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int b(int position) {
        WallpaperCategoryItemFragment fragment = this.fragment;
        return ((GetWallpaperListApi.WallpaperDataDTO) fragment.adapter.getData().get(position)).getSpanSize();
    }

    @Override
    public void c(BaseQuickAdapter adapter, View view1, int position) {
        WallpaperCategoryItemFragment fragment = this.fragment;
        GetWallpaperListApi.WallpaperDataDTO selectItemData = (GetWallpaperListApi.WallpaperDataDTO) adapter.getData().get(position);
        Intent it = new Intent(fragment.getContext(), WallPaperScrollActivity.class);
        it.putExtra("widgetClassifyId", fragment.categoryId);
        // putExtra accepts this object only if WallpaperDataDTO is Serializable or Parcelable.
        it.putExtra("selectItemData", selectItemData);
        it.putExtra("type", fragment.loadedCount); //壁纸种类
        fragment.startActivity(it);
    }
}
