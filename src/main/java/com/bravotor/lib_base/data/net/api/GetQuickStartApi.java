/*
 * Sends the app version to the quick-start path; the reply is parsed into GetQuickStartBean, whose
 * data.value holds the setting text.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the quick-start setting of this app version: value "1" turns the quick-start state on.
 */
public class GetQuickStartApi implements IRequestApi {

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Stores the version string as given for the appVersion field.
     */
    public GetQuickStartApi(String appVersion) {
        this.appVersion = appVersion;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/quick-start";
    }

    @NoArgsConstructor
    @Data
    public static class GetQuickStartBean {

        @SerializedName("msg")
        private String msg;

        /**
         * Primitive int: 0 when the reply omits code.
         */
        @SerializedName("code")
        private int code;

        /**
         * Null when the reply has no data, and value may be null too.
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
