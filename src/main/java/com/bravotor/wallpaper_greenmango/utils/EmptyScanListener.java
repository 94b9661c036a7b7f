package com.bravotor.wallpaper_greenmango.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * 媒体扫描完成后的回调
 */
public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * 扫描完成后不做处理。
     *
     * @param path 文件路径
     * @param uri  扫描后的uri
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
