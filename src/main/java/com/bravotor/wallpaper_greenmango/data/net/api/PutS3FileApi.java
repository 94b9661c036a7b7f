package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.config.MyBaseConfig;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.io.File;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The S3 POST upload of one file to the S3 host (MyBaseConfig.getS3BaseUrl()), signed by a policy
 * from GetS3PolicyApi. The caller gives the multipart body itself: the policy's form fields, then
 * the file.
 */
public class PutS3FileApi implements IRequestApi, IRequestHost, IRequestType {

    private File file;

    private GetS3PolicyApi.GetS3PolicyDTO.DataDTO policy;

    public PutS3FileApi(File file, GetS3PolicyApi.GetS3PolicyDTO.DataDTO policy) {
        this.file = file;
        this.policy = policy;
    }

    @NonNull
    @Override
    public String getHost() {
        return MyBaseConfig.getS3BaseUrl();
    }

    /** The form is posted to the S3 base URL itself. */
    @NonNull
    @Override
    public String getApi() {
        return "";
    }

    @NonNull
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }

    @NoArgsConstructor
    @Data
    public static class PutS3FileDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;
    }
}
