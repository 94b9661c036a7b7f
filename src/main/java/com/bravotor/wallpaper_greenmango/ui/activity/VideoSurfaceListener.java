/*
 * Starts the detail activity's MediaPlayer once the TextureView's surface exists: the player gets
 * a new Surface on that texture, loops, is muted and starts. The other callbacks do nothing.
 * Returning false from onSurfaceTextureDestroyed tells the view not to release the SurfaceTexture
 * itself.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final WallpaperDetailActivity activity;
    public final TextureView textureView;

    public VideoSurfaceListener(WallpaperDetailActivity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        activity.mediaPlayer.setSurface(new Surface(texture));
        activity.mediaPlayer.setLooping(true);
        // Zero volume on both channels mutes playback without stopping it.
        activity.mediaPlayer.setVolume(0.0f, 0.0f);
        activity.mediaPlayer.start();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
