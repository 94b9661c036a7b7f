/*
 * Serves two kinds of layer pickers, chosen by the kind passed at construction. Kind 0 renders
 * ColorBean swatches as small solid or gradient circles, and any other kind renders LayerItem
 * images loaded from local files. In both modes position 0 is the "none" entry, special entries
 * show fixed icons, and the row whose absolute position equals selectedPosition gets the selection
 * border. The adapter starts with no data and no selection; the owning view supplies the items and
 * updates selectedPosition.
 */
package app.layers;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;

import java.io.File;

import app.ad.AdWrapper;

public final class LayerImageAdapter
extends BaseQuickAdapter<Object, BaseViewHolder> {
    public int selectedPosition;
    /**
     * Fixed per instance. Items must match it, because convert casts every object to ColorBean or
     * LayerItem according to this value.
     */
    public final int kind;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        LinearLayout linearLayout;
        switch (this.kind) {
            case 0: {
                ColorBean colorBean = (ColorBean) object;
                linearLayout = (LinearLayout) baseViewHolder.findView(R.id.flBoxLayer);
                if (linearLayout != null) {
                    linearLayout.setBackgroundResource(baseViewHolder.getAbsoluteAdapterPosition() == this.selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
                }
                // Position 0 is the "no layer" entry, position 1 opens the palette
                if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
                    baseViewHolder.setImageResource(R.id.ivLayerImage, R.drawable.icon_adapter_layers_not_select);
                    return;
                }
                if (baseViewHolder.getAbsoluteAdapterPosition() == 1) {
                    baseViewHolder.setImageResource(R.id.ivLayerImage, R.drawable.icon_color_palette);
                    return;
                }
                int[] colors = colorBean.colors;
                if (colors != null && colors.length != 0) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // 1 is GradientDrawable.OVAL and 0 is LINEAR_GRADIENT, which gives a round
                    // swatch.
                    gradientDrawable.setShape(1);
                    gradientDrawable.setGradientType(0);
                    int[] gradientColors = colorBean.colors;
                    // A single color is drawn as a solid fill; two or more colors become a
                    // gradient.
                    if (gradientColors.length == 1) {
                        gradientDrawable.setColor(gradientColors[0]);
                    } else {
                        gradientDrawable.setColors(gradientColors);
                    }
                    // Only 90, 180 and 270 change the direction. 0, and any other angle such as
                    // 45, gives the left-to-right gradient.
                    if (colorBean.angle == 90) {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    } else if (colorBean.angle == 180) {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                    } else if (colorBean.angle == 270) {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    } else {
                        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    }
                    // The swatch is sized to the base_dp_32 dimension on both sides, truncated to
                    // whole pixels.
                    gradientDrawable.setSize((int) this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_32), (int) this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_32));
                    baseViewHolder.setImageDrawable(R.id.ivLayerImage, gradientDrawable);
                    return;
                }
                // A null or empty color array gives a transparent swatch.
                baseViewHolder.setImageResource(R.id.ivLayerImage, R.drawable.bg_transparent);
                return;
            }
            default: {
                LayerItem layerItem = (LayerItem) object;
                linearLayout = (LinearLayout) baseViewHolder.findView(R.id.flBoxLayer);
                if (linearLayout != null) {
                    linearLayout.setBackgroundResource(baseViewHolder.getAbsoluteAdapterPosition() == this.selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
                }
                ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivLayerImage);
                if (imageView == null) return;
                // Clearing any pending Glide request first keeps a recycled row from showing an
                // earlier item's image after the icon is set.
                Glide.with(imageView).clear(imageView);
                if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
                    baseViewHolder.setVisible(R.id.ivLayerImage, true);
                    baseViewHolder.setGone(R.id.ivLayerDownload, true);
                    baseViewHolder.setGone(R.id.proRing, true);
                    imageView.setImageResource(R.drawable.icon_adapter_layers_not_select);
                    return;
                }
                // name must be non-null here. Entries starting with SelectImg_ open the image
                // picker when tapped, so they show the pick icon instead of a file.
                if (layerItem.name.startsWith("SelectImg_")) {
                    baseViewHolder.setVisible(R.id.ivLayerImage, true);
                    baseViewHolder.setGone(R.id.ivLayerDownload, true);
                    baseViewHolder.setGone(R.id.proRing, true);
                    imageView.setImageResource(R.drawable.icon_select_img);
                    return;
                }
                // Every other entry is loaded from its filePath on disk and given base_dp_2
                // rounded corners.
                Glide.with(imageView).load(new File(layerItem.filePath)).into(imageView);
                AdWrapper.applyRoundedCorners((int) this.getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_2), imageView);
                return;
            }
        }
    }

    public LayerImageAdapter(int n) {
        // Every row uses the adapter_layer_image layout, and the adapter starts with null data.
        super(R.layout.adapter_layer_image, null);
        this.kind = n;
        // -1 matches no position, so no row is highlighted until a selection is made.
        this.selectedPosition = -1;
    }
}
