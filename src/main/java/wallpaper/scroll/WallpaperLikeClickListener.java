/*
 * Toggles a wallpaper's like state optimistically: the data object, the like icon and the like
 * count are updated at once, then the matching like API is called. Still images (mode 1) use
 * PostWallpaperLikeApi with WallpaperLikeResultCallback. Any other mode uses LiveWallpaperLikeApi
 * with LiveWallpaperLikeResultCallback. These callbacks reconcile the local state with the
 * server's answer.
 */
package wallpaper.scroll;

import android.view.View;

import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.LiveWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PostWallpaperLikeApi;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallpaperHolder;

public final class WallpaperLikeClickListener implements View.OnClickListener {
    public final ScrollWallpaperHolder holder;
    public final GetWallpaperListApi.WallpaperDataDTO wallpaperData;
    public final long wallpaperId;

    public WallpaperLikeClickListener(ScrollWallpaperHolder scrollWallpaperHolder, GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO, long j) {
        this.holder = scrollWallpaperHolder;
        this.wallpaperData = wallpaperDataDTO;
        this.wallpaperId = j;
    }

    @Override
    public final void onClick(View view) {
        ScrollWallpaperHolder scrollWallpaperHolder = this.holder;
        GetWallpaperListApi.WallpaperDataDTO wallpaperDataDTO = this.wallpaperData;
        // A null liked value counts as not liked, so the first click on such an item sets it to
        // true. The true passed as updateLikeView's second argument differs from the false that
        // WallpaperLikeResultCallback passes when it corrects the state.
        boolean we = wallpaperDataDTO.getLiked() != null && wallpaperDataDTO.getLiked().booleanValue();
        wallpaperDataDTO.setLiked(!we);
        ScrollWallpaperHolder.updateLikeView(!we, true, scrollWallpaperHolder.likeAnimationView, scrollWallpaperHolder.likeImg);
        ScrollWallpaperHolder.updateLikes(!we, wallpaperDataDTO, scrollWallpaperHolder.likeNumText);
        // The server call gets the data object this click has just changed, so its callback
        // compares against the toggled value.
        if (scrollWallpaperHolder.mode == 1) {
            PostWallpaperLikeApi.fetchWallpaperLike(this.wallpaperId, new WallpaperLikeResultCallback(scrollWallpaperHolder, wallpaperDataDTO));
        } else {
            LiveWallpaperLikeApi.fetchWallpaperLike(this.wallpaperId, new LiveWallpaperLikeResultCallback(scrollWallpaperHolder, wallpaperDataDTO));
        }
    }
}
