package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

/**
 * Toggles the caller's like of a static (image) wallpaper; the answer is whether it is liked now.
 */
public class PostWallpaperLikeApi implements IRequestApi {

    @SerializedName("id")
    private Long id;

    public PostWallpaperLikeApi(Long id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/like";
    }

    /**
     * Transport errors and codes other than 200 (401 without a valid token) go to onFailure.
     */
    public static void fetchWallpaperLike(Long id, WallpaperLikeCallback callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostWallpaperLikeApi(id))
                .request(new OnHttpListener<BaseRespVO<Boolean>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Boolean> result) {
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

    public interface WallpaperLikeCallback {
        /** liked: whether the wallpaper is liked after the toggle. */
        void onSuccess(Boolean liked);

        void onFailure(String errorMessage);
    }
}
