/*
 * Handles the response to a WeChat order request. On code 200 with data present, it starts a new
 * thread with the activity and the order data; otherwise it shows a failure toast.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;

import app.ads.ToastHelper;

class PayWeChatListener implements OnHttpListener<PostPayWeChatApi.PostPayVipBean>{
    final BaseVipPayActivity activity;

    public PayWeChatListener(BaseVipPayActivity activity) { this.activity = activity; }

    @Override
    public void onHttpSuccess(@NonNull PostPayWeChatApi.PostPayVipBean bean) {
        Log.d("BaseActivity", "postPayInfo 接口请求成功：" + new Gson().toJson(bean));
        // Unlike the Alipay listener, the fields inside the data are not checked here, so a 200
        // response with any non-null data starts the thread.
        if (bean.getCode() == 200 && bean.getData() != null) {
            PostPayWeChatApi.PostPayVipBean.DataDTO data = bean.getData();
            new Thread(new androidx.constraintlayout.motion.widget.a_2(activity, data, 11)).start();
        } else {
            ToastHelper.showToast("支付失败，请检查网络");
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        // A network failure is only logged; no toast is shown.
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                new StringBuilder("postPayInfo 接口请求失败："), "BaseActivity");
    }
}
