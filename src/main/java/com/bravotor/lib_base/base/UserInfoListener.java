/*
 * Handles each step of BaseVipPayActivity.refreshUserInfo. On success it stores the user profile
 * and VIP state, then calls onVipUserReady or createPayOrder. Any error code or failure calls
 * refreshUserInfo again with retry + 1. The count limit there ends the chain and decides from the
 * stored VIP flag.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

import java.util.Objects;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

class UserInfoListener implements OnHttpListener<GetUserInfoApi.GetUserInfoBean> {
    final BaseVipPayActivity activity;
    final int retry;

    public UserInfoListener(BaseVipPayActivity activity, int retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean bean) {
        // Every field is written before the decision below, because MyBaseConfig.isVipUser is read
        // right after these writes.
        if (Objects.equals(bean.getCode(), 200)) {
            GetUserInfoApi.GetUserInfoBean.DataDTO data = bean.getData();
            MmkvHolder.kvStore.putString("KEY_BASE_USER_NAME", data.getNickname());
            MmkvHolder.kvStore.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
            MmkvHolder.kvStore.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
            MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
            MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
            MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());

            if (MyBaseConfig.isVipUser()) {
                activity.onVipUserReady();
            } else {
                activity.createPayOrder();
            }
        } else if (Objects.equals(bean.getCode(), 401)) {
            Log.e("BaseActivity", "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
            // The token is removed only when a non-empty one is stored.
            if (!TextUtils.isEmpty(MmkvHolder.kvStore.getString("KEY_BASE_USER_TOKEN", ""))) {
                MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
            }
            BaseVipPayActivity.refreshUserInfo(activity, retry + 1);
        } else {
            // Other error codes also clear the token but show the server message first.
            ToastHelper.showToast(bean.getMsg());
            MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
            BaseVipPayActivity.refreshUserInfo(activity, retry + 1);
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                new StringBuilder("GetUserInfoApi 接口请求失败："), "BaseActivity");
        // A network failure keeps the token and counts as one attempt.
        BaseVipPayActivity.refreshUserInfo(activity, retry + 1);
    }
}
