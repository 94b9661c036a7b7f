/*
 * Glide target that passes a loaded bitmap to a BitmapCallback and passes null when the load is
 * cleared; with a null callback both events do nothing.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import callback.BitmapCallback;

public final class BitmapCallbackTarget extends CustomTarget<Bitmap> {

    private final BitmapCallback callback;

    public BitmapCallbackTarget(BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.onBitmapReady(resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if (callback != null) {
            // Glide clears a target when its bitmap must no longer be used, so receivers get null
            // and should drop any bitmap they hold.
            callback.onBitmapReady((Bitmap) null);
        }
    }
}
