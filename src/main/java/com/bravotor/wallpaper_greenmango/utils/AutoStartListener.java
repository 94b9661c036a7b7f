/*
 * Starts each MediaPlayer it is attached to as soon as that player finishes preparing.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.media.MediaPlayer;

/**
 * 准备好时，自动播放音频
 *
 */
public final class AutoStartListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
