// Stand-in for the EasyHttp library (com.hjq.http): a POST request; the body is the one given to
// body(..), else the parameters as the API object's body type (JSON when it names none).
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends HttpRequest<PostRequest> {

    private RequestBody body;

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /** Sends exactly this body; the parameters then only reach the interceptor. */
    public PostRequest body(RequestBody body) {
        this.body = body;
        return this;
    }

    @NonNull
    @Override
    public HttpMethod getRequestMethod() {
        return HttpMethod.POST;
    }

    @NonNull
    @Override
    protected Request.Builder createRequest(@NonNull String url, @NonNull HttpParams params) {
        RequestBody requestBody = body != null ? body : createBody(params);
        return new Request.Builder().url(url).post(requestBody);
    }
}
