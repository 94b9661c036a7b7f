// Stand-in for the EasyHttp library (com.hjq.http): the API object of a download request. It carries
// the absolute file URL as its host and an empty path, and gives no parameters.
package com.hjq.http.config.impl;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public final class EasyDownloadApi implements IRequestApi, IRequestHost {

    /** Transient so that it is not sent as a request parameter. */
    private final transient String url;

    public EasyDownloadApi(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String getHost() {
        return url;
    }

    @NonNull
    @Override
    public String getApi() {
        return "";
    }
}
