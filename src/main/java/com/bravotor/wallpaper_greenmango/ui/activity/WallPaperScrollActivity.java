/*
 * Shows a swipeable, one-page-at-a-time list of wallpapers for one category, either videos or
 * still images depending on the "type" extra. Items arrive in pages of 15 from the live or still
 * list API. initView reads the intent extras, builds the adapter and pager, starts the first fetch
 * and registers a wallpaper-change receiver. Each pull-up in onLoadMore requests the next page
 * with the same category and type. onDestroy unregisters the receiver and detaches the pages still
 * on screen. saveWallpaper stores a bitmap as a webp file named by its URL hash and records it in
 * the database once.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bravotor.lib_base.base.BaseMainActivity;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.db.MyAppDatabase;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.data.net.api.GetLiveWallpaperListApi;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWallpaperListApi;
import com.bravotor.wallpaper_greenmango.databinding.ActivityWallPaperScrollBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.ScrollWallAdapter;
import com.bravotor.wallpaper_greenmango.utils.PagerLayoutManager;
import com.bravotor.wallpaper_greenmango.utils.ScrollPageHelper;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import app.ads.ToastHelper;

import java.io.File;
import java.util.ArrayList;

import org.xutils.common.util.MD5;

public class WallPaperScrollActivity extends BaseMainActivity<ActivityWallPaperScrollBinding> implements OnLoadMoreListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Starts at 1 and is raised before each load-more request, so the first fetch asks for page 1
     * and the first pull-up for page 2.
     */
    public int pageIndex = 1;
    public final int pageSize = 15;//每页数据量
    /**
     * Replaced in initView by the "widgetClassifyId" extra, which itself falls back to -1 when the
     * extra is absent.
     */
    public Long classifyId = -1L;
    /**
     * Comes from the "selectItemData" extra and is null when that extra is absent.
     */
    public GetWallpaperListApi.WallpaperDataDTO wallpaperData;
    public RecyclerView recyclerView;
    public PagerLayoutManager layoutManager;
    public ScrollWallAdapter adapter;
    // The pager opens at its first page, whose video plays: the first swipe releases it.
    public int currentPosition = 0;
    public WallpaperChangeReceiver wallpaperReceiver;
    public boolean settingWallpaper;
    /**
     * Only 0 takes the live-wallpaper API branch; 1 and any other value take the still-image
     * branch.
     */
    public int type = 1;//0视频；1图片，默认图片

    /**
     * Fires for every wallpaper change while registered; only a change started by a page's
     * setAsWallpaper shows "设置壁纸成功".
     */
    public class WallpaperChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The flag is cleared before the toast, so a second broadcast for the same change
            // shows nothing.
            if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction()) && settingWallpaper) {
                settingWallpaper = false;
                //设置壁纸成功
                ToastHelper.showToast("设置壁纸成功");
            }
        }
    }
    @Override
    public final ActivityWallPaperScrollBinding inflateBinding(LayoutInflater layoutInflater) {
        // Each required child is looked up in turn, and id always holds the one last tried, so a
        // failed lookup makes the exception name that view.
        View rootView = layoutInflater.inflate(R.layout.activity_wall_paper_scroll, null, false);
        RelativeLayout root = (RelativeLayout) rootView;
        int id = R.id.wall_paper_recycler;
        RecyclerView wallPaperRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (wallPaperRecycler != null) {
            id = R.id.wall_refresh;
            SmartRefreshLayout wallRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (wallRefresh != null) {
                return new ActivityWallPaperScrollBinding(root, wallPaperRecycler, wallRefresh);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        super.initView();
        classifyId = getIntent().getLongExtra("widgetClassifyId", -1L);
        wallpaperData = (GetWallpaperListApi.WallpaperDataDTO) getIntent().getSerializableExtra("selectItemData");
        type = getIntent().getIntExtra("type",1);
        adapter = new ScrollWallAdapter();
        // The adapter starts with an empty list and gets this activity and the same type value
        // that picks the API branch below.
        adapter._data = new ArrayList<>();
        adapter._activity = this;
        adapter._mode = type;
        layoutManager = new PagerLayoutManager(this);

        //设置布局管理器
        recyclerView = binding.wallPaperRecycler;
        // Pull-down refresh is off, and only pull-up load-more is wired, to onLoadMore.
        binding.wallRefresh.setEnableRefresh(false);
        binding.wallRefresh.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The shared pool keeps up to pageSize (15) spare holders of view type 0, the size of one
        // fetched page.
        recycledViewPool.setMaxRecycledViews(DEFAULT_FLAG, pageSize);
        recyclerView.setRecycledViewPool(recycledViewPool);
        new ScrollPageHelper(Gravity.START).attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new WallPaperScrollListener(this));

        // Both branches send the same category, page 1 and page size 15, and differ only in the
        // API and callback class.
        if (type == 0) {
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(classifyId, pageIndex,
                    pageSize, new LiveWallpaperListCallback(this));
        } else {//图片
            GetWallpaperListApi.fetchWallpaperCategoryList(classifyId, pageIndex,
                    pageSize, new WallpaperListCallback(this));
        }

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        wallpaperReceiver = new WallpaperChangeReceiver();
        // The receiver lives from here until onDestroy unregisters it, so it sees every wallpaper
        // change made while the screen exists.
        registerReceiver(wallpaperReceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
        // The pages still on screen leave with the pager, and their players are released.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            adapter.onViewDetachedFromWindow(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)));
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request is sent, in both branches alike.
        pageIndex++;
        if (type == 0) {
            GetLiveWallpaperListApi.fetchLiveWallpaperCategoryList(classifyId, pageIndex,
                    pageSize, new LiveWallpaperListCallback(this));
        } else {
            GetWallpaperListApi.fetchWallpaperCategoryList(classifyId, pageIndex,
                    pageSize, new WallpaperListCallback(this));
        }
    }

    public final ArrayList dataList = new ArrayList();

    /**
     * Files go under the external "MyWallpaper" directory and are named by the URL's MD5 plus
     * ".webp", so one URL always maps to one file. If two calls pass the same URL, the first
     * writes the file and a database row. The second finds both the file and the row and returns
     * without writing anything.
     */
    public final void saveWallpaper(Bitmap bitmap, String url,long configId) {
        File filesDir = this.getExternalFilesDir("MyWallpaper");
        String urlMd5 = MD5.md5(url);
        File file = new File(filesDir,urlMd5+".webp");
        //本地缓存有就不保存
        if (!file.exists()) {
            file = WidgetUtils.saveBitmapAsWebp(filesDir, bitmap, MD5.md5(url));
        }
        // A null result from saveBitmapAsWebp ends the call before any database work.
        if (file == null) {
            return;
        }
        // The lookup is by the URL hash, so an existing row blocks a second insert even when the
        // file had to be written again.
        WallpaperConfigDO wallpaperConfigDO = MyAppDatabase.getInstance().getWallpaperConfigHelper().hasRecord(urlMd5);
        if (wallpaperConfigDO != null) {
            return;
        }
        WallpaperConfigDO config = new WallpaperConfigDO();
        config.setConfigId(configId);
        config.setUrl(url);
        //  路径中的文件名md5编码，不受url长度影响
        config.setUrlMd5(urlMd5);
        config.setSavePath(file.getAbsolutePath());
        // Width and height come from the bitmap passed in, not from the saved file.
        config.setWidth(bitmap.getWidth());
        config.setHeight(bitmap.getHeight());
        config.setCreateTime(System.currentTimeMillis());
        MyAppDatabase.getInstance().getWallpaperConfigHelper().insertRecord(config);
    }
}
