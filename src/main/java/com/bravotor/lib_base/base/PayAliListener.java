/*
 * Handles the response to an Alipay order request from createPayOrder. A usable order starts a new
 * thread with the activity and the response; anything else shows a failure toast.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;

import app.ads.ToastHelper;

class PayAliListener implements  OnHttpListener<PostPayAliApi.PostPayVipBean>{
    final BaseVipPayActivity activity;

    public PayAliListener(BaseVipPayActivity activity) { this.activity = activity; }

    @Override
    public void onHttpSuccess(@NonNull PostPayAliApi.PostPayVipBean bean) {
        Log.d("BaseActivity", "postPayInfo 接口请求成功：" + new Gson().toJson(bean));
        // All three checks must pass: code 200, non-null data and a non-empty body. A 200 response
        // with an empty body still counts as a failure.
        if (bean.getCode() == 200 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getBody())) {
            new Thread(new androidx.constraintlayout.motion.widget.a_2(activity, bean, 12)).start();
        } else {
            ToastHelper.showToast("支付失败，请检查网络");
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // A network failure is only logged; unlike a bad response, it shows no toast.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                new StringBuilder("postPayInfo 接口请求失败："), "BaseActivity");
    }
}
