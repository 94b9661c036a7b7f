/*
 * Shows widget configurations in a 12-span grid grouped by category, under a category tab strip.
 * initData sets up the list and starts the category request. As each category's rows and ads
 * arrive, buildWidgetRows flattens every category into one adapter list, records where each
 * category begins, and places feed ads between rows. The tabs, the adapter and classifyList are
 * shared through this fragment instance.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.stats.DeviceStatsHelper;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.wallpaper_greenmango.databinding.FragmentWidgetBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.MyWidgetActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.WidgetListItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

public class WidgetFragment extends BaseFragment<FragmentWidgetBinding, MainActivity> {
    public WidgetListItemAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Kept in tab order. Each entry gathers its own config rows, its ad list and its start index
     * in the flat list.
     */
    public final ArrayList<GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO> classifyList = new ArrayList<>();

    @Override
    public final void onVisible() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Reapplied every time the fragment is shown; titleBar pads llTopBar so it sits below the
        // transparent status bar.
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.getBarParams().getClass();
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.llTopBar);
        immersionBar.init();
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        adapter = new WidgetListItemAdapter();
        // 12 spans per row, so an item's col value is its share of a row; buildWidgetRows uses the
        // same 12 to decide when a row is full.
        layoutManager = new GridLayoutManager(activity, 12);
        binding.rcvWidgetList.setLayoutManager(layoutManager);
        binding.rcvWidgetList.setAdapter(adapter);
        adapter.setGridSpanSizeLookup(new WidgetItemHandler(this));

        binding.rcvWidgetList.addOnScrollListener(new WidgetScrollListener(this));
        // A separate WidgetItemHandler, built from the same fragment, handles item clicks.
        adapter.setOnItemClickListener(new WidgetItemHandler(this));

        binding.tabWidgetClassify.setOnTabSelectListener(new DeviceStatsHelper(this, 10));
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetWidgetClassifyConfig()).request(new WidgetClassifyListener(this));

        List<View> views = Arrays.asList(binding.ivHelpMe, binding.llMyWidget);
        setOnClickListeners(views.toArray(new View[0]));
    }

    public static void buildWidgetRows(WidgetFragment ctx) {
        // Locked on the fragment because each category's list response calls this method, and
        // responses can finish in any order. Each call rebuilds the whole list from every category
        // loaded so far.
        synchronized (ctx) {
            // 构建所有小部件行
            ArrayList<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO> items = new ArrayList<>();
            // m counts completed rows and is not reset between categories, so the four-row count
            // toward the next ad carries on across category boundaries.
            int m = 0;
            for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO d : ctx.classifyList) {
                // The index of the category's first row in the flat list, counting any ad rows
                // placed before it.
                d.setStartIndex(items.size());
                // A category whose rows have not arrived yet gets an empty list, so it adds no
                // rows and its startIndex equals that of the next category.
                if (d.getConfigList() == null) d.setConfigList(new ArrayList<>());
                int k = 0;
                // k sums the col values of the current row, and adIndex walks through this
                // category's own ads starting from the first.
                int adIndex = 0;
                for (int i = 0; i < d.getConfigList().size(); i++) {
                    GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO rowsDTO = (GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO) d.getConfigList().get(i);
                    k += rowsDTO.getCol().intValue();
                    // The last item of a category always counts as a row, once. A partial last
                    // row is counted here, and a full one is counted below.
                    if (i == d.getConfigList().size() - 1 && k < 12) m++;
                    items.add(rowsDTO);
                    // Example: cols 6,6,6,6,6,6,6,6 complete a row after every second item, so
                    // after the eighth item m reaches 4, the category's next ad is added and m
                    // restarts at 0. With no ads left, m still resets. Cols 8 then 8 also count as
                    // one row, and the overshoot is dropped.
                    if (k >= 12) {
                        m++;
                        if (m >= 4) {
                            if (d.getAdList() != null && adIndex < d.getAdList().size()) {
                                items.add(new GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO((TTFeedAd) d.getAdList().get(adIndex), "广告" + adIndex));
                                adIndex++;
                            }
                            m = 0;
                        }
                        k = 0;
                    }
                }
            }
            ctx.adapter.setList(items);
            // The delayed task receives the fragment and the same items list that was just given
            // to the adapter.
            ctx.binding.rcvWidgetList.postDelayed(new androidx.constraintlayout.motion.widget.a_2(ctx, items, 13), 100);
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_widget, null, false);
        int id;
        // Resolves every child view; the first missing one is reported by its resource name
        missingId:
        {
            id = R.id.ivHelpMe;
            ImageView ivHelpMe = ViewBindings.findChildViewById(view, id);
            if (ivHelpMe == null) break missingId;
            id = R.id.llMyWidget;
            LinearLayout llMyWidget = ViewBindings.findChildViewById(view, id);
            if (llMyWidget == null) break missingId;
            id = R.id.llTopBar;
            LinearLayout llTopBar = ViewBindings.findChildViewById(view, id);
            if (llTopBar == null) break missingId;
            id = R.id.rcvWidgetList;
            RecyclerView rcvWidgetList = ViewBindings.findChildViewById(view, id);
            if (rcvWidgetList == null) break missingId;
            id = R.id.tabWidgetClassify;
            CursorSlidingTabLayout tabWidgetClassify = ViewBindings.findChildViewById(view, id);
            if (tabWidgetClassify == null) break missingId;
            return new FragmentWidgetBinding((FrameLayout) view, ivHelpMe, llMyWidget, llTopBar, rcvWidgetList,
                    tabWidgetClassify);
        }
        // id still holds the resource id that was checked last, which is the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSingleClick(View v) {
        if (binding.llMyWidget == v) {
            startActivity(new Intent(getContext(), MyWidgetActivity.class));
        } else if (binding.ivHelpMe == v) {
        }
    }

}
