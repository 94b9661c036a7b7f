/*
 * Finishes setting a still-image wallpaper after the holder's loader delivers a bitmap that
 * WallpaperActionClickListener did not have cached. It stores the bitmap on the holder, calls
 * setAsWallpaper with the target chosen by action, and then hides the progress view and clears its
 * text.
 */
package wallpaper.scroll;

import android.graphics.Bitmap;
import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class WallpaperBitmapSetCallback implements ImageCallback {
    // Selects the wallpaper target passed to setAsWallpaper (0 -> 1, otherwise 2).
    public final int action;
    public final ScrollWallpaperHolder holder;
    public final long wallpaperId;

    public WallpaperBitmapSetCallback(ScrollWallpaperHolder scrollWallpaperHolder, long j, int i) {
        this.action = i;
        this.holder = scrollWallpaperHolder;
        this.wallpaperId = j;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.action) {
            case 0:
                ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
                // Caching the bitmap on the holder means the next apply click finds bitmap
                // non-null and sets the wallpaper at once without loading again. The progress view
                // is hidden only after setAsWallpaper returns.
                scrollWallpaperHolder.bitmap = bitmap;
                scrollWallpaperHolder.setAsWallpaper(1, scrollWallpaperHolder.url, this.wallpaperId);
                scrollWallpaperHolder.progressView.setVisibility(View.GONE);
                scrollWallpaperHolder.progressText.setText("");
                return;
            default:
                ScrollWallpaperHolder scrollWallpaperHolder2 = this.holder;
                scrollWallpaperHolder2.bitmap = bitmap;
                scrollWallpaperHolder2.setAsWallpaper(2, scrollWallpaperHolder2.url, this.wallpaperId);
                scrollWallpaperHolder2.progressView.setVisibility(View.GONE);
                scrollWallpaperHolder2.progressText.setText("");
                return;
        }
    }
}
