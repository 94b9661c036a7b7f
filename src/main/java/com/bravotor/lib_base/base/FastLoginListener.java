/*
 * Handles the fast-login response. On code 200 it stores the returned token and starts
 * BaseVipPayActivity.refreshUserInfo at count 1 for the activity held by tokenListener, which
 * leads to onVipUserReady or a new order.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;

import java.util.Objects;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

class FastLoginListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {
    final VipTokenListener tokenListener;

    public FastLoginListener(VipTokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean bean) {
        if (Objects.equals(bean.getCode(), 200)) {
            // The token is saved before the refresh starts.
            MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", bean.getToken());
            Log.d("BaseActivity", "onPhoneLoginConfig 接口请求成功：" + bean.getCode());

            BaseVipPayActivity.refreshUserInfo(tokenListener.activity, 1);
        } else {
            // A non-200 code stores nothing and does not start the refresh.
            ToastHelper.showToast(bean.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // A failure is only logged, so no token is stored and no refresh starts.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                new StringBuilder("onPhoneLoginConfig 接口请求失败："), "BaseActivity");
    }
}
