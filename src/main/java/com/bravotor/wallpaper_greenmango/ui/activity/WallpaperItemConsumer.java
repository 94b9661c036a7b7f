/*
 * Per-item step that LiveWallpaperListCallback passes to List.forEach with mode 0 and
 * WallpaperListCallback with mode 1. owner must be the callback matching the mode, since each
 * branch casts it and compares against its activity's wallpaperData. Items are added to or removed
 * from a target list that the caller supplies and reads after forEach returns.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// Mode 0 converts live wallpapers other than the current one; any other mode removes the current wallpaper from the list
public final class WallpaperItemConsumer implements Consumer {

    /**
     * Shared with the caller; this class only adds to it or removes from it.
     */
    public final List targetList;
    public final int mode;
    public final Object owner;

    public WallpaperItemConsumer(Object owner, ArrayList targetList, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.targetList = targetList;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                GetLiveWallpaperListApi.LiveWallpaperDataDTO item = (GetLiveWallpaperListApi.LiveWallpaperDataDTO) o;
                LiveWallpaperListCallback callback = (LiveWallpaperListCallback) owner;
                // activity.wallpaperData and its video URL must be non-null here. A match is
                // skipped because the caller puts the current wallpaper in front on page 1.
                if (!callback.activity.wallpaperData.getVideoUrl().equals(item.getVideoUrl())) {
                    GetWallpaperListApi.WallpaperDataDTO itemData = new GetWallpaperListApi.WallpaperDataDTO();
                    itemData.setId(item.getId());
                    itemData.setTitle(item.getTitle());
                    itemData.setLikes(item.getLikes());
                    itemData.setLiked(item.getLiked());
                    itemData.setDownloadNum(item.getDownloadNum());
                    // url holds the entry's small cover image, while videoUrl keeps the video
                    // itself.
                    itemData.setUrl(item.getMinCoverImgUrl());
                    itemData.setVideoUrl(item.getVideoUrl());
                    targetList.add(itemData);
                }
                break;
            }
            default: {
                GetWallpaperListApi.WallpaperDataDTO item = (GetWallpaperListApi.WallpaperDataDTO) o;
                WallpaperListCallback callback = (WallpaperListCallback) owner;
                if (callback.activity.wallpaperData.getUrl().equals(item.getUrl())) {
                    // Removals go to the caller's copy, not the list being iterated, so forEach is
                    // not disturbed. remove deletes the first equal element.
                    targetList.remove(item);
                }
                break;
            }
        }
    }
}
