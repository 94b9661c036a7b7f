/*
 * Reconciles an optimistic like toggle with the result of PostWallpaperLikeApi. On failure the
 * local toggle is undone; on success the server's value wins only if it differs from the local
 * one. Both paths refresh the like icon, with false as updateLikeView's second argument, and the
 * count from the shared data object that WallpaperLikeClickListener already changed.
 */
package wallpaper.scroll;

import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class WallpaperLikeResultCallback implements PostWallpaperLikeApi.WallpaperLikeCallback {
    public final ScrollWallpaperHolder holder;
    public final GetWallpaperListApi.WallpaperDataDTO wallpaperData;

    public WallpaperLikeResultCallback(ScrollWallpaperHolder scrollWallpaperHolder, GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO) {
        this.holder = scrollWallpaperHolder;
        this.wallpaperData = wallpaperDataDTO;
    }

    @Override
    public final void onFailure(String str) {
        GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = this.wallpaperData;
        // Reverting flips the current value back: a click that set liked to true becomes false
        // again, and the count is recomputed for that value.
        boolean liked = !wallpaperDataDTO.getLiked();
        wallpaperDataDTO.setLiked(Boolean.valueOf(liked));
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        ScrollWallpaperHolder.updateLikeView(liked, false, scrollWallpaperHolder.likeAnimationView, scrollWallpaperHolder.likeImg);
        ScrollWallpaperHolder.updateLikes(liked, wallpaperDataDTO, scrollWallpaperHolder.likeNumText);
    }

    @Override
    public final void onSuccess(Boolean bool) {
        boolean z = true;
        // A null result counts as false. For example, a local true with a server answer of false
        // updates the view and count to unliked and then stores false, while a matching answer
        // changes nothing.
        boolean liked = bool != null && bool.booleanValue();
        GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = this.wallpaperData;
        if (liked == wallpaperDataDTO.getLiked().booleanValue()) {
            z = false;
        }
        if (z) {
            ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
            ScrollWallpaperHolder.updateLikeView(liked, false, scrollWallpaperHolder.likeAnimationView, scrollWallpaperHolder.likeImg);
            ScrollWallpaperHolder.updateLikes(liked, wallpaperDataDTO, scrollWallpaperHolder.likeNumText);
            wallpaperDataDTO.setLiked(Boolean.valueOf(liked));
        }
    }
}
