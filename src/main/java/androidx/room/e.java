package androidx.room;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravotor.wallpaper_greenmango.http.GetWallpaperDetailApi;
import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailCallback;

/**
 * The app's own Runnable merged by the optimiser into this package; the int chooses what it runs.
 * Kind 3 (posted by WallpaperDetailCallback): shows the full-size image of the fetched wallpaper
 * on the detail screen, with the preloaded drawable as placeholder until it is decoded.
 */
public final class e implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;

    public e(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                WallpaperDetailCallback callback = (WallpaperDetailCallback) a;
                GetWallpaperDetailApi.WallpaperDataDTO data = (GetWallpaperDetailApi.WallpaperDataDTO) b;
                Drawable placeholder = (Drawable) c;
                ImageView imageView = callback.activity.binding.backgroundImg;
                Glide.with(imageView)
                        .load(data.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(placeholder)
                        .into(imageView);
                break;
            }
            default:
                break;
        }
    }
}
