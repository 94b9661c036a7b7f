package wallpaper.scroll;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

/**
 * Shows a live wallpaper page's video on its TextureView: the holder's current player draws on the
 * texture once it is available. A page bound again while its texture already exists gets the
 * surface at once.
 */
public final class SurfaceTextureListener implements TextureView.SurfaceTextureListener {
    public final ScrollWallpaperHolder holder;
    private Surface surface;

    public SurfaceTextureListener(ScrollWallpaperHolder holder) {
        this.holder = holder;
        TextureView videoView = holder.videoView;
        if (videoView != null && videoView.isAvailable()) {
            attach(videoView.getSurfaceTexture());
        }
    }

    private void attach(SurfaceTexture surfaceTexture) {
        MediaPlayer mediaPlayer = holder.mediaPlayer;
        if (mediaPlayer != null && surfaceTexture != null) {
            Surface previous = surface;
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            if (previous != null) {
                previous.release();
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        attach(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
