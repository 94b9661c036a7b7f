/*
 * Switches a scrolling wallpaper page's overlay between a preview state and the normal controls,
 * closes the page, or reveals the feedback tips once. The action code given at construction picks
 * which of these runs. Every branch works on views and state reached through the shared holder, so
 * several instances with different codes can be bound to different buttons of the same page.
 */
package wallpaper.scroll;

import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class ScrollPanelClickListener implements View.OnClickListener {
    // Selects which branch of onClick this instance runs.
    public final int action;
    public final ScrollWallpaperHolder holder;

    public ScrollPanelClickListener(ScrollWallpaperHolder scrollWallpaperHolder, int i) {
        this.action = i;
        this.holder = scrollWallpaperHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        switch (i) {
            case 0:
                // Preview hides every overlay control so only previewAppLayout stays over the
                // wallpaper.
                scrollWallpaperHolder.previewAppLayout.setVisibility(View.VISIBLE);
                scrollWallpaperHolder.feedbackTipsLayout.setVisibility(View.GONE);
                scrollWallpaperHolder.topBarLayout.setVisibility(View.GONE);
                scrollWallpaperHolder.controlView.setVisibility(View.GONE);
                scrollWallpaperHolder.setWallpaperBtn.setVisibility(View.GONE);
                return;
            case 1:
                // Leaving preview brings the controls back, but the tips layout returns only if
                // the wallpaper's tips flag is already set, so tips that were never revealed stay
                // hidden.
                scrollWallpaperHolder.previewAppLayout.setVisibility(View.GONE);
                if (scrollWallpaperHolder.wallpaper.isTipsIsShow()) {
                    scrollWallpaperHolder.feedbackTipsLayout.setVisibility(View.VISIBLE);
                }
                scrollWallpaperHolder.topBarLayout.setVisibility(View.VISIBLE);
                scrollWallpaperHolder.controlView.setVisibility(View.VISIBLE);
                scrollWallpaperHolder.setWallpaperBtn.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Action 2 only finishes the holder's activity and leaves every view as it is.
                scrollWallpaperHolder.activity.finish();
                return;
            default:
                // Any code other than 0 to 2 shows the tips and sets the flag, so the tips appear
                // once; a later click, with the flag already true, does nothing.
                if (!scrollWallpaperHolder.wallpaper.isTipsIsShow()) {
                    scrollWallpaperHolder.feedbackTipsLayout.setVisibility(View.VISIBLE);
                    scrollWallpaperHolder.wallpaper.setTipsIsShow(true);
                    return;
                }
                return;
        }
    }
}
