package wallpaper.scroll;

import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

/**
 * Reconciles the immediate like toggle of a live wallpaper page with the server's answer, as
 * WallpaperLikeResultCallback does for static ones.
 */
public final class LiveWallpaperLikeResultCallback implements LiveWallpaperLikeApi.WallpaperLikeCallback {
    public final ScrollWallpaperHolder holder;
    public final GetWallpaperListApi.WallpaperDataDTO wallpaperData;

    public LiveWallpaperLikeResultCallback(ScrollWallpaperHolder holder, GetWallpaperListApi.WallpaperDataDTO wallpaperData) {
        this.holder = holder;
        this.wallpaperData = wallpaperData;
    }

    @Override
    public void onSuccess(Boolean bool) {
        // A null answer counts as not liked; views change only when the server disagrees.
        boolean liked = bool != null && bool.booleanValue();
        GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = this.wallpaperData;
        if (liked != wallpaperDataDTO.getLiked().booleanValue()) {
            ScrollWallpaperHolder.updateLikeView(liked, false, holder.likeAnimationView, holder.likeImg);
            ScrollWallpaperHolder.updateLikes(liked, wallpaperDataDTO, holder.likeNumText);
            wallpaperDataDTO.setLiked(Boolean.valueOf(liked));
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // Undo the toggle made on tap.
        GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = this.wallpaperData;
        boolean liked = !wallpaperDataDTO.getLiked();
        wallpaperDataDTO.setLiked(Boolean.valueOf(liked));
        ScrollWallpaperHolder.updateLikeView(liked, false, holder.likeAnimationView, holder.likeImg);
        ScrollWallpaperHolder.updateLikes(liked, wallpaperDataDTO, holder.likeNumText);
    }
}
