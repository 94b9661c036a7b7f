/*
 * Builds loader.fontCache from the font list response. First, every file already in the app's
 * external fonts directory is registered as fully downloaded. Then each server entry is merged in
 * by name, reusing a cached item when one exists. Request failures, and any exception while
 * merging, are logged and shown as a toast.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.hutool.core.io.FileUtil;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetFontsList;

import java.io.File;
import java.util.Objects;

import app.ads.ToastHelper;

class FontsListListener implements OnHttpListener<GetFontsList.GetFontsListDTO> {
    final FontsLoader loader;
    final Context context;

    public FontsListListener(FontsLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("i", "initFontsList 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        ToastHelper.showToast("网络异常，请稍后重试");
    }

    @Override
    public void onHttpSuccess(@NonNull GetFontsList.GetFontsListDTO result) {
        Log.d("i", "initFontsList 接口请求成功：" + new Gson().toJson(result));

        try {
            File cacheDir = context.getExternalFilesDir("fonts");
            // getExternalFilesDir returns null when shared storage is unavailable; the server list
            // is then dropped without any toast.
            if (cacheDir == null) {
                return;
            }
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 读取缓存的资源
            for (File file : Objects.requireNonNull(cacheDir.listFiles())) {
                // If listFiles returns null, requireNonNull throws and the catch below shows the
                // load-failure toast. FileUtil gives the name without its extension as the prefix
                // and the extension without its dot as the suffix.
                String prefix = FileUtil.getPrefix(file);
                String suffix = FileUtil.getSuffix(file);
                FontVO fontItem = new FontVO();
                fontItem.fontName = file.getName();
                fontItem.fontPrefix = prefix;
                fontItem.fontSuffix = suffix;
                fontItem.filePath = file.getAbsolutePath();
                fontItem.downloadProgress = 100;
                // Cached files are keyed by base name. A server entry with the same name then
                // reuses this item and keeps its filePath and progress of 100.
                loader.fontCache.put(fontItem.fontPrefix, fontItem);
            }

            for (GetFontsList.GetFontsListDTO.DataDTO datum : result.getData()) {
                FontVO fontItem = (FontVO) loader.fontCache.get(datum.getName());
                if (fontItem == null) {
                    fontItem = new FontVO();
                }
                fontItem.fontId = datum.getId();
                fontItem.obsLink = datum.getUrl();
                fontItem.previewUrl = datum.getPreviewUrl();
                fontItem.fontPrefix = datum.getName();
                fontItem.fontSuffix = FileUtil.getSuffix(datum.getUrl());
                // Example: name Kai with a URL ending in kai.otf gives fontName Kai.otf. A reused
                // item keeps its old filePath even when the cached file had another extension.
                fontItem.fontName = fontItem.fontPrefix + "." + fontItem.fontSuffix;
                loader.fontCache.put(fontItem.fontPrefix, fontItem);
            }
        } catch (Exception e) {
            Log.e("i", "initFontsList 字体列表加载失败：" + e.getMessage(), e);
            ToastHelper.showToast("字体列表加载失败，请稍后重试");
        }
    }
}
