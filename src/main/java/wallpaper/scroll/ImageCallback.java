package wallpaper.scroll;

import android.graphics.Bitmap;

/**
 * Receives a wallpaper page's bitmap once Glide has loaded it (ScrollWallpaperHolder.loadBitmap).
 */
public interface ImageCallback {
    void onBitmapReady(Bitmap bitmap);
}
