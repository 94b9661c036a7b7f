/*
 * One click handler serves the buttons of WallpaperDetailActivity, with mode choosing the action:
 * close, report, like toggle, two set-wallpaper paths, showing or hiding the app preview, and
 * download. activity.type 0 works on liveWallpaperData, and other types work on wallpaperData.
 * Bitmap actions reuse activity.bitmap when it is already loaded. Otherwise they load it through
 * WallpaperDetailBitmapCallback or WallpaperDetailSetCallback, which finish the work later. The
 * kind of wallpaper last applied is kept in MMKV under wallpaper_last_type.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.wallpaper_greenmango.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperDownloadApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.utils.VideoWallpaperService;
import com.tencent.mmkv.MMKV;

import app.sdk.AppSdkHelper;
import app.stats.DeviceStatsHelper;

import java.io.IOException;

public final class WallpaperDetailClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; any value outside 0 to 6 means download.
     */
    public final int mode;
    public final WallpaperDetailActivity activity;

    public WallpaperDetailClickListener(WallpaperDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WallpaperDetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // The report screen receives the id, the preview URL, a fixed type of 1 and the
                // resource type.
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("id", activity.wallpaperId);
                intent.putExtra("url", activity.minUrl);
                intent.putExtra("type", 1);
                intent.putExtra("resourceType", activity.type);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                // Toggle the like state
                boolean isLike = true;
                // A null liked flag counts as not liked: null or false becomes true, and true
                // becomes false.
                if (activity.type == 0) {
                    if (activity.liveWallpaperData.getLiked() != null && activity.liveWallpaperData.getLiked()) {
                        isLike = false;
                    }
                    activity.liveWallpaperData.setLiked(isLike);
                } else {
                    if (activity.wallpaperData.getLiked() != null && activity.wallpaperData.getLiked()) {
                        isLike = false;
                    }
                    activity.wallpaperData.setLiked(isLike);
                }
                // The screen and the local flag change before the request is sent, without waiting
                // for its reply.
                activity.updateLikeState(isLike, true);
                activity.updateLikes(isLike);
                // This test is type == 1 while the state test above is type == 0, so any type
                // other than 1 sends the live-wallpaper request.
                if (activity.type == 1) {
                    PostWallpaperLikeApi.fetchWallpaperLike(activity.wallpaperId, new LikeCallback(activity));
                } else {
                    LiveWallpaperLikeApi.fetchWallpaperLike(activity.wallpaperId, new WallpaperDetailLikeCallback(activity));
                }
                break;
            }
            case 3: {
                // The overlay stays up while the bitmap is applied or loaded.
                activity.binding.progressView.setVisibility(View.VISIBLE);
                activity.binding.progressText.setText("正在设置");
                // A cached bitmap is applied at once and the overlay hidden. Otherwise bitmap
                // callback mode 1 later stores the bitmap, calls setAsWallpaper(2) and hides the
                // overlay.
                if (activity.bitmap != null) {
                    activity.setAsWallpaper(2);
                    activity.binding.progressView.setVisibility(View.GONE);
                    activity.binding.progressText.setText("");
                } else {
                    activity.loadWallpaperBitmap(new WallpaperDetailBitmapCallback(activity, 1));
                }
                break;
            }
            case 4: {
                MMKV mmkv = AppSdkHelper.kvStore;
                if (activity.type == 0) {
                    String lastWallpaperType = mmkv.getString("wallpaper_last_type", "");
                    // The value 0 is written after a live wallpaper is applied, so the current
                    // wallpaper is cleared first only when the last one set here was live. An
                    // IOException from clear is rethrown unchecked.
                    if (lastWallpaperType.equals("0")) {
                        try {
                            WallpaperManager.getInstance(activity.getApplicationContext()).clear();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    mmkv.putString("live_wallpaper_video_url", activity.liveWallpaperData.getVideoUrl());
                    Intent intent = new Intent();
                    // This action opens the system live-wallpaper preview for the component in
                    // EXTRA_LIVE_WALLPAPER_COMPONENT, here this app's VideoWallpaperService.
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(activity.getPackageName(), VideoWallpaperService.class.getName()));
                    intent.putExtra("video", activity.liveWallpaperData.getVideoUrl());
                    activity.startActivity(intent);
                    // startActivity returns at once, so this is recorded even if the user then
                    // backs out of the preview.
                    mmkv.putString("wallpaper_last_type", "0");
                } else {
                    activity.binding.progressView.setVisibility(View.VISIBLE);
                    activity.binding.progressText.setText("正在设置");
                    if (activity.bitmap != null) {
                        // This matches bitmap callback mode 0, which also calls setAsWallpaper(1)
                        // once loading finishes.
                        activity.setAsWallpaper(1);
                        activity.binding.progressView.setVisibility(View.GONE);
                        activity.binding.progressText.setText("");
                    } else {
                        activity.loadWallpaperBitmap(new WallpaperDetailBitmapCallback(activity, 0));
                    }
                    // Written right away, before an asynchronous bitmap load completes.
                    mmkv.putString("wallpaper_last_type", "1");
                }
                break;
            }
            case 5: {
                activity.binding.previewAppLayout.setVisibility(View.VISIBLE);
                // 8 is View.GONE and 0 is View.VISIBLE, so the preview layout and the other
                // controls swap visibility.
                activity.setControlsVisibility(8);
                break;
            }
            case 6: {
                activity.binding.previewAppLayout.setVisibility(View.GONE);
                activity.setControlsVisibility(0);
                break;
            }
            default: {
                // The download below runs in the same click rather than after the permission
                // answer.
                activity.requestPermissions("需要将壁纸保存到您的相册", PermissionCode.WRITE_EXTERNAL_STORAGE_CODE);

                if (activity.type == 0) {
                    activity.binding.progressView.setVisibility(View.VISIBLE);
                    activity.binding.progressText.setText("正在下载中");
                    String videoUrl = activity.liveWallpaperData.getVideoUrl();
                    DeviceStatsHelper target = new DeviceStatsHelper(activity, 9);
                    // Glide fetches the video as a file and hands it to ResourceReadyTarget along
                    // with a DeviceStatsHelper.
                    Glide.with((Context) activity).asFile().load(videoUrl).into(new ResourceReadyTarget(activity, target));
                } else {
                    activity.loadWallpaperBitmap(new WallpaperDetailSetCallback(activity));
                }
                // The download is reported for either type as soon as it starts, whatever the
                // outcome of the save.
                PostWallpaperDownloadApi.fetchWallpaperDownload(activity.wallpaperId, activity.type);
            }
        }
    }
}
