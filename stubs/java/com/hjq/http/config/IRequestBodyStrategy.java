// Stand-in for the EasyHttp library (com.hjq.http): turns the request parameters into a request body
// (see model.RequestBodyType for the two kinds).
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.HttpParams;

import okhttp3.RequestBody;

public interface IRequestBodyStrategy {

    @NonNull
    RequestBody createRequestBody(@NonNull HttpParams params);
}
