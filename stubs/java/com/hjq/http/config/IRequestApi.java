// Stand-in for the EasyHttp library (com.hjq.http): an API description; its path is appended to the
// request host, and its instance fields become the request parameters.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestApi {

    /** Path of the API, appended as-is to the host (e.g. "/app/weather/list"). */
    @NonNull
    String getApi();
}
