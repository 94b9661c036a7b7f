/*
 * Sends one feedback form to the submit path; the fields set by the constructor make up the
 * request, and the answer is a bare code-and-message envelope with no data.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Sends the user's feedback with a contact phone number.
 */
public class PostSubmitFeedbackApi implements IRequestApi {

    /** Kind of feedback; the app sends 0. */
    @SerializedName("type")
    private int type;

    @SerializedName("content")
    private String content;

    /** Image URLs; the app sends none (empty). */
    @SerializedName("imgUrls")
    private String imgUrls;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("phone")
    private String phone;

    /**
     * Stores each argument as given, without trimming or checking it, so any check on content or
     * phone has to happen before this call.
     */
    public PostSubmitFeedbackApi(int type, String content, String imgUrls, String appVersion, String phone) {
        this.type = type;
        this.content = content;
        this.imgUrls = imgUrls;
        this.appVersion = appVersion;
        this.phone = phone;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/feedback/submit";
    }

    @NoArgsConstructor
    @Data
    public static class PostSubmitFeedbackBean {

        @SerializedName("msg")
        private String msg;

        /**
         * Boxed, so an answer without code leaves it null and unboxing it would throw.
         */
        @SerializedName("code")
        private Integer code;
    }
}
