package com.bravotor.wallpaper_greenmango.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravotor.wallpaper_greenmango.http.GetWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

public final class WallpaperDetailCallback implements GetWallpaperDetailApi.WallpaperCallback {
    public final WallpaperDetailActivity activity;

    public WallpaperDetailCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(GetWallpaperDetailApi.WallpaperDataDTO wallpaperDataDTO) {
        // Null data leaves the screen as it is.
        if (wallpaperDataDTO == null) {
            return;
        }
        activity.wallpaperData = wallpaperDataDTO;
        // Only a liked result changes the like state; otherwise the current state stays.
        if (wallpaperDataDTO.getLiked() != null && wallpaperDataDTO.getLiked().booleanValue()) {
            activity.updateLikeState(true, false);
        }
        // FutureTarget.get() blocks until the preload is done and may not run on the main thread
        // (this callback's thread), so it waits on a worker thread and posts the results back.
        new Thread(() -> {
        try {
            // If reading the preload target throws, the image update is skipped and the loading
            // view is hidden. The like count below is still set.
            Drawable drawable = (Drawable) activity.preloadTarget.get();
            activity.runOnUiThread(new androidx.room.e(3, this, wallpaperDataDTO, drawable));
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> activity.binding.progressView.setVisibility(View.GONE));
        }).start();
        activity.binding.likeNumText.setText(WidgetUtils.formatCount(wallpaperDataDTO.getLikes().intValue()));
    }

    @Override
    public final void onFailure(String message) {
    }
}
