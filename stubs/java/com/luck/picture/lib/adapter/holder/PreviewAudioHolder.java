// Stand-in for PictureSelector (com.luck.picture.lib): a preview page for one audio file: its name and a
// play/pause button.
package com.luck.picture.lib.adapter.holder;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;

/**
 * This stub page has only the file name and one play/pause button, whereas PictureSelector's audio
 * page also has a seek bar, elapsed and total time, and skip back and forward buttons.
 */
public class PreviewAudioHolder extends BasePreviewHolder {
    protected final TextView tvAudioName;
    protected final ImageView ivPlayButton;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private LocalMedia media;
    private boolean prepared;

    public PreviewAudioHolder(LinearLayout page, TextView name, ImageView playButton) {
        super(page);
        this.tvAudioName = name;
        this.ivPlayButton = playButton;
        playButton.setOnClickListener(v -> togglePlay());
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.reset();
            prepared = false;
            ivPlayButton.setImageResource(android.R.drawable.ic_media_play);
        });
    }

    public static PreviewAudioHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        page.addView(name);
        ImageView playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        page.addView(playButton);
        return new PreviewAudioHolder(page, name, playButton);
    }

    @Override
    public void bindData(LocalMedia media) {
        this.media = media;
        tvAudioName.setText(media.getFileName());
    }

    private void togglePlay() {
        if (media == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlayButton.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        try {
            if (!prepared) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(itemView.getContext(), toUri(media.getPath()));
                mediaPlayer.prepare();
                prepared = true;
            }
            mediaPlayer.start();
            ivPlayButton.setImageResource(android.R.drawable.ic_media_pause);
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot play " + media.getPath(), e);
        }
    }
}
