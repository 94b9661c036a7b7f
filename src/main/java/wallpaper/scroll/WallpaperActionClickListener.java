/*
 * Handles the wallpaper actions of a scrolling page: action 0 applies the current item as
 * wallpaper, action 1 opens the report screen, and any other code applies a still image through
 * setAsWallpaper with target 2. Video items (mode 0) go through the system live wallpaper chooser.
 * Still images either use the holder's cached bitmap at once or load it first and finish in
 * WallpaperBitmapSetCallback. A key-value store remembers which kind was applied last, and that
 * decides whether the current wallpaper is cleared before a new video is set.
 */
package wallpaper.scroll;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.activity.ReportActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.wallpaper_greenmango.utils.VideoWallpaperService;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import app.ads.MmkvHolder;
import app.sdk.AppSdkHelper;

public final class WallpaperActionClickListener implements View.OnClickListener {
    // Selects which branch of onClick this instance runs.
    public final int action;
    public final ScrollWallpaperHolder holder;
    public final long wallpaperId;

    public WallpaperActionClickListener(ScrollWallpaperHolder scrollWallpaperHolder, long j, int i) {
        this.action = i;
        this.holder = scrollWallpaperHolder;
        this.wallpaperId = j;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int i = this.action;
        long j = this.wallpaperId;
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        switch (i) {
            case 0:
                MmkvHolder.kvStore.getClass();
                MMKV kv = AppSdkHelper.kvStore;
                // Mode 0 is a video item. If the store holds "0" from an earlier video,
                // WallpaperManager clears the current wallpaper first; on first use the default ""
                // skips the clear. An IOException from clear is rethrown as a RuntimeException.
                if (scrollWallpaperHolder.mode == 0) {
                    if (kv.getString("wallpaper_last_type", "").equals("0")) {
                        try {
                            WallpaperManager.getInstance(scrollWallpaperHolder.activity).clear();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // The video URL is written to the store and also passed as the "video" extra;
                    // the intent names VideoWallpaperService in this app's package as the live
                    // wallpaper component.
                    kv.putString("live_wallpaper_video_url", scrollWallpaperHolder.videoUrl);
                    intent = new Intent();
                    intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(scrollWallpaperHolder.activity.getPackageName(), VideoWallpaperService.class.getName()));
                    intent.putExtra("video", scrollWallpaperHolder.videoUrl);
                    scrollWallpaperHolder.activity.startActivity(intent);
                    kv.putString("wallpaper_last_type", "0");
                } else {
                    scrollWallpaperHolder.progressView.setVisibility(View.VISIBLE);
                    scrollWallpaperHolder.progressText.setText("正在设置");
                    // With a cached bitmap the wallpaper is set in this call. Otherwise the
                    // loader's callback, built with action 0, caches the bitmap and sets target 1,
                    // and the progress view stays visible until then.
                    if (scrollWallpaperHolder.bitmap != null) {
                        scrollWallpaperHolder.setAsWallpaper(1, scrollWallpaperHolder.url, j);
                        scrollWallpaperHolder.progressView.setVisibility(View.GONE);
                        scrollWallpaperHolder.progressText.setText("");
                    } else {
                        scrollWallpaperHolder.loadBitmap(new WallpaperBitmapSetCallback(scrollWallpaperHolder, j, 0), scrollWallpaperHolder.url);
                    }
                    // The last type is recorded as "1" at once, whether or not the bitmap is still
                    // loading.
                    kv.putString("wallpaper_last_type", "1");
                }
                return;
            case 1:
                // The report screen receives the item id, its URL, a fixed type of 1, and the
                // holder mode as resourceType.
                Intent intent2 = new Intent(scrollWallpaperHolder.activity, ReportActivity.class);
                intent2.putExtra("id", j);
                intent2.putExtra("url", scrollWallpaperHolder.url);
                intent2.putExtra("type", 1);
                intent2.putExtra("resourceType", scrollWallpaperHolder.mode);
                scrollWallpaperHolder.activity.startActivity(intent2);
                return;
            default:
                scrollWallpaperHolder.progressView.setVisibility(View.VISIBLE);
                scrollWallpaperHolder.progressText.setText("正在设置");
                // Same flow as the still-image branch of action 0, but with target 2 and a
                // callback built with action 1, which WallpaperBitmapSetCallback also maps to
                // target 2. This branch neither checks mode nor writes the last-type key.
                if (scrollWallpaperHolder.bitmap != null) {
                    scrollWallpaperHolder.setAsWallpaper(2, scrollWallpaperHolder.url, j);
                    scrollWallpaperHolder.progressView.setVisibility(View.GONE);
                    scrollWallpaperHolder.progressText.setText("");
                } else {
                    scrollWallpaperHolder.loadBitmap(new WallpaperBitmapSetCallback(scrollWallpaperHolder, j, 1), scrollWallpaperHolder.url);
                }
                return;
        }
    }
}
