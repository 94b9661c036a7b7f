package com.bravotor.lib_base.data.net.api;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The answer of the pay order path (PostPayAliApi, which the app sends for both pay types) when
 * payType is 1 (WeChat Pay): data carries what the WeChat SDK's PayReq needs.
 */
public class PostPayWeChatApi {

    @NoArgsConstructor
    @Data
    public static class PostPayVipBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private int code;

        @SerializedName("data")
        private DataDTO data;

        /**
         * The fields of the WeChat SDK's PayReq, plus the order id.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** Id of the new order, for the pay status checks. */
            @SerializedName("orderId")
            private String orderId;

            @SerializedName("appid")
            private String appid;

            @SerializedName("partnerid")
            private String partnerid;

            @SerializedName("prepayid")
            private String prepayid;

            @SerializedName("package")
            private String packageValue;

            @SerializedName("noncestr")
            private String noncestr;

            @SerializedName("timestamp")
            private String timestamp;

            @SerializedName("sign")
            private String sign;
        }
    }
}
