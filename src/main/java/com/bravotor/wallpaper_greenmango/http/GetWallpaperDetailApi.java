package com.bravotor.wallpaper_greenmango.http;

import androidx.annotation.NonNull;

import com.bravotor.wallpaper_greenmango.data.net.api.BaseRespVO;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One static (image) wallpaper by id, with the caller's like state.
 */
public class GetWallpaperDetailApi implements IRequestApi {

    @SerializedName("id")
    private Long id;

    public GetWallpaperDetailApi(Long id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/detail";
    }

    /**
     * The callback is called on the main thread. Transport errors and codes other than 200 go to
     * onFailure; data may be null.
     */
    public static void fetchWallpaperDetail(Long id, WallpaperCallback callback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetWallpaperDetailApi(id))
                .request(new OnHttpListener<BaseRespVO<WallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<WallpaperDataDTO> result) {
                        if (Objects.equals(result.getCode(), 200)) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailure("请求错误: " + result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        callback.onFailure("请求失败: " + throwable.getMessage());
                    }
                });
    }

    @NoArgsConstructor
    @Data
    public static class WallpaperDataDTO {
        @SerializedName("id")
        private Long id;
        /** The full-size image. */
        @SerializedName("url")
        private String url;
        /** Like count; the server always sends it. */
        @SerializedName("likes")
        private Integer likes;
        /** Whether the caller's account likes it; null counts as not liked. */
        @SerializedName("liked")
        private Boolean liked;
    }

    public interface WallpaperCallback {
        void onSuccess(WallpaperDataDTO data);

        void onFailure(String errorMessage);
    }
}
