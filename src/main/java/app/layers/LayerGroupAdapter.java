/*
 * Shows a group of user-picked images. Rows with a file path show that file as a circular
 * thumbnail with a visible delete icon. Rows whose path is null or empty show the pick-image icon
 * and no delete icon. LayerItemClickListener uses the same empty-path test to decide between
 * picking and deleting.
 */
package app.layers;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;

import java.io.File;
import java.util.List;

import app.ad.AdWrapper;

public final class LayerGroupAdapter
extends BaseQuickAdapter {
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        LayerGroupBean layerGroupBean = (LayerGroupBean) object;
        ImageView imageView;
        // An entry without a file is the "pick image" slot and cannot be deleted
        if (TextUtils.isEmpty(layerGroupBean.filePath)) {
            baseViewHolder.setGone(R.id.ivLayerDelete, true);
        } else {
            baseViewHolder.setVisible(R.id.ivLayerDelete, true);
        }
        if ((imageView = (ImageView) baseViewHolder.findView(R.id.ivLayerImage)) != null) {
            if (TextUtils.isEmpty(layerGroupBean.filePath)) {
                imageView.setImageResource(R.drawable.icon_select_img);
                // The radius comes from base_dp_0, and the early return skips the Glide load
                // below.
                AdWrapper.applyRoundedCorners((int) this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_0), imageView);
                return;
            }
            // The path is loaded as a local File, not as a URL.
            Glide.with(imageView).load(new File(layerGroupBean.filePath)).circleCrop().into(imageView);
        }
    }

    public LayerGroupAdapter(int n, List<LayerGroupBean> list) {
        super(n, list);
    }
}
