/*
 * Single-method callback through which a loaded Bitmap is handed to whoever registered it.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
