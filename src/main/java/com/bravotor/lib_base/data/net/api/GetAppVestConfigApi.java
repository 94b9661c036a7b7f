package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the SDK ids of this vest (the vest-id header names it).
 */
public class GetAppVestConfigApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/vest-config";
    }

    @NoArgsConstructor
    @Data
    public static class GetAppVestConfigBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** App id of the ad SDK. */
            @SerializedName("ttAdAppid")
            private String ttAdAppid;

            /** App id of the conversion analytics SDK. */
            @SerializedName("adSparkAppid")
            private String adSparkAppid;

            @SerializedName("umengAppKey")
            private String umengAppKey;

            @SerializedName("umengAppSecret")
            private String umengAppSecret;
        }
    }
}
