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
            // This is null when external storage is unavailable. The early return then skips the
            // server list too.
            File cacheDir = context.getExternalFilesDir("fonts");
            if (cacheDir == null) {
                return;
            }
            // If listFiles returns null, requireNonNull throws and the whole method stops with
            // nothing loaded.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            // 读取缓存的资源
            for (File file : Objects.requireNonNull(cacheDir.listFiles())) {
                String prefix = FileUtil.getPrefix(file);
                String suffix = FileUtil.getSuffix(file);
                FontItem fontItem = new FontItem();
                fontItem.fileName = file.getName();
                fontItem.name = prefix;
                fontItem.suffix = suffix;
                fontItem.localPath = file.getAbsolutePath();
                fontItem.progress = 100;
                // Cached files are keyed by base name. A server entry with the same name then
                // reuses this item and keeps its localPath and progress of 100.
                loader.fontMap.put(fontItem.name, fontItem);
            }

            for (GetFontsList.GetFontsListDTO.DataDTO datum : result.getData()) {
                FontItem fontItem = (FontItem) loader.fontMap.get(datum.getName());
                if (fontItem == null) {
                    fontItem = new FontItem();
                }
                fontItem.id = fontItem.id;
                fontItem.url = datum.getUrl();
                fontItem.previewUrl = datum.getPreviewUrl();
                fontItem.name = datum.getName();
                fontItem.suffix = FileUtil.getSuffix(datum.getUrl());
                // The file name is rebuilt from the server name and the URL suffix, e.g. name "A"
                // with a URL ending ".ttf" gives "A.ttf".
                fontItem.fileName = fontItem.name + "." + fontItem.suffix;
                loader.fontMap.put(fontItem.name, fontItem);
            }
        } catch (Exception e) {
        }
    }
}
