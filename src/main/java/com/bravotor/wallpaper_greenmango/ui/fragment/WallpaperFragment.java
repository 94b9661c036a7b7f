/*
 * Builds the wallpaper screen's header: two category tabs, four shortcut buttons, and a category
 * strip over a pager. At startup it marks the first tab as selected, requests the category list
 * with the argument 1, and gives each tab a listener that holds the tab's index. The view binding
 * is assembled by hand and fails fast if any required view is missing.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.ToastHelper;

import com.bravotor.lib_base.base.BaseFragment;
import com.bravotor.lib_base.component.CursorSlidingTabLayout;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.FragmentWallpaperBinding;
import com.bravotor.wallpaper_greenmango.http.GetWallpaperCategoryListApi;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

public class WallpaperFragment extends BaseFragment<FragmentWallpaperBinding, MainActivity> {

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Tab 0 starts out selected, with its indicator image shown and its text bold, while tab 1
        // is set the opposite way; the tab listeners take indices 0 and 1 to match.
        binding.topCategoryImg1.setVisibility(View.VISIBLE);
        binding.topCategoryImg2.setVisibility(View.GONE);

        binding.topCategoryText1.setTypeface(Typeface.DEFAULT_BOLD);
        binding.topCategoryText2.setTypeface(Typeface.DEFAULT);

        GetWallpaperCategoryListApi.fetchWallpaperCategoryList(1, new MyHttpListener(this, 1));


        // Each listener gets the fragment and its tab index, so one listener class can serve both
        // tabs.
        binding.topCategoryText1.setOnClickListener(new WallpaperTabClickListener(this, 0));


        binding.topCategoryText2.setOnClickListener(new WallpaperTabClickListener(this, 1));

        List<FrameLayout> wiget = Arrays.asList(binding.topBtn1, binding.topBtn2, binding.topBtn3, binding.topBtn4);
        // All four buttons are registered through the base class; onSingleClick below tells them
        // apart by reference.
        setOnClickListeners(wiget.toArray(new View[0]));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent and without attaching, because the binding only needs the
        // detached root view.
        View view = inflater.inflate(R.layout.fragment_wallpaper, null, false);
        int id;
        // Resolves every child view; the first missing one is reported by its resource name
        missingId:
        {
            id = R.id.tabWidgetClassify;
            CursorSlidingTabLayout tabWidgetClassify = ViewBindings.findChildViewById(view, id);
            if (tabWidgetClassify == null) break missingId;
            id = R.id.topBtn1;
            FrameLayout topBtn1 = ViewBindings.findChildViewById(view, id);
            if (topBtn1 == null) break missingId;
            id = R.id.topBtn2;
            FrameLayout topBtn2 = ViewBindings.findChildViewById(view, id);
            if (topBtn2 == null) break missingId;
            id = R.id.topBtn3;
            FrameLayout topBtn3 = ViewBindings.findChildViewById(view, id);
            if (topBtn3 == null) break missingId;
            id = R.id.topBtn4;
            FrameLayout topBtn4 = ViewBindings.findChildViewById(view, id);
            if (topBtn4 == null) break missingId;
            id = R.id.topCategoryImg1;
            ImageView topCategoryImg1 = ViewBindings.findChildViewById(view, id);
            if (topCategoryImg1 == null) break missingId;
            id = R.id.topCategoryImg2;
            ImageView topCategoryImg2 = ViewBindings.findChildViewById(view, id);
            if (topCategoryImg2 == null) break missingId;
            id = R.id.topCategoryText1;
            TextView topCategoryText1 = ViewBindings.findChildViewById(view, id);
            if (topCategoryText1 == null) break missingId;
            id = R.id.topCategoryText2;
            TextView topCategoryText2 = ViewBindings.findChildViewById(view, id);
            if (topCategoryText2 == null) break missingId;
            id = R.id.vpWidgetContent;
            ViewPager2 vpWidgetContent = ViewBindings.findChildViewById(view, id);
            if (vpWidgetContent == null) break missingId;
            // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout
            // or this throws ClassCastException.
            return new FragmentWallpaperBinding((FrameLayout) view, tabWidgetClassify, topBtn1, topBtn2, topBtn3,
                    topBtn4, topCategoryImg1, topCategoryImg2, topCategoryText1, topCategoryText2, vpWidgetContent);
        }
        // id still holds the last resource id that was checked, which is the one that returned
        // null, so the message names exactly the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSingleClick(View view) {
        // Views are matched by reference against the binding's buttons. Each button only shows a
        // fixed toast, and any other view is ignored.
        if (view == binding.topBtn1) {
            ToastHelper.showToast("制作壁纸");
        } else if (view == binding.topBtn2) {
            ToastHelper.showToast("番茄钟");
        } else if (view == binding.topBtn3) {
            ToastHelper.showToast("时间/闹钟");
        } else if (view == binding.topBtn4) {
            ToastHelper.showToast("天气组件");
        }
    }

}
