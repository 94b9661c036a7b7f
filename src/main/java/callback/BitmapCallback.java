package callback;

import android.graphics.Bitmap;

/**
 * Receives the bitmap a BitmapCallbackTarget loaded, or null once that load is cleared.
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
