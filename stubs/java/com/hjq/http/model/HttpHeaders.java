// Stand-in for the EasyHttp library (com.hjq.http): the extra headers of one request, filled by the
// interceptor and copied onto the OkHttp request.
package com.hjq.http.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    /** A null key or value is ignored. */
    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        headers.put(key, value);
    }

    public String get(String key) {
        return headers.get(key);
    }

    public Set<String> getNames() {
        return Collections.unmodifiableSet(headers.keySet());
    }

    @Override
    public String toString() {
        return headers.toString();
    }
}
