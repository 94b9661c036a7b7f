/*
 * Opens EditWidgetActivity for a tapped widget in WidgetClassifyActivity's list, passing the row's
 * id as widgetConfigId.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;

public final class WidgetClassifyItemClickListener implements OnItemClickListener {

    public final WidgetClassifyActivity activity;

    public WidgetClassifyItemClickListener(WidgetClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read by position from the activity's own adapter, not from the adapter
        // argument.
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO item = (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) this.activity.adapter.getData().get(position);
        // Rows without an id are ignored, so no editor opens for them.
        if (item.getId() == null) return;
        Intent intent = new Intent(this.activity, EditWidgetActivity.class);
        intent.putExtra("widgetConfigId", item.getId());
        this.activity.startActivity(intent);
    }
}
