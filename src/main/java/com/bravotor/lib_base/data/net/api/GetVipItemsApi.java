package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the VIP packages on sale and the pay channels offered.
 */
public class GetVipItemsApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/vip/items";
    }

    @NoArgsConstructor
    @Data
    public static class GetVipItemsBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private int code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {

            @SerializedName("payChannelList")
            private List<PayChannelListDTO> payChannelList;

            @SerializedName("memberList")
            private List<MemberListDTO> memberList;

            @NoArgsConstructor
            @Data
            public static class PayChannelListDTO {
                /** 1 WeChat Pay, 2 Alipay. */
                @SerializedName("payType")
                private Integer payType;

                /** WeChat app id (payType 1 only). */
                @SerializedName("appid")
                private String appid;

                /** Whether this channel is preselected. */
                @SerializedName("selected")
                private Boolean selected;
            }

            @NoArgsConstructor
            @Data
            public static class MemberListDTO {
                /** Package id; an order's goodsId names it. */
                @SerializedName("id")
                private Long id;

                @SerializedName("membershipName")
                private String membershipName;

                @SerializedName("publicityText")
                private String publicityText;

                /** Price before the offer, in yuan. */
                @SerializedName("originPrice")
                private Double originPrice;

                /** Price to pay, in yuan. */
                @SerializedName("price")
                private Double price;

                /** Corner label of the package card; empty for none. */
                @SerializedName("cornerMark")
                private String cornerMark;

                /** Whether the package makes the user VIP for life. */
                @SerializedName("lifelong")
                private Boolean lifelong;

                /** Whether the package is preselected. */
                @SerializedName("defaultEnabled")
                private Boolean defaultEnabled;
            }
        }
    }
}
