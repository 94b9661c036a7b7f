/*
 * Converts each item it is handed and appends the result to a list the caller supplies, so one
 * instance can be passed to a forEach over a source list to fill the target. The kind fixed at
 * construction picks the conversion for every item. Each item is cast to the type that kind
 * expects, so an item of another type throws ClassCastException.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import cn.hutool.core.lang.tree.Tree;

import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Appends converted items to targetList. kind 0 maps live wallpapers to WallpaperDataDTO, and any
 * other kind adds a clone of each Tree.
 */
public final class ListItemConsumer implements Consumer {
    public final List targetList;
    public final int kind;

    /**
     * The list is kept by reference, so converted items land in the caller's own ArrayList.
     */
    public ListItemConsumer(int kind, ArrayList result) {
        this.kind = kind;
        targetList = result;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                GetLiveWallpaperListApi.LiveWallpaperDataDTO liveWallpaperDataDTO = (GetLiveWallpaperListApi.LiveWallpaperDataDTO) obj;
                GetWallpaperListApi.WallpaperDataDTO wallpaperData = new GetWallpaperListApi.WallpaperDataDTO();
                wallpaperData.setId(liveWallpaperDataDTO.getId());
                wallpaperData.setTitle(liveWallpaperDataDTO.getTitle());
                wallpaperData.setLikes(liveWallpaperDataDTO.getLikes());
                wallpaperData.setLiked(liveWallpaperDataDTO.getLiked());
                wallpaperData.setDownloadNum(liveWallpaperDataDTO.getDownloadNum());
                // Only the small cover image URL is carried over as url, and any field not set
                // here keeps the DTO's default value.
                wallpaperData.setUrl(liveWallpaperDataDTO.getMinCoverImgUrl());
                wallpaperData.setVideoUrl(liveWallpaperDataDTO.getVideoUrl());
                targetList.add(wallpaperData);
                return;
            default:
                Tree tree = (Tree) obj;
                targetList.add(tree.cloneTree());
                return;
        }
    }
}
