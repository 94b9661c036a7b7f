/*
 * Receives the upload policy. On success it passes the policy data, together with the tag, file
 * and callback, to S3Uploader.uploadToS3; failures are logged and toasted.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetS3PolicyApi;

import java.io.File;

import app.ads.ToastHelper;

class S3PolicyListener implements OnHttpListener<GetS3PolicyApi.GetS3PolicyDTO> {
    final String requestTag;
    final File file;
    final UploadCallback callback;

    public S3PolicyListener(String requestTag, File file, UploadCallback callback) {
        this.requestTag = requestTag;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        a_2.w(throwable, new StringBuilder("postS3Policy 接口请求失败："), "b");
        // As on the success path, a toast appears only when a callback was given.
        if (callback != null) {
            ToastHelper.showToast(throwable.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(@NonNull GetS3PolicyApi.GetS3PolicyDTO result) {
        Log.d("b", "postS3Policy 接口请求成功：" + new Gson().toJson(result));

        try {
            // Exceptions thrown by uploadToS3 are caught here, logged, and toasted like request
            // failures.
            S3Uploader.uploadToS3(requestTag, file, result.getData(), callback);
        } catch (Exception e) {
            Log.d("b", "postS3Policy Exception：" + e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                ToastHelper.showToast(e.getMessage());
            }
        }
    }
}
