/*
 * Brings WallpaperDetailActivity's like state in line with the server's answer to a like request.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.data.net.api.LiveWallpaperLikeApi;

public final class WallpaperDetailLikeCallback implements LiveWallpaperLikeApi.WallpaperLikeCallback {

    public final WallpaperDetailActivity activity;

    public WallpaperDetailLikeCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Boolean arg1) {
        // A null result counts as not liked; the UI and the stored flag change only when the
        // server value differs from liveWallpaperData, e.g. local true and server false gives
        // updateLikeState(false, false) and updateLikes(false).
        boolean flag = false;
        if (arg1 != null && arg1) {
            flag = true;
        }
        if (flag != this.activity.liveWallpaperData.getLiked()) {
            this.activity.updateLikeState(flag, false);
            this.activity.updateLikes(flag);
            this.activity.liveWallpaperData.setLiked(flag);
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        // Roll back the optimistic like toggle
        boolean newState = (boolean) (!this.activity.liveWallpaperData.getLiked());
        // Inverts the current flag, e.g. true becomes false, then stores it and passes it to both
        // UI updates.
        this.activity.liveWallpaperData.setLiked(newState);
        this.activity.updateLikeState(newState, false);
        this.activity.updateLikes(newState);
    }
}
