package com.bravotor.wallpaper_greenmango.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.ads.ToastHelper;

/**
 * Ends a pre-Android 10 video save once the media scanner has indexed the file: tells the user and
 * reports success to the caller's callback.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final ResultCallback callback;

    public MediaScanCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        ToastHelper.showToast("视频已保存到相册");
        callback.onSuccess();
    }
}
