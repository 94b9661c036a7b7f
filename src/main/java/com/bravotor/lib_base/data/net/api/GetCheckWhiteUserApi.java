package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks whether this device is on the server's list (data true); the splash then marks the user
 * as one who gets no ads.
 */
public class GetCheckWhiteUserApi implements IRequestApi {

    /** The ad SDK's device id (KEY_BASE_DID). */
    @SerializedName("deviceId")
    private String deviceId;

    public GetCheckWhiteUserApi(String deviceId) {
        this.deviceId = deviceId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/check-white";
    }

    @NoArgsConstructor
    @Data
    public static class GetCheckWhiteUserBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private Boolean data;
    }
}
