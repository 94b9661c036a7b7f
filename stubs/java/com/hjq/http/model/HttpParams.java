// Stand-in for the EasyHttp library (com.hjq.http): the parameters of one request, read from the API
// object's fields and handed to the interceptor; GET sends them as query, POST as the body.
package com.hjq.http.model;

import com.google.gson.Gson;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpParams {

    private static final Gson GSON = new Gson();

    private final Map<String, Object> params = new LinkedHashMap<>();

    /** A null key or value is ignored, so null fields are not sent. */
    public void put(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        params.put(key, value);
    }

    public Object get(String key) {
        return params.get(key);
    }

    public void remove(String key) {
        params.remove(key);
    }

    public Set<String> getKeys() {
        return Collections.unmodifiableSet(params.keySet());
    }

    public boolean isEmpty() {
        return params.isEmpty();
    }

    /** True when a value is a File, which then needs a multipart body. */
    public boolean isMultipart() {
        for (Object value : params.values()) {
            if (value instanceof File) {
                return true;
            }
        }
        return false;
    }

    /** The values as they are, for a JSON body. */
    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    /**
     * The value as text for a query or form field: plain values as themselves, anything else
     * (lists, maps, beans) as JSON.
     */
    public String getText(String key) {
        Object value = params.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            return String.valueOf(value);
        }
        return GSON.toJson(value);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
