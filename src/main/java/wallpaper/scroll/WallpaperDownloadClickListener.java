/*
 * Starts a download of the current wallpaper when its button is clicked. Video items (mode 0) are
 * fetched as a file by Glide and handed to VideoDownloadListener through a ResourceReadyTarget.
 * Other items go through the holder's bitmap loader and are saved by WallpaperBitmapLoadCallback.
 * For either kind, the download is then reported to the server with the item id and mode.
 */
package wallpaper.scroll;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperDownloadApi;
import com.bravotor.wallpaper_greenmango.ui.activity.ResourceReadyTarget;
import com.bravotor.wallpaper_greenmango.ui.activity.WallPaperScrollActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class WallpaperDownloadClickListener implements View.OnClickListener {
    public final ScrollWallpaperHolder holder;
    public final WallPaperScrollActivity activity;
    public final GetWallpaperListApi.WallpaperDataDTO wallpaperData;
    public final long wallpaperId;

    public WallpaperDownloadClickListener(ScrollWallpaperHolder scrollWallpaperHolder, WallPaperScrollActivity wallPaperScrollActivity, GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO, long j) {
        this.holder = scrollWallpaperHolder;
        this.activity = wallPaperScrollActivity;
        this.wallpaperData = wallpaperDataDTO;
        this.wallpaperId = j;
    }

    @Override
    public final void onClick(View view) {
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        // Storage permission is requested before either download branch starts, with a rationale
        // message and the write-storage request code.
        this.activity.requestPermissions("需要将壁纸保存到您的相册", PermissionCode.WRITE_EXTERNAL_STORAGE_CODE);
        int mode = scrollWallpaperHolder.mode;
        long j = this.wallpaperId;
        if (mode == 0) {
            // Only the video branch shows the progress view here; the still-image branch leaves it
            // as it is.
            scrollWallpaperHolder.progressView.setVisibility(View.VISIBLE);
            scrollWallpaperHolder.progressText.setText("正在下载中");
            Glide.with((Context) scrollWallpaperHolder.activity).asFile().load(this.wallpaperData.getVideoUrl()).into(new ResourceReadyTarget(scrollWallpaperHolder.activity, new VideoDownloadListener(scrollWallpaperHolder)));
        } else {
            scrollWallpaperHolder.loadBitmap(new WallpaperBitmapLoadCallback(scrollWallpaperHolder, this.activity, j), scrollWallpaperHolder.url);
        }
        // The report is sent in the same call that starts the download, so it does not wait for
        // the download to finish.
        PostWallpaperDownloadApi.fetchWallpaperDownload(j, mode);
    }
}
