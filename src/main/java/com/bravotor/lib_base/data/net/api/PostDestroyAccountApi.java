/*
 * Posts to the account-deletion path with no body fields of its own, and reads the answer as a
 * bare code-and-message envelope.
 */
package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Deletes the logged-in user's account (named by the user token).
 */
public class PostDestroyAccountApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/user/destroy";
    }

    @NoArgsConstructor
    @Data
    public static class PostDestroyAccountBean {

        @SerializedName("msg")
        private String msg;

        /**
         * Boxed, so an answer without code leaves it null rather than 0.
         */
        @SerializedName("code")
        private Integer code;
    }
}
