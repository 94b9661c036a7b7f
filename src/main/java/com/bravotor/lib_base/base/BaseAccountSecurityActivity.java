/*
 * Shows the account settings screen: the saved phone number, plus entries to cancel the account
 * and to log out, each of which first asks for confirmation in a GeneralInfoDialog. The layout is
 * bound by hand with the same missing-view check as the other base screens, and the status bar is
 * styled around the navigation bar. DestroyAccountListener handles the reply to an
 * account-deletion request. On code 200 it shows a success toast and removes the stored token,
 * name and phone. Otherwise it shows and logs the server's message.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;
import app.ads.MmkvHolder;
import app.ads.ToastHelper;
import ui.ActivityViewInitializer;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;
import com.bravotor.lib_base.databinding.BaseActivityAccountSecurityBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoClickListener;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import java.util.Objects;

public abstract class BaseAccountSecurityActivity extends BaseActivity<BaseActivityAccountSecurityBinding> implements ActivityViewInitializer {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_activity_account_security, null, false);
        // Required views are checked in turn, and id tracks the current one, so a missing view
        // fails fast with its own resource name.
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
        // Only reached when a lookup returned null; id names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        // Needs binding, which onCreate sets before the first resume calls this.
        immersionBar.titleBar(binding.navTitle.titleBar);
        immersionBar.init();
    }

    @Override
    public void initView() {
        binding.navTitle.navTitleContent.setText("设置");
        // Shows an empty string when no phone is saved under this key; a successful deletion
        // removes the same key.
        String phone = MmkvHolder.kvStore.getString("KEY_BASE_USER_PHONE", "");
        binding.tvPhoneNum.setText(phone);
        // All three views route taps to onSingleClick, which tells them apart by identity.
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
            // The dialog's binding already exists after construction, so its texts and listeners
            // can be set before show().
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.binding.tvInfoTitle.setText("确认注销账号");
            dialog.binding.tvInfoContent.setText("注销账号后将永久删除您的账号信息，是否确认注销？");
            dialog.binding.btnLeft.setText("取消");
            dialog.leftClickListener = new com.google.android.material.carousel.b(3);
            dialog.binding.btnLeft.setOnClickListener(new GeneralInfoClickListener(dialog, 0));
            dialog.binding.btnRight.setText("确认注销");
            // The confirm button gets this activity and 0; the logout branch below passes 1
            // instead.
            dialog.setRightClickListener(new DialogActionListener(this, 0));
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
            // The back button only closes this screen.
            finish();
        }
    }

    @Override
    public @Nullable Activity getActivity() {
        return this;
    }

    /**
     * Receives the result of the account-deletion request and keeps the activity that started it
     * in owner.
     */
    static class DestroyAccountListener implements OnHttpListener<PostDestroyAccountApi.PostDestroyAccountBean> {

        final BaseAccountSecurityActivity owner;

        public DestroyAccountListener(BaseAccountSecurityActivity activity) {
            this.owner = activity;
        }

        @Override
        public void onHttpSuccess(@NonNull PostDestroyAccountApi.PostDestroyAccountBean postDestroyAccountBean) {
            try {
                // Objects.equals compares the boxed values, so a null code counts as failure
                // instead of throwing.
                if (Objects.equals(postDestroyAccountBean.getCode(), Integer.valueOf(200))) {
                    ToastHelper.showToast("注销成功");
                    // Clears only the stored session values; this listener neither closes the
                    // screen nor navigates.
                    MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
                    MmkvHolder.kvStore.remove("KEY_BASE_USER_NAME");
                    MmkvHolder.kvStore.remove("KEY_BASE_USER_PHONE");
                } else {
                    ToastHelper.showToast(postDestroyAccountBean.getMsg());
                    Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + postDestroyAccountBean.getMsg());
                }
            } catch (Exception e) {
                Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + e.getMessage());
            }
        }

        @Override
        public void onHttpFail(@NonNull Throwable throwable) {
            // A network or transport failure is only logged; unlike a rejected reply, it shows no
            // toast.
            Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + throwable.getMessage());
            throwable.printStackTrace();
        }
    }
}
