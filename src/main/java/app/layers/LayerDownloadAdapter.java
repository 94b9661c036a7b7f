/*
 * Lists downloadable items (FontVO) as thumbnails. Each row shows one state: the "none" entry at
 * position 0, a fully opaque preview once the item's file exists on disk, or a half-transparent
 * preview. The dimmed preview carries a download icon, an error icon or a progress ring, chosen
 * from downloadProgress. The highlighted row is the one whose absolute position equals
 * selectedPosition, which the owner sets before refreshing.
 */
package app.layers;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.utils.FontVO;

import java.io.File;
import java.util.List;

public final class LayerDownloadAdapter
extends BaseQuickAdapter {
    public int selectedPosition;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object object) {
        FontVO fontVO = (FontVO) object;
        // The container is cast to LinearLayout, so flBoxLayer in this row layout must be one.
        LinearLayout linearLayout = (LinearLayout) baseViewHolder.findView(R.id.flBoxLayer);
        if (linearLayout != null) {
            linearLayout.setBackgroundResource(baseViewHolder.getAbsoluteAdapterPosition() == this.selectedPosition ? R.drawable.bg_layers_select_border : R.drawable.bg_transparent);
        }
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivLayerImage);
        // Position 0 is treated as the "none" entry whatever the bean holds.
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
            baseViewHolder.setVisible(R.id.ivLayerImage, true);
            baseViewHolder.setGone(R.id.ivLayerDownload, true);
            baseViewHolder.setGone(R.id.proRing, true);
            if (imageView != null) {
                // Clearing Glide first stops a pending preview load on a recycled row from
                // replacing the placeholder icon.
                Glide.with(imageView).clear(imageView);
                imageView.setAlpha(1.0f);
                imageView.setImageResource(R.drawable.icon_adapter_layers_not_select);
            }
        } else {
            baseViewHolder.setVisible(R.id.ivLayerImage, true);
            if (imageView != null) {
                // An item counts as downloaded only when its path is non-empty and the file
                // exists; a path to a missing file falls through to the download states.
                if (!TextUtils.isEmpty(fontVO.filePath) && new File(fontVO.filePath).exists()) {
                    imageView.setAlpha(1.0f);
                    Glide.with(imageView).load(fontVO.previewUrl).into(imageView);
                    baseViewHolder.setGone(R.id.ivLayerDownload, true);
                    baseViewHolder.setGone(R.id.proRing, true);
                } else {
                    // -1: download failed, 0: not downloaded, otherwise download progress
                    int n = fontVO.downloadProgress;
                    if (n == -1) {
                        imageView.setAlpha(0.5f);
                        Glide.with(imageView).load(fontVO.previewUrl).into(imageView);
                        // A failed download shows the download slot with the error drawable over
                        // the dimmed preview.
                        baseViewHolder.setVisible(R.id.ivLayerDownload, true);
                        baseViewHolder.setGone(R.id.proRing, true);
                        baseViewHolder.setImageResource(R.id.ivLayerDownload, R.drawable.bd_ic_white_answer_error);
                    } else if (n == 0) {
                        imageView.setAlpha(0.5f);
                        Glide.with(imageView).load(fontVO.previewUrl).into(imageView);
                        baseViewHolder.setVisible(R.id.ivLayerDownload, true);
                        baseViewHolder.setGone(R.id.proRing, true);
                    } else {
                        imageView.setAlpha(0.5f);
                        Glide.with(imageView).load(fontVO.previewUrl).into(imageView);
                        baseViewHolder.setGone(R.id.ivLayerDownload, true);
                        // Any other value, for example 40, hides the download icon and shows the
                        // ring; the value goes to setProgress unchanged.
                        baseViewHolder.setVisible(R.id.proRing, true);
                        ProgressBar progressBar = (ProgressBar) baseViewHolder.findView(R.id.proRing);
                        if (progressBar != null) {
                            progressBar.setProgress(fontVO.downloadProgress);
                        }
                    }
                }
            }
        }
    }

    public LayerDownloadAdapter(int n, List<FontVO> list) {
        super(n, list);
    }
}
