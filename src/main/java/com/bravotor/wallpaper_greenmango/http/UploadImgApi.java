/*
 * Uploads one local file as a multipart form to the upload-img endpoint through EasyHttp and
 * reports the outcome to a caller-supplied callback. fetchUploadImg builds a request tag,
 * registers the application lifecycle, posts the multipart body and parses the reply into
 * UploadImgDTO. A reply code of 200 goes to onSuccess; any other code, or a failed request, goes
 * to onFailure with a readable message. EasyHttp reads the path and body strategy from getApi and
 * getBodyType on the api object, and the returned tag identifies the request to the caller.
 */
package com.bravotor.wallpaper_greenmango.http;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.RequestBodyType;

import java.io.File;

import lombok.Data;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Data
public class UploadImgApi implements IRequestApi, IRequestType {

    private File file;


    /**
     * The tag is the fixed prefix plus the caller's suffix, so tag "avatar" gives
     * "TAG_POST_IMAGEavatar". The file must be non-null because file.getName() is called while the
     * body is built, and callback may be null since every path checks it.
     */
    public static String fetchUploadImg(File file, String tag, UploadImgCallback callback){
        String requestTag = "TAG_POST_IMAGE" + tag;
        UploadImgApi api = new UploadImgApi(

        );
        // Registers the application-wide lifecycle with the manager before the next call binds the
        // request to that same lifecycle.
        HttpLifecycleManager.register(ApplicationLifecycle.getInstance());
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .delay(0)
                .tag(requestTag)
                .api(api)
                .body(new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                                "file",                  // form-data 字段名
                                file.getName(),          // 文件名（如 "image.jpg"）
                                RequestBody.create(
                                        MediaType.parse("application/json"),
                                        file))
                        .build())


                .request(new OnHttpListener<UploadImgDTO>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        if (callback != null) {
                            // Failures reported by the library arrive here with no DTO, so only
                            // the throwable's message is passed on, after the prefix.
                            callback.onFailure("请求失败: " + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onHttpSuccess(@NonNull UploadImgDTO result, boolean cache) {
                        // Leaves the cache-aware callback to the interface default; the
                        // status-code check lives in the one-argument override below.
                        OnHttpListener.super.onHttpSuccess(result, cache);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull UploadImgDTO result) {
                        // Only code 200 counts as success, so a reply with code 500 and msg "x"
                        // reaches the caller as "请求错误: x".
                        if (result.getCode().equals(200)) {
                            if (callback != null) {

                                callback.onSuccess(result);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("请求错误: " + result.getMsg());
                            }
                        }
                    }
                });
        return requestTag;
    }


    @Override
    @NonNull
    public String getApi() {
        return "/app/common/upload-img";
    }

    @Override
    @NonNull
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.FORM;
    }



    /**
     * 封装接口请求结果
     */
    @Data
    public static class UploadImgDTO {

        /**
         * 结果码
         */
        private Integer code;

        /**
         * 提示消息
         */
        private String msg;

        /**
         * 图片名称
         */
        private String fileName;

        private String newFileName;

        /**
         * 图片访问URL
         */
        private String url;

        /**
         * 上传前的文件名称
         */
        private String originalFilename;

        @Override
        public String toString() {
            // Lists every field, with msg before code.
            return "UploadImgApi.UploadImgDTO(msg=" + getMsg() + ", code=" + getCode() + ", fileName=" + getFileName()
                    + ", newFileName=" + getNewFileName() + ", url=" + getUrl() + ", originalFilename="
                    + getOriginalFilename() + ")";
        }

    }



    /**
     * 接口的返回值
     */
    public interface UploadImgCallback {
        /**
         * Receives the parsed reply only when its code is 200.
         */
        void onSuccess(UploadImgDTO response);
        /**
         * Receives a prefixed text message, never the throwable itself.
         */
        void onFailure(String errorMessage);
    }
}
