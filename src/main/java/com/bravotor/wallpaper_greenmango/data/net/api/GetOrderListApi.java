package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the caller's VIP orders, newest first (page envelope).
 */
public class GetOrderListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/pay/order-list";
    }

    /**
     * Mirrors the BasePageListRespVO envelope (msg, code, rows, total).
     */
    @NoArgsConstructor
    @Data
    public static class GetOrderListDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("rows")
        private List<RowsDTO> rows;

        @SerializedName("total")
        private Integer total;

        @NoArgsConstructor
        @Data
        public static class RowsDTO {
            /** 101 awaiting payment, 102 paid. */
            @SerializedName("orderStatus")
            private Integer orderStatus;

            /** "yyyy-MM-dd HH:mm:ss". */
            @SerializedName("createTime")
            private String createTime;

            /** Id of the VIP package ordered. */
            @SerializedName("goodsId")
            private Long goodsId;
        }
    }
}
