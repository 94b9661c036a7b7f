/*
 * Lists the widgets of one category in a four-column grid. initView reads the category id and name
 * from the launching intent, finishing at once if no id was given, then sets the title and builds
 * the adapter. On every resume the list is requested again, asking for page 1 with up to 100
 * items, and the rows reach the adapter only when the reply code is 200. The title bar's back
 * button closes the screen through onSingleClick.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.wallpaper_greenmango.databinding.ActivityWidgetListBinding;
import com.bravotor.wallpaper_greenmango.ui.adapter.WidgetListItemAdapter;

import com.gyf.immersionbar.ImmersionBar;

/**
 * <p>desc   : 组件 分类 列表
 */
public class WidgetClassifyActivity
        extends BaseActivity<ActivityWidgetListBinding> {

    /**
     * -9 marks "no category"; initView finishes the screen while the id is still this value.
     */
    public long classifyId = -9L;
    public String classifyName = "";
    public WidgetListItemAdapter adapter;

    @NonNull
    @Override
    public final ViewBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Builds the binding by hand, looking up each required child by id. When a lookup fails,
        // id still holds that child's id, so the exception names the missing view. For example, if
        // navTitle is found but rcvWidgetList is not, the message uses R.id.rcvWidgetList.
        View view = inflater.inflate(R.layout.activity_widget_list, null, false);
        int id = R.id.navTitle;
        View navTitle = ViewBindings.findChildViewById(view, id);
        if (navTitle != null) {
            BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
            id = R.id.rcvWidgetList;
            RecyclerView rcvWidgetList = ViewBindings.findChildViewById(view, id);
            if (rcvWidgetList != null) {
                return new ActivityWidgetListBinding((LinearLayout) view, navigationBinding, rcvWidgetList);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(@NonNull View view) {

    }

    @Override
    public final void onResume() {
        super.onResume();

        // The request runs on every resume, so coming back to the screen reloads the list. It is
        // bound to the application lifecycle rather than to this activity.
        int pageNum = 1;
        int limit = 100;
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetClassifyWidgetListConfig(classifyId, pageNum, limit))
                .request(new OnHttpListener<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                                new StringBuilder("initWidgetList 接口请求失败："), "BaseActivity");
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO list) {
                        Log.d("BaseActivity", "initWidgetList=" + pageNum + " 接口请求成功：" + new Gson().toJson(list));
                        // Any other code leaves the list as it was, with nothing shown to the
                        // user.
                        if (Integer.valueOf(list.getCode()).equals(200)) {
                            try {
                                // Any exception from setList is printed and swallowed.
                                adapter.setList(list.getRows());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onSingleClick(@NonNull View view) {
        super.onSingleClick(view);
        // Only the title bar's back button is handled here; other views do nothing.
        if (view == binding.navTitle.navLeftButton) {
            this.finish();
        }
    }

    @Override
    public final void initImmersionBar() {
        // Dark status-bar text on a transparent status bar, with the title bar view set by
        // titleBar so it sits below the status bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.navTitle.titleBar);
        immersionBar.init();
    }

    @Override
    public final void initView() {
        // 获取传参
        Intent intent = getIntent();
        // Defaults are set first so that a missing intent leaves the "no category" id, and the
        // screen then finishes.
        classifyId = -9L;
        classifyName = "";
        if (intent != null) {
            classifyId = intent.getLongExtra("classifyId", -9L);
            // Null when the extra is absent; that case becomes an empty title below.
            classifyName = intent.getStringExtra("classifyName");
        }

        if (classifyId == -9L) {
            finish();
            return;
        }

        if (TextUtils.isEmpty(classifyName)) {
            classifyName = "";
        }
        binding.navTitle.navTitleContent.setText(classifyName);

        adapter = new WidgetListItemAdapter();
        binding.rcvWidgetList.setAdapter(adapter);
        binding.rcvWidgetList.setLayoutManager(new GridLayoutManager(this, 4));

        // 设置子项单击监听
        this.adapter.setOnItemClickListener(new WidgetClassifyItemClickListener(this));

        // 点击事件
        this.setOnClickListeners(binding.navTitle.navLeftButton);
    }
}
