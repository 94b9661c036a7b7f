/*
 * Once a MediaPlayer finishes preparing, switches it to looping so playback starts over at the end
 * instead of stopping.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.media.MediaPlayer;

// Makes the prepared player loop.
public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
