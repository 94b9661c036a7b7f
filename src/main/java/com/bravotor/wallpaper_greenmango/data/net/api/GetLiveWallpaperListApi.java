package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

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
 * One page of the live (video) wallpapers of a category. Pages are 1-based.
 */
public class GetLiveWallpaperListApi implements IRequestApi {

    @SerializedName("classifyId")
    private Long classifyId;

    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("pageSize")
    private int pageSize;

    public GetLiveWallpaperListApi(Long classifyId, int pageNum, int pageSize) {
        this.classifyId = classifyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/live/list";
    }

    /**
     * Fetches page pageNum of the category's live wallpapers: rows (may be null) and the total
     * count; transport errors and codes other than 200 go to onFailure.
     */
    public static void fetchLiveWallpaperCategoryList(Long classifyId, int pageNum, int pageSize,
                                                      LiveWallpaperCategoryCallback callback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetLiveWallpaperListApi(classifyId, pageNum, pageSize))
                .request(new OnHttpListener<BasePageListRespVO<LiveWallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<LiveWallpaperDataDTO> result) {
                        if (Objects.equals(result.getCode(), 200)) {
                            callback.onSuccess(result.getRows(), result.getTotal());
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
    public static class LiveWallpaperDataDTO {
        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        @SerializedName("likes")
        private Integer likes;
        /** Whether the caller's account likes it; null counts as not liked. */
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("downloadNum")
        private Integer downloadNum;
        /** Small cover image shown in the grid and behind the video. */
        @SerializedName("minCoverImgUrl")
        private String minCoverImgUrl;
        @SerializedName("videoUrl")
        private String videoUrl;
    }

    public interface LiveWallpaperCategoryCallback {
        void onSuccess(List<LiveWallpaperDataDTO> list, Integer total);

        void onFailure(String errorMessage);
    }
}
