/*
 * Binds each widget config into a list row: its name, and a preview image loaded from the config's
 * preview path. A selection mark shows only while the linked activity is in edit mode and the
 * item's id is in its selectedIds. The activity can be passed to the second constructor or
 * assigned to the field later, and it is read again on every bind.
 */
package com.bravotor.wallpaper_greenmango.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;

import java.io.File;
import java.util.List;

public class MyWidgetListItemAdapter extends BaseQuickAdapter<WidgetConfigDO, BaseViewHolder> {
    public MyWidgetActivity activity;

    public MyWidgetListItemAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, WidgetConfigDO widgetConfigDO) {
        WidgetConfigDO widgetConfigDO2 = widgetConfigDO;
        baseViewHolder.setText(R.id.tvItemTitle, widgetConfigDO2.getWidgetName());
        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.ivItemPreviewImg);
        if (imageView != null) {
            String previewImgPath = widgetConfigDO2.getPreviewImgPath();
            // A null or empty path shows the transparent drawable. A file that cannot be loaded
            // falls back to the same drawable through error().
            if (TextUtils.isEmpty(previewImgPath)) {
                Glide.with(imageView).load(Integer.valueOf(R.drawable.bg_transparent)).into(imageView);
            } else {
                Glide.with(imageView).load(new File(previewImgPath)).error(R.drawable.bg_transparent).into(imageView);
            }
        }
        MyWidgetActivity myWidgetActivity = this.activity;
        // A null activity or edit mode being off hides the mark. Rows that are not selected hide
        // it too, so recycled rows never keep a stale mark.
        if (myWidgetActivity == null || !myWidgetActivity.editMode) {
            baseViewHolder.setGone(R.id.ivSelectFlag, true);
        } else if (myWidgetActivity.selectedIds.contains(widgetConfigDO2.getId())) {
            baseViewHolder.setVisible(R.id.ivSelectFlag, true);
        } else {
            baseViewHolder.setGone(R.id.ivSelectFlag, true);
        }
    }

    /**
     * Takes the activity up front and passes null as the initial data, so the items are supplied
     * later.
     */
    public MyWidgetListItemAdapter(MyWidgetActivity activity, int layoutResId) {
        super(layoutResId, null);
        this.activity = activity;
    }
}
