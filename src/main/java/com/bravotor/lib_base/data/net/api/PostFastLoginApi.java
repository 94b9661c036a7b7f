package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One-tap login: the number-verification token stands for the phone number; the answer is the
 * user token.
 */
public class PostFastLoginApi implements IRequestApi {

    @SerializedName("deviceId")
    private String deviceId;

    /** Token from the number-verification SDK. */
    @SerializedName("verifyToken")
    private String verifyToken;

    public PostFastLoginApi(String deviceId, String verifyToken) {
        this.deviceId = deviceId;
        this.verifyToken = verifyToken;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/fast-login";
    }

    /**
     * The token comes at the top level of the envelope, beside code and msg.
     */
    @NoArgsConstructor
    @Data
    public static class PostFastLoginBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("token")
        private String token;
    }
}
