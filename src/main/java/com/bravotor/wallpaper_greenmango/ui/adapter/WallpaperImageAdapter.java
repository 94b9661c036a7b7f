/*
 * Binds wallpaper list entries into a grid with two view types. Type 0 shows a rounded image that
 * Glide loads from the entry's URL, and type 1 hosts a feed ad's view. The image URL is also
 * stored as a view tag. onViewDetachedFromWindow clears the Glide request, and
 * onViewAttachedToWindow uses the tag to reload the image. The layouts come from registerItemType,
 * so each type must be registered before items bind.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;

import app.ad.AdWrapper;

public class WallpaperImageAdapter extends BaseMultiItemQuickAdapter implements LoadMoreModule {

    /**
     * Binds a view type to its item layout. addItemType is protected in BaseMultiItemQuickAdapter,
     * so the fragment registers the grid's types through this.
     */
    public final void registerItemType(int type, int layoutResId) {
        addItemType(type, layoutResId);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // Every item is cast to WallpaperDataDTO, including ad rows, which carry their ad through
        // getTtFeedAd.
        GetWallpaperListApi.WallpaperDataDTO bean = (GetWallpaperListApi.WallpaperDataDTO) item;
        if (Integer.valueOf(holder.getItemViewType()).equals(0)) {
            ImageView ivItemImage = holder.findView(R.id.imageView);
            if (ivItemImage != null) {
                // The corner radius is the base_dp_16 dimension cast to int, which drops the
                // fraction. For example, 48.75 pixels gives 48.
                AdWrapper.applyRoundedCorners(
                        (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_16), ivItemImage);
                // view tag key holding the image URL
                ivItemImage.setTag(659125481, bean.getUrl());
                Glide.with(ivItemImage)
                        .load(bean.getUrl())
                        .into(ivItemImage);
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(1)) {
            FrameLayout giAd = holder.findView(R.id.flBoxLayer);
            // An entry with no ad leaves the container untouched.
            if (bean != null && bean.getTtFeedAd() != null) {
                // The ad is rendered before its view is read and placed.
                bean.getTtFeedAd().render();
                if (giAd != null) {
                    // Emptying the container first keeps a recycled holder from showing a previous
                    // ad next to the new one.
                    giAd.removeAllViews();
                    View adView = bean.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // A view can have only one parent, and addView throws if it already has
                        // one. So the ad view is taken out of any earlier container, such as
                        // another holder, before it is added here.
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                        giAd.addView(adView);
                    }
                }
            }
        }
    }

    // Reload the image from its tag when the view is attached again
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView ivItemImage = holder.findView(R.id.imageView);
        if (ivItemImage != null) {
            String iconUrl = (String) ivItemImage.getTag(659125481);
            // Holders whose image was never bound have no tag, so they skip the reload.
            if (TextUtils.isEmpty(iconUrl)) return;
            Glide.with(ivItemImage)
                    .load(iconUrl)
                    .into(ivItemImage);
        }
    }

    // Release the image when the view is detached
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        ImageView ivItemImage = holder.findView(R.id.imageView);
        if (ivItemImage != null) {
            // Clearing cancels any pending load and releases the image while it is off screen. The
            // tag stays, so reattaching can load it again.
            Glide.with(ivItemImage).clear(ivItemImage);
        }
    }
}
