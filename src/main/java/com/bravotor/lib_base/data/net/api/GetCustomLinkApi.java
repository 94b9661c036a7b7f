/*
 * Sends the app version to the custom-link path and reads the link text from data.value of the
 * reply.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the link of the online customer service page.
 */
public class GetCustomLinkApi implements IRequestApi {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * The version string is stored as given, without checks.
     */
    public GetCustomLinkApi(String appVersion) {
        this.appVersion = appVersion;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/custom-link";
    }

    @NoArgsConstructor
    @Data
    public static class GetCustomLinkBean {

        @SerializedName("msg")
        private String msg;

        /**
         * Primitive int: 0 when the reply lacks code.
         */
        @SerializedName("code")
        private int code;

        /**
         * Null when the reply has no data, so reach value only after checking it.
         */
        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** The setting, as text. */
            @SerializedName("value")
            private String value;
        }
    }
}
