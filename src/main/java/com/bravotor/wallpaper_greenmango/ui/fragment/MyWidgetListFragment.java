/*
 * Lists the saved widget configurations of one size class in a grid, with an empty-state view when
 * there are none. widgetType must be set before initData, where it picks the item layout and span
 * setup, and loadWidgets uses it again to pick the database query; only 10, 20, 30, 40 and 50 are
 * handled. onResume reloads from the database each time, and getWidgetIds reports the IDs the
 * adapter currently holds.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;
import com.bravotor.wallpaper_greenmango.databinding.FragmentMyWidgetListBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.MultiTargetClickListener;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.MyWidgetListItemAdapter;

import java.util.HashSet;
import java.util.List;

/** 我的小组件列表数据Fragment */
public class MyWidgetListFragment extends BaseFragment<FragmentMyWidgetListBinding, MyWidgetActivity> {

    /**
     * Size class code; any value outside the five handled ones leaves adapter null.
     */
    public int widgetType;
    public MyWidgetListItemAdapter adapter;

    @Override
    public final void initData(Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 12));
        if (widgetType == 10) {
            adapter = new MyWidgetListItemAdapter((MyWidgetActivity) activity, R.layout.adapter_my_widget_item_4);
            adapter.setGridSpanSizeLookup(new com.google.android.material.carousel.b(4));
        } else if (widgetType == 20) {
            adapter = new MyWidgetListItemAdapter((MyWidgetActivity) activity, R.layout.adapter_my_widget_item_4);
            adapter.setGridSpanSizeLookup(new com.google.android.material.carousel.b(4));
        } else if (widgetType == 30) {
            adapter = new MyWidgetListItemAdapter((MyWidgetActivity) activity, R.layout.adapter_my_widget_item_4);
            adapter.setGridSpanSizeLookup(new com.google.android.material.carousel.b(5));
        } else if (widgetType == 40) {
            adapter = new MyWidgetListItemAdapter((MyWidgetActivity) activity, R.layout.adapter_my_widget_item_6);
            adapter.setGridSpanSizeLookup(new com.google.android.material.carousel.b(5));
        } else if (widgetType == 50) {
            adapter = new MyWidgetListItemAdapter((MyWidgetActivity) activity, R.layout.adapter_my_widget_item_9);
            adapter.setGridSpanSizeLookup(new com.google.android.material.carousel.b(5));
        }
        // For an unhandled widgetType nothing further is set up, so the list, empty view and click
        // listeners stay unconfigured.
        if (adapter == null) {
            return;
        }
        binding.recyclerView.setAdapter(adapter);

        // The empty state is shown from the start and stays until loadWidgets finds records.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyButton.setOnClickListener(new MultiTargetClickListener(this, 1));

        adapter.setOnItemClickListener(new androidx.core.view.inputmethod.a_2(this, 14));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        return FragmentMyWidgetListBinding.inflate(inflater);
    }

    public final void loadWidgets() {
        List<WidgetConfigDO> list = null;
        // Each size class reads its own query; an unhandled type leaves list null and so shows the
        // empty state.
        if (widgetType == 10) {
             list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSuperSmall();
        } else if (widgetType == 20) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSmall();
        } else if (widgetType == 30) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordMedium();
        } else if (widgetType == 40) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordBig();
        } else if (widgetType == 50) {
            list = MyAppDatabase.getInstance().getWidgetConfigHelper().getRecordSuperBig();
        }
        // Null and empty results are treated alike, and the adapter's data is replaced only when
        // there is something to show, so an empty result leaves the earlier items in the hidden
        // list.
        if (list == null || list.isEmpty()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.emptyContainer.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.emptyContainer.setVisibility(View.GONE);
            adapter.setList(list);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up records changed while the fragment was paused.
        loadWidgets();
    }

    public final HashSet getWidgetIds() {
        // A set, so repeated IDs in the adapter data collapse to one entry; the contents follow
        // whatever the adapter last received in loadWidgets.
        HashSet widgetIdList = new HashSet<>();
        List<WidgetConfigDO> list = (List<WidgetConfigDO>) adapter.getData();
        for (WidgetConfigDO widgetConfigDO : list) {
            widgetIdList.add(widgetConfigDO.getId());
        }
        return widgetIdList;
    }

}
