// Stand-in for the EasyHttp library (com.hjq.http): the HTTP methods a request can use.
package com.hjq.http.model;

public enum HttpMethod {
    GET,
    POST
}
