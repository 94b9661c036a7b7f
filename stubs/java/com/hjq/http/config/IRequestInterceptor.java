// Stand-in for the EasyHttp library (com.hjq.http): sees every request just before it is built, with
// its parameters and headers, and may change both (e.g. add auth headers).
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;

public interface IRequestInterceptor {

    void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams httpParams,
            @NonNull HttpHeaders httpHeaders);
}
