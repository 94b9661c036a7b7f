/*
 * Links a prepared MediaPlayer to WallpaperDetailActivity for one recommended item: the intent is
 * built from the item's source id and image URL, the activity's detailType and the live wallpaper
 * data. VipPayActivity.pendingDetail, which VipPayDismissListener clears when the dialog is
 * dismissed, decides whether the detail is still wanted once preparation ends.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatDialog;

import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetPayRecommendApi;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

// Opens the wallpaper detail once the player is prepared, or resets the shared player when the detail is no longer pending.
public final class VipPayPreparedListener implements MediaPlayer.OnPreparedListener {

    public final GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item;

    public final VipPayActivity activity;

    public final GetLiveWallpaperDetailApi.LiveWallpaperDataDTO wallpaper;

    public VipPayPreparedListener(VipPayActivity activity, GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO item,
            GetLiveWallpaperDetailApi.LiveWallpaperDataDTO wallpaper) {
        this.activity = activity;
        this.item = item;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        VipPayActivity a = this.activity;
        Intent intent = new Intent(a, WallpaperDetailActivity.class);
        intent.putExtra("id", item.getSourceId());
        intent.putExtra("minUrl", item.getImgUrl());
        intent.putExtra("type", a.detailType);
        intent.putExtra("wallpager", this.wallpaper);
        // If the flag was cleared during preparation, the shared WidgetUtils.mediaPlayer is reset
        // rather than the player passed in, and the built intent goes unused.
        if (!a.pendingDetail) {
            MediaPlayer mediaPlayer = WidgetUtils.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
        } else {
            a.startActivity(intent);
            // The loading dialog is dismissed only after startActivity, and only if one exists.
            AppCompatDialog dialog = a.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
