/*
 * Completes the download action once WallpaperDetailActivity's bitmap has loaded. It loads the
 * wallpaper URL again with Glide into a SaveToGalleryTarget, and passes the loaded bitmap to
 * cacheWallpaper.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bravotor.wallpaper_greenmango.utils.SaveToGalleryTarget;

public final class WallpaperDetailSetCallback implements BitmapCallback {

    public final WallpaperDetailActivity activity;

    public WallpaperDetailSetCallback(WallpaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        WallpaperDetailActivity activity = this.activity;
        String url = activity.wallpaperData.getUrl();
        // The gallery copy comes from this separate Glide load of the URL, not from the bitmap
        // passed in.
        Glide.with((Context) activity).asBitmap().load(url).into(new SaveToGalleryTarget(activity));
        activity.cacheWallpaper(bitmap);
    }
}
