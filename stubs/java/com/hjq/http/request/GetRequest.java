// Stand-in for the EasyHttp library (com.hjq.http): a GET request; the parameters go into the query.
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import okhttp3.Request;

public final class GetRequest extends HttpRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @NonNull
    @Override
    public HttpMethod getRequestMethod() {
        return HttpMethod.GET;
    }

    @NonNull
    @Override
    protected Request.Builder createRequest(@NonNull String url, @NonNull HttpParams params) {
        return new Request.Builder().url(createQueryUrl(url, params)).get();
    }
}
