/*
 * Covers 5x5 widgets in the BaseSelectWidgetActivity flow. initView builds a 12-column list with
 * its adapter, empty-button listener and item-click listener. The base onResume loads records of
 * size 5 by 5 into it through showWidgetList, and applyWidgetConfig broadcasts setup to
 * GeneralWidget55Provider.
 */
package com.bravotor.wallpaper_greenmango.ui.activity.select_widget;

import android.view.View;

import androidx.core.view.inputmethod.a_2;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.carousel.b;
import com.google.android.material.datepicker.d;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.ui.adapter.MyWidgetListItemAdapter;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget55Provider;

import java.util.List;

// 占用5,5格子的小组件
public class SelectWidget55Activity extends BaseSelectWidgetActivity {
    public static final int defaultId = 0;
    public MyWidgetListItemAdapter adapter;

    @Override
    public final void initView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 12));
        // Shares item layout 6 with the 4x4 screen.
        adapter = new MyWidgetListItemAdapter(R.layout.adapter_my_widget_item_6, null);
        adapter.setGridSpanSizeLookup(new b(19));
        binding.recyclerView.setAdapter(adapter);

        // Starts on the empty layout; the base onResume sets both views from the query result.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);

        binding.emptyLayout.emptyButton.setOnClickListener(new d(this, 12));

        adapter.setOnItemClickListener(new a_2(this, 25));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public final int getGridX() {
        // A width and height of 5 make the base query pick only 5x5 records.
        return 5;
    }

    @Override
    public final int getGridY() {
        return 5;
    }

    @Override
    public final void showWidgetList(List<WidgetConfigDO> recordList) {
        adapter.setList(recordList);
    }

    @Override
    public final Class getProviderClass() {
        // Receiver of the explicit setup broadcast from applyWidgetConfig.
        return GeneralWidget55Provider.class;
    }
}
