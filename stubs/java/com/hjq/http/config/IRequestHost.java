// Stand-in for the EasyHttp library (com.hjq.http): something that names the host a request goes to.
// The configured server is one; an API object may be one too and then overrides the server.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestHost {

    /** Scheme and authority (and any base path), e.g. "http://127.0.0.1:8080". */
    @NonNull
    String getHost();
}
