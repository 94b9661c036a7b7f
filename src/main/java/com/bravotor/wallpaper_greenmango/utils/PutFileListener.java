/*
 * Receives the result of uploading the object at path: failures are logged, and on success the
 * progress views held by the callback are updated.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.wallpaper_greenmango.data.net.api.PutS3FileApi;

import app.service.ServiceHolder;
import app.ads.ToastHelper;

class PutFileListener implements OnHttpListener<PutS3FileApi.PutS3FileDTO> {
    final String path;
    final UploadCallback callback;

    public PutFileListener(String path, UploadCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        a_2.w(throwable, new StringBuilder("putS3File 接口请求失败："), "b");
        // Toasts on failure, and view updates on success, happen only when a callback was given;
        // with none, results are just logged.
        if (callback != null) {
            ToastHelper.showToast(throwable.getMessage());
        }
    }

    @Override
    public void onHttpSuccess(@NonNull PutS3FileApi.PutS3FileDTO result) {
        Log.d("b", "putS3File 接口请求成功：" + MyBaseConfig.getS3BaseUrl() + "/" + path);
        if (callback != null) {
            // The URL is the S3 base, a slash, then path, so base plus img/1.png gives
            // base/img/1.png. The callback must be a ServiceHolder, or the cast below throws.
            String url = MyBaseConfig.getS3BaseUrl() + "/" + path;
            // 上传完成：隐藏进度条并显示文件地址
            ServiceHolder holder = (ServiceHolder) callback;
            ((ProgressBar) holder.progressBar).setVisibility(View.GONE);
            ((TextView) holder.urlText).setText(url);
        }
    }
}
