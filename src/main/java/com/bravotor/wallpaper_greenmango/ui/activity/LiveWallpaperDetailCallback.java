/*
 * Loads the video of a fetched live-wallpaper detail into the shared MediaPlayer for
 * VipPayActivity. On success it resets the player, sets the video URL as its source and prepares
 * it asynchronously. It then attaches a VipPayPreparedListener built from the activity, the list
 * item and the detail data, which takes over once preparation completes. A null result, a missing
 * player or a failed request leaves the player untouched.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.media.MediaPlayer;
import android.util.Log;

import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetPayRecommendApi;
import com.bravotor.wallpaper_greenmango.utils.SharedMediaPlayer;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

public final class LiveWallpaperDetailCallback implements GetLiveWallpaperDetailApi.LiveWallpaperCallback {

    public final VipPayActivity activity;
    public final GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO listItem;

    public LiveWallpaperDetailCallback(VipPayActivity activity, GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO listItem) {
        this.activity = activity;
        this.listItem = listItem;
    }

    @Override
    public void onSuccess(GetLiveWallpaperDetailApi.LiveWallpaperDataDTO data) {
        if(data == null) return;
        VipPayActivity activity = this.activity;
        MediaPlayer mediaPlayer = SharedMediaPlayer.player;
        // WidgetUtils is given the same player reference, even when that reference is null.
        WidgetUtils.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer != null) {
                    // reset returns a used player to its idle state, which setDataSource requires.
                    mediaPlayer.reset();
                }
                mediaPlayer.setDataSource(data.getVideoUrl());
            } catch (Exception exception) {
                Log.d("Mediaplayer--error", exception.toString());
                // A rejected source ends here, so the player is never prepared and no listener is
                // attached.
                return;
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new VipPayPreparedListener(activity, listItem, data));
        }
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}
