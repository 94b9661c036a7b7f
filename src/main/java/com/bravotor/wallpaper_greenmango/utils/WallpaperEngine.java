/*
 * onSurfaceCreated reads the stored URL and builds a MediaPlayer bound to the surface, prepared
 * asynchronously. onVisibilityChanged starts or pauses that player, and onSurfaceDestroyed and
 * onDestroy release it. mediaPlayer is the only shared state and is null whenever setup failed or
 * the player was released.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.tencent.mmkv.MMKV;

import app.ads.MmkvHolder;
import app.sdk.AppSdkHelper;

/**
 * The live wallpaper of VideoWallpaperService: plays the video last chosen on the wallpaper screens
 * (stored under live_wallpaper_video_url, since the picker's "video" extra never reaches the
 * service) on the wallpaper surface, muted and looping. It pauses while the wallpaper is hidden.
 */
public final class WallpaperEngine extends WallpaperService.Engine {
    public MediaPlayer mediaPlayer;

    public WallpaperEngine(VideoWallpaperService service) {
        // Engine is an inner class of WallpaperService, so its constructor must be invoked on an
        // outer service instance.
        service.super();
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        MmkvHolder.kvStore.getClass();
        MMKV kv = AppSdkHelper.kvStore;
        String videoUrl = kv.getString("live_wallpaper_video_url", "");
        // With no stored URL the method returns before releasePlayer, so any earlier player is
        // left untouched.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // The surface can be recreated while the engine lives, so the previous player is released
        // before a new one is bound.
        releasePlayer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(0f, 0f);
            mediaPlayer.setOnPreparedListener(player -> {
                // Starts only if the wallpaper is visible when preparation ends; otherwise a later
                // onVisibilityChanged(true) starts it.
                if (isVisible()) {
                    player.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On any setup failure the half-built player is released, so mediaPlayer ends up null
            // and later visibility changes do nothing.
            Log.e("WallpaperEngine", "cannot play " + videoUrl, e);
            releasePlayer();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (visible) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            // Not prepared yet: onPrepared starts it once it is.
            Log.d("WallpaperEngine", "player not ready: " + e.getMessage());
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
