package wallpaper.scroll;

import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;
import com.bravotor.wallpaper_greenmango.utils.ResultCallback;

/**
 * Ends a live wallpaper's video download on the scroll screen: whatever the outcome (the saving
 * code has already told the user), the page's progress overlay is hidden and its text cleared.
 */
public final class VideoDownloadListener implements ResultCallback {
    public final ScrollWallpaperHolder holder;

    public VideoDownloadListener(ScrollWallpaperHolder holder) {
        this.holder = holder;
    }

    private void hideProgress() {
        holder.activity.runOnUiThread(() -> {
            holder.progressView.setVisibility(View.GONE);
            holder.progressText.setText("");
        });
    }

    @Override
    public void onSuccess() {
        hideProgress();
    }

    @Override
    public void onFailure() {
        hideProgress();
    }
}
