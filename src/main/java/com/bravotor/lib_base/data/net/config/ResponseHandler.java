package com.bravotor.lib_base.data.net.config;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Type;

import app.sdk.AppSdkHelper;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * EasyHttp's response handler: turns the body of each response into the bean the listener asks
 * for (Gson), and failures into the exception the listener gets. When the server answers code 401
 * to a request made with the guest token, the guest token is renewed by a silent login
 * (SilentLoginListener stores the new one); the bean with code 401 still goes to the listener, which
 * handles it as before.
 */
public class ResponseHandler implements IRequestHandler {

    private static final String TAG = "a";

    private final Application application;
    private final Gson gson = new Gson();

    public ResponseHandler(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response,
                                 @NonNull Type type) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("服务器响应异常：HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return text;
        }
        Object bean;
        try {
            bean = gson.fromJson(text, type);
        } catch (JsonParseException e) {
            throw new IOException("数据解析异常：" + e.getMessage(), e);
        }
        if (bean == null) {
            throw new IOException("服务器返回数据为空");
        }
        if (envelopeCode(text) == 401 && isGuestRequest(response)) {
            Log.e(TAG, "游客Token失效，重新静默登录：" + response.request().url().encodedPath());
            silenceLogin();
        }
        return bean;
    }

    @NonNull
    @Override
    public Throwable requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Throwable throwable) {
        Log.e(TAG, "接口请求失败：" + httpRequest.getRequestApi().getApi() + "，" + throwable);
        return throwable;
    }

    /** The envelope's code, or 0 when the body is no JSON object with a numeric code. */
    private static int envelopeCode(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonElement code = ((JsonObject) json).get("code");
                if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber()) {
                    return code.getAsInt();
                }
            }
        } catch (RuntimeException e) {
            // not an envelope
        }
        return 0;
    }

    /** Whether the request carried the stored guest token (no user token was stored then). */
    private static boolean isGuestRequest(Response response) {
        String token = response.request().header("authorization");
        String guestToken = MMKV.defaultMMKV().getString("KEY_BASE_GUEST_TOKEN", "");
        return !TextUtils.isEmpty(token) && token.equals(guestToken);
    }

    /** The guest login of BaseSplashActivity.requestSilentLogin, answered to SilentLoginListener. */
    private void silenceLogin() {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostSilenceLoginApi(MyBaseConfig.getCsjDeviceId(), MyBaseConfig.getVersionName(),
                        MyBaseConfig.getOpenAndroidId(), MyBaseConfig.getAndroidId(), MyBaseConfig.getImei(),
                        "", ""))
                .request(new SilentLoginListener(this));
    }

    // 回调接口
    static class SilentLoginListener implements OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean> {

        final ResponseHandler handler;

        public SilentLoginListener(ResponseHandler requestHandler) {
            this.handler = requestHandler;
        }

        @Override
        public void onHttpFail(@NonNull Throwable throwable) {
            a_2.w(throwable, new StringBuilder("\u6e38\u5ba2\u9759\u9ed8\u767b\u5f55 \u63a5\u53e3\u8bf7\u6c42\u5931\u8d25 Token\uff1a"), "a");
        }

        @Override
        public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean postSilenceLoginBean) {
            // The whole bean is serialized to JSON just for this debug log line.
            Log.d("a", "\u6e38\u5ba2\u9759\u9ed8\u767b\u5f55 \u63a5\u53e3\u8bf7\u6c42\u6210\u529f Token\uff1a" + new Gson().toJson(postSilenceLoginBean));
            AppSdkHelper.kvStore.putString("KEY_BASE_GUEST_TOKEN", postSilenceLoginBean.getToken());
        }
    }
}
