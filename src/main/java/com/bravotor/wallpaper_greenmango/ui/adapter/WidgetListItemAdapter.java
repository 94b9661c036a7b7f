/*
 * Renders a widget list with several kinds of rows, chosen by view type. Type -2 is a section
 * title, -1 a feed ad, and 0 an empty placeholder. Types 4, 6 and 9 are widget previews that share
 * one binding: name, preview image and VIP flag. Every item is a RowsDTO, and its type selects a
 * layout registered in the constructor. Preview URLs are kept in a view tag, so an image cleared
 * on detach can be reloaded on reattach.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;

import java.util.Objects;

public class WidgetListItemAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Types 4, 6 and 9 inflate different row layouts but all go through the same preview branch in
     * convert. Any new type needs both a layout here and a branch there.
     */
    public WidgetListItemAdapter() {
        addItemType(-2, R.layout.adapter_widget_item_title);
        addItemType(-1, R.layout.adapter_widget_item_ad);
        addItemType(0, R.layout.adapter_widget_item_placeholding);
        addItemType(4, R.layout.adapter_widget_item_row_4);
        addItemType(6, R.layout.adapter_widget_item_row_6);
        addItemType(9, R.layout.adapter_widget_item_row_9);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO bean = (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) item;
        if (Integer.valueOf(holder.getItemViewType()).equals(0)) {
            // Placeholder rows get their container emptied, so a recycled holder shows nothing
            // from its earlier row.
            LinearLayout layer = holder.findView(R.id.flBoxLayer);
            if (layer != null) {
                layer.removeAllViews();
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(4)
                || Integer.valueOf(holder.getItemViewType()).equals(6)
                || Integer.valueOf(holder.getItemViewType()).equals(9)
        ) {
            holder.setText(R.id.tvItemTitle, bean.getName());
            ImageView image = holder.findView(R.id.ivItemPreviewImg);
            if (image != null) {
                // view tag key holding the preview URL
                image.setTag(639165482, bean.getPreviewUrl());
                Glide.with(image)
                        .load(bean.getPreviewUrl())
                        .into(image);
            }
            // Objects.equals treats a null isVip as not true. The flag is shown only when the
            // value is exactly true.
            if (Objects.equals(bean.getIsVip(), true)) {
                holder.setVisible(R.id.ivVipFlag, true);
            } else {
                // setGone removes the flag from layout, so a non-VIP row leaves no empty space
                // where the flag would be.
                holder.setGone(R.id.ivVipFlag, true);
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(-1)) {
            FrameLayout giAd = holder.findView(R.id.flBoxLayer);
            // An ad row without an ad keeps whatever its container already holds. Otherwise the ad
            // is rendered first and its view then placed.
            if (bean != null && bean.getTtFeedAd() != null) {
                bean.getTtFeedAd().render();
                if (giAd != null) {
                    giAd.removeAllViews();
                    View adView = bean.getTtFeedAd().getAdView();
                    if (adView != null) {
                        // The ad view may still sit in another holder's container. It must be
                        // detached first because a view can have only one parent.
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(adView);
                        }
                        giAd.addView(adView);
                    }
                }
            }
        } else if (Integer.valueOf(holder.getItemViewType()).equals(-2)) {
            // A null or empty title hides the title view instead of showing a blank line.
            if (TextUtils.isEmpty(bean.getTitle())) {
                holder.setGone(R.id.tvItemTitle, true);
            } else {
                holder.setVisible(R.id.tvItemTitle, true);
                holder.setText(R.id.tvItemTitle, bean.getTitle());
            }
        }
    }

    // Reload the preview image from its tag when the view is attached again
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView ivItemImage = holder.findView(R.id.ivItemPreviewImg);
        if (ivItemImage != null) {
            String iconUrl = (String) ivItemImage.getTag(639165482);
            // Rows that never bound a preview, such as titles, ads and placeholders, have no tag
            // and are skipped.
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
        ImageView ivItemImage = holder.findView(R.id.ivItemPreviewImg);
        if (ivItemImage != null) {
            // Cancels the load and frees the preview while off screen. The tag is kept for the
            // next attach.
            Glide.with(ivItemImage).clear(ivItemImage);
        }
    }
}
