/*
 * Handles the fast-login response. On code 200 it stores the returned token under
 * KEY_BASE_USER_TOKEN and restarts the owning fragment's fetchUserInfo at attempt 1. Any other
 * code only shows the server message and leaves the stored token as it was. A failed request is
 * only logged.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostFastLoginApi;

import java.util.Objects;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

class FastLoginHttpListener implements OnHttpListener<PostFastLoginApi.PostFastLoginBean> {
    final MineTokenListener owner;

    public FastLoginHttpListener(MineTokenListener mineTokenListener) {
        this.owner = mineTokenListener;
    }

    @Override
    public void onHttpSuccess(@NonNull PostFastLoginApi.PostFastLoginBean postFastLoginBean) {
        if (Objects.equals(postFastLoginBean.getCode(), 200)) {
            MmkvHolder.kvStore.putString("KEY_BASE_USER_TOKEN", postFastLoginBean.getToken());
            Log.d("BaseMineFragment", "onPhoneLoginConfig 接口请求成功：" + postFastLoginBean.getCode());
            // Restarting at 1 gives the new token the full three attempts, however many the
            // previous fetch had used.
            owner.fragment.fetchUserInfo(1);
        } else {
            ToastHelper.showToast(postFastLoginBean.getMsg());
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        a_2.w(throwable, new StringBuilder("onPhoneLoginConfig 接口请求失败："), "BaseMineFragment");
    }
}
