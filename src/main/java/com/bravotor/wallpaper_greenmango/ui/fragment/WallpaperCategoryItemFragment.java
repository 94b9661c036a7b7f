/*
 * Shows one wallpaper category as a three-column grid that mixes wallpaper items with ad items and
 * loads more automatically while scrolling. initData registers the two item types and hands span
 * sizing, load-more and item clicks to separate WallpaperCategoryListener instances.
 * loadWallpapers starts a request guarded by the loading flag, and onResume clears that flag and
 * reloads from page 1.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ads.AdManagerHolder;

import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.FragmentWallpaperCategoryViewBinding;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.adapter.WallpaperImageAdapter;

public class WallpaperCategoryItemFragment extends BaseFragment<FragmentWallpaperCategoryViewBinding, MainActivity> {

    public Long categoryId;

    public WallpaperImageAdapter adapter;

    /**
     * Guards against overlapping requests: set when loadWallpapers starts one, cleared by
     * onResume.
     */
    public boolean loading;

    public int loadedCount, page, pageSize;

    /** The kind of wallpaper this page lists: 1 static (image), 0 live; set by the pager adapter. */
    public int parentType;

    @Override
    public final void initData(Bundle savedInstanceState) {
        adapter = new WallpaperImageAdapter();
        // View type 0 uses the wallpaper item layout and type 1 the ad layout, so the data items
        // must report one of these two codes.
        adapter.registerItemType(0, R.layout.wallpaper_item);
        adapter.registerItemType(1, R.layout.adapter_widget_item_ad);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Separate instances of the same listener class handle span sizes, load-more and item
        // clicks.
        adapter.setGridSpanSizeLookup(new WallpaperCategoryListener(this));
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new WallpaperCategoryListener(this));//加载更多
        adapter.setOnItemClickListener(new WallpaperCategoryListener(this));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_category_view, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentWallpaperCategoryViewBinding((ConstraintLayout) view, recyclerView);
    }

    public final void loadWallpapers(int page) {
        // A second call while a request is running is dropped with a log line rather than queued.
        if (loading) {
            Log.d("BaseFragment", "fetchWallpaperList 上个请求尚未结束，无法发起新的请求");
            return;
        }
        // Set before the activity check, so with no activity the flag stays set until the next
        // onResume clears it.
        loading = true;

        BaseActivity ac = activity;
        if (ac == null) {
            return;
        }

        // The request starts by loading feed ads for slot ad_widget_6, sized from the shared
        // dimension resources; FetchWallpaperCallback receives the result together with the
        // requested page.
        AdManagerHolder.manager.loadFeedAd(ac, "ad_widget_6",
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_305),
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_120), 2,
                new FetchWallpaperCallback(this, page));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag is cleared first because an unfinished earlier request would otherwise block
        // this reload of page 1.
        loading = false;
        loadWallpapers(1);
    }
}
