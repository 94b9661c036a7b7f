/*
 * On playback completion, resets the MediaPlayer, returns each registered preview holder to its
 * default UI, and clears the player view's canvas.
 */
package app.player;

import android.media.MediaPlayer;

import com.luck.picture.lib.widget.MediaPlayerView;

import com.luck.picture.lib.adapter.holder.PreviewVideoHolder.VideoPlayListener;
import com.luck.picture.lib.interfaces.OnPlayerListener;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayListenerHub playList;
    public final MediaPlayerView playerView;


    public PlayerCompletionListener(PlayListenerHub playList, MediaPlayerView playerView) {
        this.playList = playList;
        this.playerView = playerView;

    }

    /**
     * 视频播放完毕
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // reset() returns the player to its idle state, so it must be set up and prepared again
        // before another play.
        mp.reset();
        for (int i = 0; i < this.playList.listeners.size(); i++) {
            // Every registered listener must be a VideoPlayListener; any other OnPlayerListener
            // type throws ClassCastException here.
            VideoPlayListener videoPreviewHolder = (VideoPlayListener) ((OnPlayerListener) this.playList.listeners.get(i));

            videoPreviewHolder.holder.playerDefaultUI();
        }
        MediaPlayerView mediaPlayerView = this.playerView;
        mediaPlayerView.clearCanvas();
    }


}
