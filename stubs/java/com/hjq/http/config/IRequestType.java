// Stand-in for the EasyHttp library (com.hjq.http): lets an API object choose how its parameters are
// put into a POST body. API objects that don't implement it are sent as a JSON body.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestType {

    @NonNull
    IRequestBodyStrategy getBodyType();
}
