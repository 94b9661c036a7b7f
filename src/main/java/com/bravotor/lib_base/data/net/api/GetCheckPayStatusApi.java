/*
 * Carries one order id in the orderId field; the reply is parsed into GetCheckPayStatusBean.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks whether an order has been paid (data true) or not yet (false).
 */
public class GetCheckPayStatusApi implements IRequestApi {

    @SerializedName("orderId")
    private String orderId;

    public GetCheckPayStatusApi(String orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/pay/status";
    }

    @NoArgsConstructor
    @Data
    public static class GetCheckPayStatusBean {

        @SerializedName("msg")
        private String msg;

        /**
         * A primitive, so a reply without code reads as 0.
         */
        @SerializedName("code")
        private int code;

        /**
         * Boxed: null when the reply has no data, so test it before treating it as a boolean.
         */
        @SerializedName("data")
        private Boolean data;
    }
}
