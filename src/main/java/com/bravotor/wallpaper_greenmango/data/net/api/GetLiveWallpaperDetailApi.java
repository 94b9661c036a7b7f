/*
 * Requests one live wallpaper's detail by id and hands the result to a callback.
 * fetchLiveWallpaperDetail sends a GET through EasyHttp bound to the application lifecycle, so the
 * request is not tied to any screen. It then maps the response envelope to onSuccess or onFailure.
 * The nested DTO carries the video URL and the like count and state.
 */
package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One live wallpaper by id, with the caller's like state.
 */
public class GetLiveWallpaperDetailApi implements IRequestApi {

    /**
     * Sent as the request parameter id.
     */
    @SerializedName("id")
    private Long id;

    public GetLiveWallpaperDetailApi(Long id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/live/detail";
    }

    /**
     * Transport errors and codes other than 200 go to onFailure; data may be null.
     */
    public static void fetchLiveWallpaperDetail(Long id, LiveWallpaperCallback callback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetLiveWallpaperDetailApi(id))
                .request(new OnHttpListener<BaseRespVO<LiveWallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<LiveWallpaperDataDTO> result) {
                        // Objects.equals tolerates a null code: a missing code counts as failure
                        // instead of throwing on unboxing.
                        if (Objects.equals(result.getCode(), 200)) {
                            callback.onSuccess(result.getData());
                        } else {
                            // For example, code 500 with msg "busy" gives "请求错误: busy"; a missing
                            // msg is appended as "null".
                            callback.onFailure("请求错误: " + result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        callback.onFailure("请求失败: " + throwable.getMessage());
                    }
                });
    }

    /**
     * Serializable: it travels to the detail screen as the "wallpager" extra.
     */
    @NoArgsConstructor
    @Data
    public static class LiveWallpaperDataDTO implements Serializable {
        /**
         * A fixed serialVersionUID keeps the serialized extra readable after compatible field
         * changes.
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("likes")
        private Integer likes;
        /** Whether the caller's account likes it; null counts as not liked. */
        @SerializedName("liked")
        private Boolean liked;
    }

    public interface LiveWallpaperCallback {
        void onSuccess(LiveWallpaperDataDTO data);

        void onFailure(String errorMessage);
    }
}
