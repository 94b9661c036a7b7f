package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the state of this app version on its channel; the splash reads only whether it is
 * under review (reviewStatus 1).
 */
public class GetVersionApi implements IRequestApi {

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("appVersion")
    private String appVersion;

    public GetVersionApi(String channelId, String appVersion) {
        this.channelId = channelId;
        this.appVersion = appVersion;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/version";
    }

    @NoArgsConstructor
    @Data
    public static class GetVersionBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /**
             * 1 while this version is under review on the channel, 0 otherwise.
             */
            @SerializedName("reviewStatus")
            private Integer reviewStatus;
        }
    }
}
