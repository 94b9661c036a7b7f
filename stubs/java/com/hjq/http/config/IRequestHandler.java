// Stand-in for the EasyHttp library (com.hjq.http): turns a raw OkHttp response into the bean the
// listener asked for, and a failure into the exception the listener gets. Both run on an OkHttp
// worker thread; the response is closed by the caller afterwards.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * @param type the listener's type argument (OnHttpListener&lt;T&gt;), Object.class if unknown
     * @return the value given to OnHttpListener.onHttpSuccess; throwing sends it to requestFail
     */
    @NonNull
    Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response,
            @NonNull Type type) throws Throwable;

    /** @return the exception given to OnHttpListener.onHttpFail */
    @NonNull
    Throwable requestFail(@NonNull HttpRequest<?> httpRequest, @NonNull Throwable throwable);
}
