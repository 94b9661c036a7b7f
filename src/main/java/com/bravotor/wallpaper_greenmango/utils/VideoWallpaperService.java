/*
 * Wallpaper service that builds a new WallpaperEngine, given this service, on each onCreateEngine
 * call.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.service.wallpaper.WallpaperService;

public class VideoWallpaperService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
