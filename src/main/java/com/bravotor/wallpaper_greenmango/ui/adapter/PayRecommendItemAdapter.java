/*
 * Shows pay-recommendation items in one of two layouts. View type 0 uses the widget layout, while
 * types 1 and 2 share the wallpaper layout. convert stores each image URL on the ImageView as a
 * tag under key 637235482 and starts a Glide load. The detach hook clears that load when a row
 * leaves the window, and the attach hook reloads from the stored tag. The image is therefore freed
 * off screen and restored when the row comes back without a rebind.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetPayRecommendApi;

public class PayRecommendItemAdapter extends BaseMultiItemQuickAdapter {
    public PayRecommendItemAdapter() {
        // The type value each item reports picks the layout, so a type outside 0 to 2 has no
        // layout registered here.
        addItemType(0, R.layout.adapter_recommend_item_widget);
        addItemType(1, R.layout.adapter_recommend_item_wallpaper);
        addItemType(2, R.layout.adapter_recommend_item_wallpaper);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Every item must be a ListItemDTO, or this cast throws.
        GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO listItemDTO = (GetPayRecommendApi.GetPayRecommendDTO.DataDTO.ListItemDTO) obj;
        // Type 0 rows show only the image; their title and description are left untouched.
        if (Integer.valueOf(baseViewHolder.getItemViewType()).equals(0)) {
            ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
            if (imageView != null) {
                // The URL is kept on the view so onViewAttachedToWindow can restart the load after
                // the detach hook has cleared it.
                imageView.setTag(637235482, listItemDTO.getImgUrl());
                Glide.with(imageView).load(listItemDTO.getImgUrl()).into(imageView);
                return;
            }
            return;
        }
        if (Integer.valueOf(baseViewHolder.getItemViewType()).equals(1) || Integer.valueOf(baseViewHolder.getItemViewType()).equals(2)) {
            ImageView imageView2 = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
            if (imageView2 != null) {
                imageView2.setTag(637235482, listItemDTO.getImgUrl());
                Glide.with(imageView2).load(listItemDTO.getImgUrl()).into(imageView2);
            }
            // Both text views are made visible on every bind, so a recycled holder never keeps
            // them hidden.
            baseViewHolder.setVisible(R.id.tvItemTitle, true);
            baseViewHolder.setVisible(R.id.tvItemDescription, true);
            baseViewHolder.setText(R.id.tvItemTitle, listItemDTO.getTitle());
            baseViewHolder.setText(R.id.tvItemDescription, listItemDTO.getDescription());
        }
    }

    @Override
    public final void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
        super.onViewAttachedToWindow(baseViewHolder);
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
        if (imageView != null) {
            // The key must match the one used in convert. A missing or empty tag means the row was
            // never bound with a URL, so there is nothing to reload.
            String imageUrl = (String) imageView.getTag(637235482);
            if (TextUtils.isEmpty(imageUrl)) {
                return;
            }
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        super.onViewDetachedFromWindow(baseViewHolder);
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
        if (imageView != null) {
            // Clearing cancels any pending load and releases the image held for this view until
            // the row is attached again.
            Glide.with(imageView).clear(imageView);
        }
    }
}
