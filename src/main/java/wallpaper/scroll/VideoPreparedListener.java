/*
 * Runs when a wallpaper video is ready: it clears the loading indicator and its text, hides the
 * still background image, and starts playback on the prepared player.
 */
package wallpaper.scroll;

import android.media.MediaPlayer;
import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ScrollWallpaperHolder holder;

    public VideoPreparedListener(ScrollWallpaperHolder scrollWallpaperHolder) {
        this.holder = scrollWallpaperHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        scrollWallpaperHolder.progressView.setVisibility(View.GONE);
        scrollWallpaperHolder.progressText.setText("");
        scrollWallpaperHolder.backgroundImg.setVisibility(View.GONE);
        // Looping with both channels at zero volume makes the video play silently and without end
        // as a moving background.
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.start();
    }
}
