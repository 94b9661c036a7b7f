/*
 * Switches playback in WallPaperScrollActivity's list as scrolling settles. When the list goes
 * idle on a different fully visible item, the previous item's player is stopped and released. The
 * new item is then bound to its entry in activity.dataList. activity.currentPosition holds the
 * item treated as current and is only updated here.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class WallPaperScrollListener extends RecyclerView.OnScrollListener {

    public final WallPaperScrollActivity activity;

    public WallPaperScrollListener(WallPaperScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only at rest means a fling past several items doesn't touch the players of the
        // items passed over.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        WallPaperScrollActivity activity = this.activity;
        int currentPosition = activity.layoutManager.findFirstCompletelyVisibleItemPosition();
        // NO_POSITION comes back when no item is fully visible, as when resting between two pages;
        // the same position means the current item stays as it is.
        if (currentPosition == RecyclerView.NO_POSITION || currentPosition == activity.currentPosition)
            return;
        // Stop the player of the previously visible item before switching
        if (activity.currentPosition != RecyclerView.NO_POSITION) {
            // The holder may already be recycled and come back null; the adapter released its
            // player when it left the screen.
            ScrollWallpaperHolder lastHolder = (ScrollWallpaperHolder) recyclerView.findViewHolderForAdapterPosition(activity.currentPosition);
            if (lastHolder != null) {
                MediaPlayer mediaPlayer = lastHolder.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    lastHolder.mediaPlayer.release();
                    // Nulling the field marks the holder as having no player, so a released player
                    // is not used again.
                    lastHolder.mediaPlayer = null;
                }
            }
        }
        activity.currentPosition = currentPosition;
        ScrollWallpaperHolder currentHolder = (ScrollWallpaperHolder) recyclerView.findViewHolderForAdapterPosition(currentPosition);
        if (currentHolder != null) {
            // If the new holder isn't laid out yet it is skipped, but currentPosition has already
            // moved, so it is not retried until another item becomes current.
            currentHolder.bindWallpaper((GetWallpaperListApi.WallpaperDataDTO) activity.dataList.get(currentPosition));
        }
    }
}
