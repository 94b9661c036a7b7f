/*
 * Builds the shared "about us" screen: it binds its layout by hand, styles the status bar around
 * the navigation bar, shows the configured app icon with rounded corners and the app name with its
 * version, and closes when the back button is tapped. BaseActivity sets the order of calls.
 * inflateBinding runs in onCreate before initView, and initImmersionBar runs on every resume, so
 * both can rely on binding already being set.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.AdWrapper;
import com.gyf.immersionbar.ImmersionBar;
import ui.ActivityViewInitializer;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivityAboutMeBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

public abstract class BaseAboutMeActivity extends BaseActivity<BaseActivityAboutMeBinding> implements ActivityViewInitializer {

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params are only applied when
        // setContentView attaches it.
        View view = inflater.inflate(R.layout.base_activity_about_me, null, false);
        // id is updated before each lookup, so if a view is missing, the exception below names the
        // first missing view.
        int id = R.id.adBoxSplash;
        // adBoxSplash only has to exist and is not passed to the binding.
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ivAppIcon;
            ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivAppIcon != null) {
                id = R.id.navTitle;
                View navTitleView = ViewBindings.findChildViewById(view, id);
                if (navTitleView != null) {
                    BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
                    id = R.id.tvAppName;
                    TextView tvAppName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvAppName != null) {
                        return new BaseActivityAboutMeBinding((FrameLayout) view, ivAppIcon, navTitle, tvAppName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        // Pads the navigation bar below the transparent status bar.
        immersionBar.titleBar(binding.navTitle.titleBar);
        immersionBar.init();
    }

    @Override
    public final void initView() {
        binding.navTitle.navTitleContent.setText("关于我们");

        // App图标
        binding.ivAppIcon.setImageResource(MyBaseConfig.getAppIcon());
        // The dimension is truncated to whole pixels before the corners are applied.
        AdWrapper.applyRoundedCorners((int) getResources().getDimension(R.dimen.base_dp_10), binding.ivAppIcon);
        // App名字-版本号
        binding.tvAppName.setText(MyBaseConfig.getAppName()+" v"+MyBaseConfig.getVersionName());
        // Taps on the back button are handled in onSingleClick below; onClick stays empty.
        setOnClickListeners(binding.navTitle.navLeftButton);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.navTitle.navLeftButton == view) {
            finish();
        }
    }

    @Override
    public @Nullable Activity getActivity() {
        return this;
    }
}
