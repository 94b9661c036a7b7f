package com.bravotor.lib_base.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import app.ads.MmkvHolder;
import ui.ActivityViewInitializer;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.databinding.BaseActivityAccountSecurityBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoClickListener;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

/**
 * Settings page showing the stored phone number. Cancel-account and logout each open a confirm
 * dialog first.
 */
public abstract class BaseAccountSecurityActivity extends BaseActivity<BaseActivityAccountSecurityBinding> implements ActivityViewInitializer {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_activity_account_security, null, false);
        // Same lookup chain as the other pages. id tracks the view being checked, so the exception
        // names the first one missing.
        int id = R.id.adBoxSplash;
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.linearCancelAccount;
            LinearLayout linearCancelAccount = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearCancelAccount != null) {
                id = R.id.navTitle;
                View navTitleView = ViewBindings.findChildViewById(view, id);
                if (navTitleView != null) {
                    BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
                    id = R.id.tvLogout;
                    TextView tvLogout = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvLogout != null) {
                        id = R.id.tvPhoneNum;
                        TextView tvPhoneNum = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvPhoneNum != null) {
                            return new BaseActivityAccountSecurityBinding((FrameLayout) view, linearCancelAccount,
                                    navTitle, tvLogout, tvPhoneNum);
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is absent from the layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.navTitle.titleBar);
        immersionBar.init();
    }

    @Override
    public void initView() {
        binding.navTitle.navTitleContent.setText("设置");
        // Falls back to an empty string when no phone is stored, so the field shows blank.
        String phone = MmkvHolder.kvStore.getString("KEY_BASE_USER_PHONE", "");
        binding.tvPhoneNum.setText(phone);
        // Only these three views dispatch to onSingleClick.
        setOnClickListeners(binding.navTitle.navLeftButton, binding.linearCancelAccount, binding.tvLogout);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // 注销账号
        if (binding.linearCancelAccount == view) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.binding.tvInfoTitle.setText("确认注销账号");
            dialog.binding.tvInfoContent.setText("注销账号后将永久删除您的账号信息，是否确认注销？");
            dialog.binding.btnLeft.setText("取消");
            // Left action for the cancel-account dialog. The logout dialog passes 2 here instead
            // of 3.
            dialog.leftClickListener = new com.google.android.material.carousel.b(3);
            dialog.binding.btnLeft.setOnClickListener(new GeneralInfoClickListener(dialog, 0));
            dialog.binding.btnRight.setText("确认注销");
            // The second argument picks the confirm action: 0 for cancel-account here, 1 for
            // logout below.
            dialog.setRightClickListener(new DialogActionListener(this, 0));
            // show() applies BaseDialog's size, gravity and dimming.
            dialog.show();
        }
        // 退出登录
        else if (binding.tvLogout == view) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.binding.tvInfoTitle.setText("确认退出登录");
            dialog.binding.tvInfoContent.setText("是否确认退出当前账号？");
            dialog.binding.btnLeft.setText("取消");
            dialog.leftClickListener = new com.google.android.material.carousel.b(2);
            dialog.binding.btnLeft.setOnClickListener(new GeneralInfoClickListener(dialog, 0));
            dialog.binding.btnRight.setText("确认退出");
            dialog.setRightClickListener(new DialogActionListener(this, 1));
            dialog.show();
        }
        // 返回
        else if (binding.navTitle.navLeftButton == view) {
            finish();
        }
    }

    @Override
    public @Nullable Activity getActivity() {
        return this;
    }
}
