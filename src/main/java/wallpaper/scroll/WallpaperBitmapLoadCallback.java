/*
 * Completes a still-image download once the holder's loader delivers the bitmap. Glide fetches the
 * item URL again into a SaveToGalleryTarget bound to the holder's activity, and the delivered
 * bitmap is passed with the URL and id to the scroll activity's saveWallpaper.
 * WallpaperDownloadClickListener creates it for items whose mode is not 0.
 */
package wallpaper.scroll;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.wallpaper_greenmango.utils.SaveToGalleryTarget;

public final class WallpaperBitmapLoadCallback implements ImageCallback {
    public final WallPaperScrollActivity activity;
    public final ScrollWallpaperHolder holder;
    public final long wallpaperId;

    public WallpaperBitmapLoadCallback(ScrollWallpaperHolder scrollWallpaperHolder, WallPaperScrollActivity wallPaperScrollActivity, long j) {
        this.activity = wallPaperScrollActivity;
        this.holder = scrollWallpaperHolder;
        this.wallpaperId = j;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        Glide.with((Context) scrollWallpaperHolder.activity).asBitmap().load(scrollWallpaperHolder.url).into(new SaveToGalleryTarget(scrollWallpaperHolder.activity));
        this.activity.saveWallpaper(bitmap2, scrollWallpaperHolder.url, this.wallpaperId);
    }
}
