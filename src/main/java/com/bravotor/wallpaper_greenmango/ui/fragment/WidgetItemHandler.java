package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.wallpaper_greenmango.ui.activity.EditWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.WidgetClassifyActivity;

/**
 * The widget tab's grid: span sizes and item taps. A widget row spans its col of the 12-span grid
 * (ad and title rows span the whole width); a tap on a widget opens the editor for it, a tap on a
 * category title opens that category's page.
 */
public final class WidgetItemHandler implements GridSpanSizeLookup, OnItemClickListener {
    public final WidgetFragment fragment;

    public WidgetItemHandler(WidgetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO row =
                (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) fragment.adapter.getItemOrNull(position);
        // Title (-2) and ad (-1) rows take a whole line.
        if (row == null || viewType < 0 || row.getCol() == null) {
            return gridLayoutManager.getSpanCount();
        }
        return Math.min(row.getCol(), gridLayoutManager.getSpanCount());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO row =
                (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) adapter.getItemOrNull(position);
        if (row == null) {
            return;
        }
        if (row.getId() != null) {
            Intent intent = new Intent(fragment.getContext(), EditWidgetActivity.class);
            intent.putExtra("widgetConfigId", row.getId().longValue());
            fragment.startActivity(intent);
        } else if (row.getItemType() == -2) {
            // A title row starts its category: the last category starting at or before it.
            GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO category = null;
            for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item : fragment.classifyList) {
                if (item.getStartIndex() <= position) {
                    category = item;
                }
            }
            if (category == null || category.getId() == null) {
                return;
            }
            Intent intent = new Intent(fragment.getContext(), WidgetClassifyActivity.class);
            intent.putExtra("classifyId", category.getId().longValue());
            intent.putExtra("classifyName", category.getName());
            fragment.startActivity(intent);
        }
    }
}
