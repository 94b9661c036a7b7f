/*
 * Feedback screen: it builds its view binding by hand and checks the two input fields when submit
 * is pressed. It then posts them with EasyHttp, and on a 200 reply shows a one-button thank-you
 * dialog that closes both the dialog and the page. initView sets the title and registers the back
 * and submit views for clicks, which reach onSingleClick. initImmersionBar uses the binding, so
 * the binding must exist before it runs.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ui.ActivityViewInitializer;
import app.ads.ToastHelper;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSubmitFeedbackApi;
import com.bravotor.lib_base.databinding.BaseActivityFeedbackBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

import java.util.Objects;

import com.gyf.immersionbar.ImmersionBar;

/**
 * <pre>
 *     @name: BaseFeedbackActivity
 *     @desc: 意见反馈页面
 * </pre>
 */
public abstract class BaseFeedbackActivity extends BaseActivity<BaseActivityFeedbackBinding> implements ActivityViewInitializer {

    @Override
    @Nullable
    public Activity getActivity() {
        return this;
    }

    @Override
    public final BaseActivityFeedbackBinding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent, so layout parameters from a container are not applied and the
        // caller decides where the root goes.
        View root = inflater.inflate(R.layout.base_activity_feedback, null, false);
        // id always holds the last id looked up, so if a lookup fails the code falls through with
        // that id. For example, a missing etInputPhone leaves id at R.id.etInputPhone, and that
        // name goes into the exception.
        int id = R.id.adBoxSplash;
        // Each of the five ids must be found under the root before the binding is built, including
        // this one.
        FrameLayout adBoxSplash = ViewBindings.findChildViewById(root, id);
        if (adBoxSplash != null) {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(root, id);
            if (btnSubmit != null) {
                id = R.id.etInputFeedInfo;
                EditText etInputFeedInfo = ViewBindings.findChildViewById(root, id);
                if (etInputFeedInfo != null) {
                    id = R.id.etInputPhone;
                    EditText etInputPhone = ViewBindings.findChildViewById(root, id);
                    if (etInputPhone != null) {
                        id = R.id.navTitle;
                        View navTitle = ViewBindings.findChildViewById(root, id);
                        if (navTitle != null) {
                            // navTitle is an included layout, so its own binding is built from the
                            // found view.
                            BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
                            // The layout root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new BaseActivityFeedbackBinding((FrameLayout) root, btnSubmit, etInputFeedInfo,
                                    etInputPhone, navigationBinding);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message names the first missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onSingleClick(View v) {
        // The base handling runs first, then this page checks which of its two registered views
        // was clicked.
        super.onSingleClick(v);
        if (binding.navTitle.navLeftButton == v) {
            finish();
        } else if (binding.btnSubmit == v) {
            // Both inputs are trimmed, so text made only of spaces counts as empty.
            String feedInfo = binding.etInputFeedInfo.getText().toString().trim();
            String feedPhone = binding.etInputPhone.getText().toString().trim();
            // Feedback text is checked before the phone; only the first empty field is reported,
            // and nothing is sent.
            if (TextUtils.isEmpty(feedInfo)) {
                ToastHelper.showToast("反馈内容不得为空");
                return;
            }
            if (TextUtils.isEmpty(feedPhone)) {
                ToastHelper.showToast("手机号不得为空");
                return;
            }
            // The request is tied to the application-wide lifecycle rather than to this
            // activity's.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostSubmitFeedbackApi(0, feedInfo, "", MyBaseConfig.getVersionName(), feedPhone))
                    .request(new OnHttpListener<PostSubmitFeedbackApi.PostSubmitFeedbackBean>() {
                        @Override
                        public void onHttpSuccess(@NonNull PostSubmitFeedbackApi.PostSubmitFeedbackBean result) {
                            try {
                                // The whole reply is logged as JSON before its code is checked.
                                Log.d("BaseActivity", "onAddBlackList 接口请求成功：" + new Gson().toJson(result));
                                // Only code 200 counts as success; any other code shows the server
                                // message or, if that is empty, a generic network-error toast.
                                if (Objects.equals(result.getCode(), 200)) {
                                    //说明请求成功
                                    GeneralInfoDialog generalInfoDialog = new GeneralInfoDialog(BaseFeedbackActivity.this);
                                    generalInfoDialog.binding.tvInfoTitle.setText("提示");
                                    generalInfoDialog.binding.tvInfoContent.setText("非常感谢您的反馈与支持");
                                    // Hiding the left button leaves a single confirm button.
                                    generalInfoDialog.binding.btnLeft.setVisibility(View.GONE);
                                    generalInfoDialog.binding.btnRight.setText("确定");
                                    // The confirm button dismisses the dialog and then finishes
                                    // the page, the same steps onDialogClick takes.
                                    generalInfoDialog.setRightClickListener((dialog, view) -> {
                                        dialog.dismiss();
                                        finish();
                                    });
                                    generalInfoDialog.show();
                                } else {
                                    if (TextUtils.isEmpty(result.getMsg())) {
                                        ToastHelper.showToast("网络异常，请稍后再试");
                                    } else {
                                        ToastHelper.showToast(result.getMsg());
                                    }
                                    Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + result.getMsg());
                                }
                            } catch (Exception e) {
                                Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + e.getMessage());
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            // Transport failures show the same generic network-error toast as a
                            // non-200 reply with no message.
                            ToastHelper.showToast("网络异常，请稍后再试");
                            Log.e("BaseActivity", "onAddBlackList 接口请求失败：" + throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /** The confirm button of the thank-you dialog: closes the dialog and this page. */
    public static void onDialogClick(BaseFeedbackActivity activity, GeneralInfoDialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void initImmersionBar() {
        // Dark status-bar icons on a transparent bar; titleBar pads the navigation title bar below
        // the status bar. init must be called last, because it applies the settings made before
        // it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.navTitle.titleBar);
        immersionBar.init();
    }

    @Override
    public final void initView() {
        binding.navTitle.navTitleContent.setText("意见反馈");

        // 条目点击监听
        setOnClickListeners(binding.navTitle.navLeftButton,
                binding.btnSubmit);
    }
}
