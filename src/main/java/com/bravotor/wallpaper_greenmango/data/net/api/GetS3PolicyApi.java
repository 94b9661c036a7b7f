package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Asks for a signed S3 POST policy to upload one file. The answer holds the form fields the upload
 * (PutS3FileApi) posts, under the same names.
 */
public class GetS3PolicyApi implements IRequestApi {

    /** Media type of the file, e.g. image/jpeg; left out when unknown. */
    @SerializedName("mimeType")
    private String mimeType;

    /** Object name wanted for the file (name and suffix, no folders). */
    @SerializedName("fileName")
    private String fileName;

    public GetS3PolicyApi(String mimeType, String fileName) {
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/common/s3-policy";
    }

    @NoArgsConstructor
    @Data
    public static class GetS3PolicyDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** Object key; the file is then served at the S3 base URL + "/" + key. */
            @SerializedName("key")
            private String key;
            @SerializedName("bucket")
            private String bucket;
            @SerializedName("x-amz-date")
            private String xamzdate;
            @SerializedName("x-amz-signature")
            private String xamzsignature;
            @SerializedName("acl")
            private String acl;
            @SerializedName("x-amz-algorithm")
            private String xamzalgorithm;
            @SerializedName("x-amz-credential")
            private String xamzcredential;
            @SerializedName("Content-Type")
            private String contentType;
            /** Base64 of the policy document the signature covers. */
            @SerializedName("policy")
            private String policy;
        }
    }
}
