package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Login with phone number and SMS code; the answer is the user token.
 */
public class PostPhoneLoginApi implements IRequestApi {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("phone")
    private String phone;

    /** The SMS code. */
    @SerializedName("code")
    private String code;

    public PostPhoneLoginApi(String deviceId, String appVersion, String phone, String code) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.phone = phone;
        this.code = code;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/phone-login";
    }

    /**
     * The token comes at the top level of the envelope, beside code and msg.
     */
    @NoArgsConstructor
    @Data
    public static class PostPhoneLoginBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("token")
        private String token;
    }
}
