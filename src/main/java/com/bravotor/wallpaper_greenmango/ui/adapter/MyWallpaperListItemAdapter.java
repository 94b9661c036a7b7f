/*
 * Binds each saved wallpaper config into a list row. The preview is loaded from the config's saved
 * file path and its corners are rounded. A selection mark shows only when the owning activity is
 * in edit mode and the item's id is in that activity's selectedIds. The activity field is read on
 * every bind, so it can be assigned after construction. Rows bound while it is null keep the mark
 * hidden.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWallpaperActivity;

import java.io.File;
import java.util.List;

import app.ad.AdWrapper;

public class MyWallpaperListItemAdapter extends BaseQuickAdapter<WallpaperConfigDO, BaseViewHolder> {
    public MyWallpaperActivity activity;

    public MyWallpaperListItemAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, WallpaperConfigDO wallpaperConfigDO) {
        WallpaperConfigDO wallpaperConfigDO2 = wallpaperConfigDO;
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
        if (imageView != null) {
            String savePath = wallpaperConfigDO2.getSavePath();
            // A null or empty path loads the transparent drawable directly. A path that fails to
            // load also falls back to it through error().
            if (TextUtils.isEmpty(savePath)) {
                Glide.with(imageView).load(Integer.valueOf(R.drawable.bg_transparent)).into(imageView);
            } else {
                Glide.with(imageView).load(new File(savePath)).error(R.drawable.bg_transparent).into(imageView);
            }
            // getDimension turns the base_dp_10 resource into pixels for the current density, and
            // the result is truncated to int for the radius.
            AdWrapper.applyRoundedCorners((int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_10), imageView);
        }
        MyWallpaperActivity myWallpaperActivity = this.activity;
        // Each branch sets the mark explicitly, because a recycled holder may still show it from
        // an earlier item.
        if (myWallpaperActivity == null || !myWallpaperActivity.editMode) {
            baseViewHolder.setGone(R.id.ivSelectFlag, true);
        } else if (myWallpaperActivity.selectedIds.contains(wallpaperConfigDO2.getId())) {
            baseViewHolder.setVisible(R.id.ivSelectFlag, true);
        } else {
            baseViewHolder.setGone(R.id.ivSelectFlag, true);
        }
    }
}
