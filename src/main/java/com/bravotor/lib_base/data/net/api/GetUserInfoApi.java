package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the profile and VIP state of the caller (guest or user, by its token); code 401
 * when the token is missing or no longer valid.
 */
public class GetUserInfoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/info";
    }

    @NoArgsConstructor
    @Data
    public static class GetUserInfoBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("nickname")
            private String nickname;

            @SerializedName("phoneNumber")
            private String phoneNumber;

            /** Avatar image URL. */
            @SerializedName("avatar")
            private String avatar;

            /** Whether the user came through an ad campaign (attributed). */
            @SerializedName("isPromotion")
            private Boolean isPromotion;

            @SerializedName("isVip")
            private Boolean isVip;

            @SerializedName("vipLifelong")
            private Boolean vipLifelong;

            /** Id of the VIP package bought, as text; empty when not VIP. */
            @SerializedName("vipPackageId")
            private String vipPackageId;

            /** End of the VIP time, "yyyy-MM-dd HH:mm:ss"; empty for none or for life. */
            @SerializedName("vipExpiration")
            private String vipExpiration;
        }
    }
}
