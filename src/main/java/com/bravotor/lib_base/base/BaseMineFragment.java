/*
 * Keeps a user screen in step with the server while showing locally stored user data in between.
 * initData must run first: it builds the UMVerify helper and the one-key login dialog around two
 * MineLoginListener instances and replaces the static thread pool. Each onResume redraws from
 * storage and then starts two requests. fetchUserInfo writes the returned profile into
 * MmkvHolder.kvStore and calls the subclass's refreshContent again. getCustomerLink fills
 * customerLink. FastLoginHttpListener starts the same fetch again after storing a new token.
 */
package com.bravotor.lib_base.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCustomLinkApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.dialog.OneKeyLoginDialog;
import com.umeng.umverify.UMVerifyHelper;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

/**
 * 类描述： 我的
 */
public abstract class BaseMineFragment<VB extends ViewBinding, A extends BaseActivity<? extends ViewBinding>> extends BaseFragment<VB, A> {
    public boolean autoRefresh = true;
    public String verifyToken;
    public UMVerifyHelper verifyHelper;
    public OneKeyLoginDialog loginDialog;
    /**
     * Changes only when the response has code 200, non-null data and a non-empty value. A failed
     * request or a "" value leaves the previous link in place.
     */
    public String customerLink = "";

    private void getCustomerLink() {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetCustomLinkApi(MyBaseConfig.getVersionName()))
                .request(new OnHttpListener<GetCustomLinkApi.GetCustomLinkBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        a_2.w(throwable, new StringBuilder("getCustomerLink 接口请求失败："), "BaseMineFragment");
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetCustomLinkApi.GetCustomLinkBean getCustomLinkBean) {
                        Log.d("BaseMineFragment", "getCustomerLink 接口请求成功：" + new Gson().toJson(getCustomLinkBean));
                        if (getCustomLinkBean.getCode() == 200) {
                            if (getCustomLinkBean.getData() != null) {
                                if (!TextUtils.isEmpty(getCustomLinkBean.getData().getValue()))
                                    customerLink = getCustomLinkBean.getData().getValue();
                            }
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The second constructor argument is the only difference between the listener given to the
        // verify helper and the one given to the dialog: 1 here, 2 below.
        MineLoginListener preLoginListener = new MineLoginListener(this, 1);
        verifyHelper = UMVerifyHelper.getInstance(activity, preLoginListener);
        verifyHelper.checkEnvAvailable(2);
        MineLoginListener authLoginListener = new MineLoginListener(this, 2);
        OneKeyLoginDialog dialog = new OneKeyLoginDialog();
        dialog.activity = activity;
        dialog.context = activity.getApplicationContext();
        dialog.verifyHelper = verifyHelper;
        dialog.isShowing = false;
        dialog.loginListener = authLoginListener;
        activity.getPackageName();
        loginDialog = dialog;
        // Core and maximum size are both the processor count, so the pool has a fixed size. Once
        // 10 tasks are queued, CallerRunsPolicy runs the next submission on the submitting thread
        // instead of rejecting it.
        threadPool = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                0,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(10),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
    }

    // Retries up to three times, then refreshes with whatever is stored
    public final void fetchUserInfo(int numberTaken) {
        // Counting from 1, the calls with 1, 2 and 3 each send a request and the call with 4
        // stops. For example, three failures in a row end with refreshContent showing whatever is
        // stored.
        if (numberTaken > 3) {
            refreshContent();
            return;
        }
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        a_2.w(throwable, new StringBuilder("GetUserInfoApi 接口请求失败："), "BaseMineFragment");
                        // A request that got no answer keeps the stored token and tries again.
                        fetchUserInfo(numberTaken + 1);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean getUserInfoBean) {
                        // Only this branch ends the chain early. It writes all eight profile
                        // fields before calling refreshContent.
                        if (Objects.equals(getUserInfoBean.getCode(), 200)) {
                            GetUserInfoApi.GetUserInfoBean.DataDTO data = getUserInfoBean.getData();
                            MmkvHolder.kvStore.putString("KEY_BASE_USER_NAME", data.getNickname());
                            MmkvHolder.kvStore.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                            MmkvHolder.kvStore.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                            MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                            MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                            refreshContent();
                        } else if (Objects.equals(getUserInfoBean.getCode(), 401)) {
                            // The token is dropped before retrying, so the next attempt is made
                            // without it. The isEmpty check only skips the remove when no token is
                            // stored.
                            if (!TextUtils.isEmpty(MmkvHolder.kvStore.getString("KEY_BASE_USER_TOKEN", "")))
                                MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
                            fetchUserInfo(numberTaken + 1);
                        } else {
                            // Any other code shows the server message, then clears the token.
                            ToastHelper.showToast(getUserInfoBean.getMsg());
                            MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
                            fetchUserInfo(numberTaken + 1);
                        }
                    }
                });
    }

    /**
     * Called from onResume and again once fetchUserInfo finishes, whether it succeeded or ran out
     * of attempts. Implementations therefore see repeated calls.
     */
    public abstract void refreshContent();

    @Override
    public void onResume() {
        super.onResume();
        // Drawing first shows stored data at once. The two requests then run asynchronously, so
        // their results arrive after this method returns.
        refreshContent();
        fetchUserInfo(1);
        getCustomerLink();
    }

    /**
     * Shared by all instances and null until the first initData call; each initData call replaces
     * it.
     */
    public static ThreadPoolExecutor threadPool;

}
