/*
 * Shows each top-list category as a card with rounded corners, a name, an optional recommend badge
 * and a background image loaded by Glide. The image URL is stored on the image view as a tag. The
 * image is cleared when the card leaves the window and reloaded from the tag when it returns.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;

import java.util.Objects;

import app.ad.AdWrapper;

public class WidgetTopClassifyAdapter extends BaseQuickAdapter {

    public WidgetTopClassifyAdapter() {
        // Every card uses this one layout. Passing null as the list means the adapter starts with
        // no items until data is set.
        super(R.layout.adapter_widget_top_classify, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO bean = (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.TopListDTO) item;
        ViewGroup layerBox = holder.findView(R.id.flBoxLayer);
        if (layerBox != null) {
            // The radius is the base_dp_7 dimension cast to int, which drops the fraction. For
            // example, 21.0 pixels stays 21.
            AdWrapper.applyRoundedCorners(
                    (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_7),
                    layerBox);
        }
        holder.setText(R.id.tvClassifyTitle, bean.getName());
        // The badge and its text appear only when recommend is exactly true. A null or false value
        // removes the whole badge box from layout.
        if (Objects.equals(bean.getRecommend(), true)) {
            holder.setText(R.id.tvTopClassifyFlag, bean.getRecommendText());
            holder.setVisible(R.id.flTopFlagBox, true);
        } else {
            holder.setGone(R.id.flTopFlagBox, true);
        }
        ImageView ivItem = holder.findView(R.id.ivItemBg);
        if (ivItem != null) {
            // view tag key holding the background image URL
            ivItem.setTag(659865481, bean.getUrl());
            Glide.with(ivItem)
                    .load(bean.getUrl())
                    .into(ivItem);
        }
    }

    // Reload the background image from its tag when the view is attached again
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView ivItem = holder.findView(R.id.ivItemBg);
        if (ivItem != null) {
            String iconUrl = (String) ivItem.getTag(659865481);
            // A card whose background was never bound has no tag, so it skips the reload.
            if (TextUtils.isEmpty(iconUrl)) return;
            Glide.with(ivItem)
                    .load(iconUrl)
                    .into(ivItem);
        }
    }

    // Release the image when the view is detached
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        super.onViewDetachedFromWindow(holder);
        ImageView ivItem = holder.findView(R.id.ivItemBg);
        if (ivItem != null) {
            // Cancels the pending load and releases the bitmap while detached. The URL tag remains
            // for the next attach.
            Glide.with(ivItem).clear(ivItem);
        }
    }
}
