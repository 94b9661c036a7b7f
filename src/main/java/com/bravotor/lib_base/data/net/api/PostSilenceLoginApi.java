package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Silent guest login with this device's ids; the answer is the guest token.
 */
public class PostSilenceLoginApi implements IRequestApi {

    /** The ad SDK's device id (KEY_BASE_DID). */
    @SerializedName("csjDeviceId")
    private String csjDeviceId;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("oaid")
    private String oaid;

    @SerializedName("androidId")
    private String androidId;

    @SerializedName("imei")
    private String imei;

    /** The app always sends this empty. */
    @SerializedName("mac")
    private String mac;

    /** The app always sends this empty. */
    @SerializedName("ip")
    private String ip;

    public PostSilenceLoginApi(String csjDeviceId, String appVersion, String oaid, String androidId,
                               String imei, String mac, String ip) {
        this.csjDeviceId = csjDeviceId;
        this.appVersion = appVersion;
        this.oaid = oaid;
        this.androidId = androidId;
        this.imei = imei;
        this.mac = mac;
        this.ip = ip;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/silence-login";
    }

    /**
     * The token comes at the top level of the envelope, beside code and msg.
     */
    @NoArgsConstructor
    @Data
    public static class PostSilenceLoginBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("token")
        private String token;
    }
}
