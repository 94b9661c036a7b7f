// Stand-in for PictureSelector (com.luck.picture.lib): a preview page for one video. It shows the cover and a
// play button; the button plays the video on a MediaPlayerView, and when it ends the page goes back to the
// cover and button (playerDefaultUI).
package com.luck.picture.lib.adapter.holder;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.widget.MediaPlayerView;

import java.io.IOException;

public class PreviewVideoHolder extends BasePreviewHolder {
    protected final MediaPlayerView mediaPlayerView;
    protected final ImageView coverImageView;
    protected final ImageView ivPlayButton;
    private LocalMedia media;

    public PreviewVideoHolder(FrameLayout page, MediaPlayerView playerView, ImageView cover, ImageView playButton) {
        super(page);
        this.mediaPlayerView = playerView;
        this.coverImageView = cover;
        this.ivPlayButton = playButton;
        playButton.setOnClickListener(v -> startPlay());
    }

    public static PreviewVideoHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        MediaPlayerView playerView = new MediaPlayerView(context);
        page.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        page.addView(playButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new PreviewVideoHolder(page, playerView, cover, playButton);
    }

    @Override
    public void bindData(LocalMedia media) {
        this.media = media;
        loadCover(media, coverImageView);
        playerDefaultUI();
    }

    /** Plays the bound video from the start. */
    public void startPlay() {
        if (media == null) {
            return;
        }
        // The stub hides the cover and button at once and shows no loading indicator, while
        // PictureSelector's video page shows a progress indicator until the player is ready.
        ivPlayButton.setVisibility(View.GONE);
        coverImageView.setVisibility(View.GONE);
        MediaPlayer player = mediaPlayerView.initMediaPlayer();
        player.reset();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            mp.reset();
            playerDefaultUI();
            mediaPlayerView.clearCanvas();
        });
        try {
            player.setDataSource(itemView.getContext(), toUri(media.getPath()));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot play " + media.getPath(), e);
            playerDefaultUI();
        }
    }

    /** Back to the idle page: cover and play button shown. */
    public void playerDefaultUI() {
        ivPlayButton.setVisibility(View.VISIBLE);
        coverImageView.setVisibility(View.VISIBLE);
    }

    public MediaPlayerView getMediaPlayerView() {
        return mediaPlayerView;
    }

    /** The page's player listener: when playback ends the page goes back to cover and button. */
    public static class VideoPlayListener implements OnPlayerListener {
        public final PreviewVideoHolder holder;

        public VideoPlayListener(PreviewVideoHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onPlayerEnd() {
            holder.playerDefaultUI();
        }
    }
}
