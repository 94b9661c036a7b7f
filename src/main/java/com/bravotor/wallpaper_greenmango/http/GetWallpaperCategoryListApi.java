/*
 * Describes a GET request for the wallpaper category list and offers a static helper that sends
 * it. fetchWallpaperCategoryList builds the request for the given type, sends it through EasyHttp
 * bound to the application lifecycle, and turns the wrapped response into exactly one callback
 * call. WallpaperCategoryDTO is the element type Gson fills from the response data.
 */
package com.bravotor.wallpaper_greenmango.http;

import androidx.annotation.NonNull;

import com.bravotor.wallpaper_greenmango.data.net.api.BaseRespVO;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The wallpaper categories of one kind, in tab order. type: 1 static (image), 0 live.
 */
public class GetWallpaperCategoryListApi implements IRequestApi {

    /**
     * Sent under the key type as the request's parameter; getApi supplies only the path.
     */
    @SerializedName("type")
    private int type;

    public GetWallpaperCategoryListApi(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/classify/list";
    }

    /**
     * Transport errors and codes other than 200 go to onFailure; the list may be null.
     */
    public static void fetchWallpaperCategoryList(int type, WallpaperCategoryListCallback callback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetWallpaperCategoryListApi(type))
                .request(new OnHttpListener<BaseRespVO<List<WallpaperCategoryDTO>>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<List<WallpaperCategoryDTO>> result) {
                        // If getCode yields null, Objects.equals returns false and the response
                        // goes to onFailure.
                        if (Objects.equals(result.getCode(), 200)) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailure("请求错误: " + result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // The message is a fixed prefix plus the throwable's message, which may be
                        // null and then appears as the text null.
                        callback.onFailure("请求失败: " + throwable.getMessage());
                    }
                });
    }

    @NoArgsConstructor
    @Data
    public static class WallpaperCategoryDTO {
        /** The classifyId of the list APIs. */
        @SerializedName("id")
        private Long id;
        /** The tab title. */
        @SerializedName("name")
        private String name;
    }

    public interface WallpaperCategoryListCallback {
        void onSuccess(List<WallpaperCategoryDTO> categories);

        void onFailure(String errorMessage);
    }
}
