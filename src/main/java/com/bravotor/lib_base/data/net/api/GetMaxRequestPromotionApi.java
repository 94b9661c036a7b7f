package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for how many times the main screen may re-read the user info while the user is not yet a promotion user (a number, as text).
 */
public class GetMaxRequestPromotionApi implements IRequestApi {

    @SerializedName("appVersion")
    private String appVersion;

    public GetMaxRequestPromotionApi(String appVersion) {
        this.appVersion = appVersion;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/max-request-promotion";
    }

    /**
     * Named as the app's listener names it.
     */
    @NoArgsConstructor
    @Data
    public static class GetCustomerPhoneBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private int code;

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
