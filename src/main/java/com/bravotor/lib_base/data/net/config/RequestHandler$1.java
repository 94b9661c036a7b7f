package com.bravotor.lib_base.data.net.config;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;

import app.sdk.AppSdkHelper;

// 回调接口
class RequestHandler$1 implements OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean> {

    final /* synthetic */ ResponseHandler this$0;

    public RequestHandler$1(ResponseHandler requestHandler) {
        this.this$0 = requestHandler;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(@NonNull Throwable throwable) {
        a_2.w(throwable, new StringBuilder("\u6e38\u5ba2\u9759\u9ed8\u767b\u5f55 \u63a5\u53e3\u8bf7\u6c42\u5931\u8d25 Token\uff1a"), "a");
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean postSilenceLoginBean) {
        // The whole bean is serialized to JSON just for this debug log line.
        Log.d("a", "\u6e38\u5ba2\u9759\u9ed8\u767b\u5f55 \u63a5\u53e3\u8bf7\u6c42\u6210\u529f Token\uff1a" + new Gson().toJson(postSilenceLoginBean));
        AppSdkHelper.kvStore.putString("KEY_BASE_GUEST_TOKEN", postSilenceLoginBean.getToken());
    }
}
