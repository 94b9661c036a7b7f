package com.bravotor.wallpaper_greenmango.utils;

import android.media.MediaPlayer;

/**
 * 音频
 */
public abstract class SharedMediaPlayer {

    /**
     * 播放器
     */
    public static final MediaPlayer player = new MediaPlayer();

}
