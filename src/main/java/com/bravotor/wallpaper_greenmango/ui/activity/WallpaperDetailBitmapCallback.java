/*
 * Finishes a set-wallpaper request once WallpaperDetailActivity's bitmap has loaded. It stores the
 * bitmap, calls setAsWallpaper with 1 for mode 0 or 2 for any other mode, and hides the progress
 * overlay.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

public final class WallpaperDetailBitmapCallback implements BitmapCallback {

    public final WallpaperDetailActivity activity;
    public final int mode;

    public WallpaperDetailBitmapCallback(WallpaperDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        WallpaperDetailActivity activity = this.activity;
        // WallpaperDetailClickListener creates mode 0 from its case 4 and mode 1 from its case 3.
        switch (mode) {
            case 0: {
                // Stored first, so later clicks reuse it without loading again.
                activity.bitmap = bitmap;
                activity.setAsWallpaper(1);
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.progressText.setText("");
                break;
            }
            default: {
                activity.bitmap = bitmap;
                activity.setAsWallpaper(2);
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.progressText.setText("");
            }
        }
    }
}
