/*
 * Brings the detail screen's stored liked flag, like state and like count into line with the reply
 * to a like request.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperLikeApi;

public final class LikeCallback implements PostWallpaperLikeApi.WallpaperLikeCallback {
    public final WallpaperDetailActivity activity;

    public LikeCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        // Inverts the stored flag and redraws from the new value; the flag is unboxed here, so it
        // must not be null.
        boolean liked = !activity.wallpaperData.getLiked();
        activity.wallpaperData.setLiked(Boolean.valueOf(liked));
        activity.updateLikeState(liked, false);
        activity.updateLikes(liked);
    }

    @Override
    public final void onSuccess(Boolean result) {
        // A null result counts as not liked. For example, a null result with a stored flag of true
        // differs, so the screen switches to unliked.
        boolean liked = result != null && result.booleanValue();
        if (liked != activity.wallpaperData.getLiked().booleanValue()) {
            activity.updateLikeState(liked, false);
            activity.updateLikes(liked);
            activity.wallpaperData.setLiked(Boolean.valueOf(liked));
        }
    }
}
