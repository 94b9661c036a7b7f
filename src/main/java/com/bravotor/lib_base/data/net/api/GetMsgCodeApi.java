/*
 * Sends a phone number to the msg-code path; the reply carries only msg and code, no data.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks for an SMS login code to be sent to the phone number.
 */
public class GetMsgCodeApi implements IRequestApi {

    @SerializedName("phone")
    private String phone;

    /**
     * The number is stored as given; no format check happens here.
     */
    public GetMsgCodeApi(String phone) {
        this.phone = phone;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/msg-code";
    }

    @NoArgsConstructor
    @Data
    public static class GetMsgCodeBean {

        @SerializedName("msg")
        private String msg;

        /**
         * Boxed, so null when the reply omits code.
         */
        @SerializedName("code")
        private Integer code;
    }
}
