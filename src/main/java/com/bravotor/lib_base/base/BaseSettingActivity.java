/*
 * Builds the settings screen. inflateBinding checks the layout and builds the binding.
 * initImmersionBar and initView both read that binding, so they depend on it being built: they
 * style the status bar, fill in the version text and register click listeners. onSingleClick then
 * handles the back button and the two agreement rows. The account-security row is shown only when
 * a user token is stored. Each agreement row opens WebActivity with a title and a URL assembled
 * from MyBaseConfig.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.databinding.BaseActivitySettingBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

import ui.ActivityViewInitializer;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述： 设置
 */
public abstract class BaseSettingActivity extends BaseActivity<BaseActivitySettingBinding> implements ActivityViewInitializer {
    // Binds the layout's views and fails on the first required one that is missing
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_activity_setting, null, false);
        // id is reassigned before each lookup, so when a check fails it still holds that view's ID
        // and the exception below names it. For example, a missing navTitle yields a message
        // naming navTitle rather than adBoxSplash.
        int id = R.id.adBoxSplash;
        // adBoxSplash only has to exist; it is not passed to the binding constructor.
        if ((FrameLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.linearAccountSecurity;
            LinearLayout linearAccountSecurity = ViewBindings.findChildViewById(root, id);
            if (linearAccountSecurity != null) {
                id = R.id.linearAppVersion;
                if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                    id = R.id.linearPrivacyPolicy;
                    LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(root, id);
                    if (linearPrivacyPolicy != null) {
                        id = R.id.linearUserAgreement;
                        LinearLayout linearUserAgreement = ViewBindings.findChildViewById(root, id);
                        if (linearUserAgreement != null) {
                            id = R.id.navTitle;
                            View navTitle = ViewBindings.findChildViewById(root, id);
                            if (navTitle != null) {
                                // The included navigation layout is bound from its own root, which
                                // makes its title bar, title text and back button reachable as
                                // binding.navTitle.
                                BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
                                id = R.id.tvAppVersion;
                                TextView tvAppVersion = ViewBindings.findChildViewById(root, id);
                                if (tvAppVersion != null) {
                                    // root is cast to FrameLayout, so the layout's top-level view
                                    // must be one.
                                    return new BaseActivitySettingBinding((FrameLayout) root, linearAccountSecurity,
                                            linearPrivacyPolicy, linearUserAgreement, navigationBinding, tvAppVersion);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(true);
        bar.transparentStatusBar();
        // The included title bar view is handed to ImmersionBar so it can be adjusted for the
        // transparent status bar set just above.
        bar.titleBar(binding.navTitle.titleBar);
        bar.init();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public final void initView() {
        binding.navTitle.navTitleContent.setText("设置");
        binding.tvAppVersion.setText("v" + MyBaseConfig.getVersionName());
        String token = MyBaseConfig.getUserToken();
        // TextUtils.isEmpty treats null as empty, so a missing or "" token hides the row.
        binding.linearAccountSecurity.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);
        setOnClickListeners(binding.navTitle.navLeftButton, binding.linearUserAgreement, binding.linearPrivacyPolicy, binding.linearAccountSecurity);
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (binding.navTitle.navLeftButton == view) {
            finish();
        } else if (binding.linearUserAgreement == view) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "用户协议");
            // The two agreement URLs differ only in type, 1 here and 0 for privacy. vestId and the
            // API host are appended as further query parameters.
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
            startActivity(intent);
        } else if (binding.linearPrivacyPolicy == view) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "隐私协议");
            intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=0&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
            startActivity(intent);
        }
    }

    @Override
    @Nullable
    public Activity getActivity() {
        // Always returns this activity, never null despite @Nullable.
        return this;
    }

}
