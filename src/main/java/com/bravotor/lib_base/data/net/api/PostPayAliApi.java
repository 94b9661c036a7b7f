package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Creates an unpaid order for a VIP package. The path takes both pay types: with payType 2
 * (Alipay) data carries the signed order string for the Alipay SDK; with payType 1 (WeChat) it
 * carries the WeChat pay request fields, read as PostPayWeChatApi.PostPayVipBean.
 */
public class PostPayAliApi implements IRequestApi {

    /** Id of the VIP package (GetVipItemsApi memberList id). */
    @SerializedName("goodsId")
    private Long goodsId;

    /** 1 WeChat Pay, 2 Alipay. */
    @SerializedName("payType")
    private int payType;

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("appVersion")
    private String appVersion;

    /** The ad SDK's device id. */
    @SerializedName("unionId")
    private String unionId;

    public PostPayAliApi(Long goodsId, int payType, String channelId, String appVersion, String unionId) {
        this.goodsId = goodsId;
        this.payType = payType;
        this.channelId = channelId;
        this.appVersion = appVersion;
        this.unionId = unionId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/pay/order";
    }

    @NoArgsConstructor
    @Data
    public static class PostPayVipBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private int code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** Id of the new order, for the pay status checks. */
            @SerializedName("orderId")
            private String orderId;

            /** Signed order string for the Alipay SDK ("key=value&..."). */
            @SerializedName("body")
            private String body;
        }
    }
}
