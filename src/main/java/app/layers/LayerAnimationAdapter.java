/*
 * Shows animated layer choices in a RecyclerView. convert draws a selection border on the item
 * whose absolute position equals selectedPosition. It shows that item's AnimationDrawable with
 * rounded corners, or a placeholder icon when the item has none. The attach and detach hooks start
 * and stop each item's animation, so frames only advance while the row is in the window.
 * selectedPosition is public and set by the owner, which must refresh the adapter after changing
 * it.
 */
package app.layers;

import android.graphics.drawable.AnimationDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;

import java.util.List;

import app.ad.AdWrapper;

public final class LayerAnimationAdapter
extends BaseQuickAdapter {
    /**
     * Absolute adapter position of the highlighted item, compared against each holder's position
     * in convert.
     */
    public int selectedPosition;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        LayerAnimationBean layerAnimationBean = (LayerAnimationBean) object;
        FrameLayout frameLayout = (FrameLayout) baseViewHolder.findView(R.id.flBoxLayer);
        if (frameLayout != null) {
            frameLayout.setBackgroundResource(baseViewHolder.getAbsoluteAdapterPosition() == this.selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
        }
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivLayerImage);
        if (imageView != null) {
            AnimationDrawable animationDrawable = layerAnimationBean.animationDrawable;
            // Items without a drawable show the placeholder and skip the corner rounding.
            if (animationDrawable == null) {
                imageView.setImageResource(R.drawable.icon_adapter_layers_not_select);
                return;
            }
            imageView.setImageDrawable(animationDrawable);
            // The corner radius is the base_dp_2 dimension, truncated to whole pixels by the int
            // cast.
            AdWrapper.applyRoundedCorners((int) this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2), imageView);
        }
    }

    // Animations only run while their item is on screen
    @Override
    public final void onViewAttachedToWindow(BaseViewHolder baseViewHolder) {
        super.onViewAttachedToWindow(baseViewHolder);
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        // Negative positions occur once the holder is no longer bound, for example
        // RecyclerView.NO_POSITION (-1), and are ignored.
        if (position < 0 || position > this.getItemCount()) {
            return;
        }
        LayerAnimationBean layerAnimationBean = (LayerAnimationBean) this.getData().get(position);
        if (layerAnimationBean == null) return;
        AnimationDrawable animationDrawable = layerAnimationBean.animationDrawable;
        if (animationDrawable == null) return;
        animationDrawable.start();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // The RecyclerView-typed hook forwards to the BaseViewHolder overload so the start logic
        // lives in one place.
        this.onViewAttachedToWindow((BaseViewHolder) viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        RecyclerView.ViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        if (position < 0 || position > this.getItemCount()) {
            return;
        }
        LayerAnimationBean layerAnimationBean = (LayerAnimationBean) this.getData().get(position);
        if (layerAnimationBean != null) {
            AnimationDrawable animationDrawable = layerAnimationBean.animationDrawable;
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }
        // The animation is stopped before the superclass handles the detach.
        super.onViewDetachedFromWindow(baseViewHolder);
    }

    /**
     * n is the item layout resource, passed straight to BaseQuickAdapter.
     */
    public LayerAnimationAdapter(int n, List<LayerAnimationBean> list) {
        super(n, list);
    }
}
