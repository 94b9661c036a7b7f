// Stand-in for the EasyHttp library (com.hjq.http): the two ways request parameters go into a POST
// body: FORM (url-encoded, or multipart when a value is a File) and JSON (one JSON object).
package com.hjq.http.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestBodyStrategy;

import java.io.File;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public enum RequestBodyType implements IRequestBodyStrategy {

    FORM {
        @NonNull
        @Override
        public RequestBody createRequestBody(@NonNull HttpParams params) {
            if (!params.isMultipart()) {
                FormBody.Builder builder = new FormBody.Builder();
                for (String key : params.getKeys()) {
                    builder.add(key, params.getText(key));
                }
                return builder.build();
            }
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.getKeys()) {
                Object value = params.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    String contentType = URLConnection.guessContentTypeFromName(file.getName());
                    if (contentType == null) {
                        contentType = "application/octet-stream";
                    }
                    builder.addFormDataPart(key, file.getName(),
                            RequestBody.create(MediaType.parse(contentType), file));
                } else {
                    builder.addFormDataPart(key, params.getText(key));
                }
            }
            return builder.build();
        }
    },

    JSON {
        @NonNull
        @Override
        public RequestBody createRequestBody(@NonNull HttpParams params) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    GSON.toJson(params.getParams()));
        }
    };

    private static final Gson GSON = new Gson();
}
