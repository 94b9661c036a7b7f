/*
 * Uploads a local file to S3 in two asynchronous steps. uploadImage checks that the file exists,
 * derives its MIME type and suffix, and requests an upload policy for a random file name. The
 * tagged response goes to S3PolicyListener along with the file and the holder. uploadToS3 takes
 * policy data of that API's DataDTO type and posts the file as a signed multipart form.
 * PutFileListener then gets the object key and the caller's callback.
 */
package com.bravotor.wallpaper_greenmango.utils;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.lang.UUID;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.wallpaper_greenmango.data.net.api.GetS3PolicyApi;
import com.bravotor.wallpaper_greenmango.data.net.api.PutS3FileApi;

import java.io.File;

import app.service.ServiceHolder;
import app.ads.ToastHelper;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.xutils.common.util.MD5;

public abstract class S3Uploader {
    public static final int DEFAULT_CODE = 0;

    // Posts the file to S3 as a multipart form signed by the given policy.
    public static void uploadToS3(String str, File file, GetS3PolicyApi.GetS3PolicyDTO.DataDTO dataDTO, final UploadCallback uploadCallback) {
        // The key is read once and used both as a form field and by PutFileListener.
        final String key = dataDTO.getKey();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every policy field is sent exactly as received. The signature covers them, so any change
        // makes S3 reject the upload.
        builder.addFormDataPart("bucket", dataDTO.getBucket());
        builder.addFormDataPart("x-amz-date", dataDTO.getXamzdate());
        builder.addFormDataPart("x-amz-signature", dataDTO.getXamzsignature());
        builder.addFormDataPart("acl", dataDTO.getAcl());
        builder.addFormDataPart("x-amz-algorithm", dataDTO.getXamzalgorithm());
        builder.addFormDataPart("key", key);
        builder.addFormDataPart("x-amz-credential", dataDTO.getXamzcredential());
        builder.addFormDataPart("Content-Type", dataDTO.getContentType());
        builder.addFormDataPart("policy", dataDTO.getPolicy());
        // The file part is added last, because S3 POST uploads ignore form fields placed after the
        // file.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(dataDTO.getContentType()), file));
        ((PostRequest) ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).tag(str)).api(new PutS3FileApi(file, dataDTO))).body(builder.build()).request(new PutFileListener(key, uploadCallback));
    }

    // Requests an upload policy for a randomly named copy of the file; returns the request tag.
    public static String uploadImage(String str, File file, ServiceHolder serviceHolder) {
        String tag = android.support.v4.media.a_2.C("TAG_UPLOAD_IMAGE_", str);
        if (!file.exists()) {
            ToastHelper.showToast("文件不存在");
            // With no file, a toast is shown and no request is made, yet the tag is still
            // returned.
            return tag;
        }
        String mimeType = FileUtil.getMimeType(file.getAbsolutePath());
        String suffix = FileUtil.getSuffix(file);
        // Hashing a fresh UUID with the name gives a new object name on each call, so repeated
        // uploads of the same file do not share a key.
        String md5 = MD5.md5(UUID.fastUUID() + file.getName());
        ((PostRequest) ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).tag(tag)).api(new GetS3PolicyApi(mimeType, android.support.v4.media.a_2.D(md5, ".", suffix)))).request(new S3PolicyListener(tag, file, serviceHolder));
        // Returned before the request completes, so callers learn the outcome only through the
        // listeners.
        return tag;
    }
}
