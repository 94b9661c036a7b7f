package app.player;

import android.media.MediaPlayer;

import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;
import com.luck.picture.lib.widget.MediaPlayerView;

import listener.PlayListener;

import preview.VideoPlayListener;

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
        mp.reset();
        for (int i = 0; i < this.playList.listeners.size(); i++) {
            VideoPlayListener videoPreviewHolder = (VideoPlayListener) ((PlayListener) this.playList.listeners.get(i));

            final int videoJumpOffset = PreviewVideoHolder.m;
            videoPreviewHolder.holder.n();
        }
        MediaPlayerView mediaPlayerView = this.playerView;
        mediaPlayerView.b.getHolder().setFormat(-1);
        mediaPlayerView.b.getHolder().setFormat(-2);
    }


}
