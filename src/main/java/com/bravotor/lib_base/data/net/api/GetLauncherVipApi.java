package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the launcher-VIP setting of this app version: value "1" sends non-VIP users to the VIP page after the splash.
 */
public class GetLauncherVipApi implements IRequestApi {

    @SerializedName("appVersion")
    private String appVersion;

    public GetLauncherVipApi(String appVersion) {
        this.appVersion = appVersion;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/system/launcher-vip";
    }

    @NoArgsConstructor
    @Data
    public static class GetLauncherVipBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private int code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** The setting, as text. */
            @SerializedName("value")
            private String value;
        }
    }
}
