package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of the static (image) wallpapers of a category. Pages are 1-based.
 */
public class GetWallpaperListApi implements IRequestApi {

    @SerializedName("classifyId")
    private Long classifyId;

    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("pageSize")
    private int pageSize;

    public GetWallpaperListApi(Long classifyId, int pageNum, int pageSize) {
        this.classifyId = classifyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/list";
    }

    /**
     * Fetches page pageNum of the category's wallpapers. The callback gets the rows (may be null)
     * and the total count of the category; transport errors and codes other than 200 go to
     * onFailure.
     */
    public static void fetchWallpaperCategoryList(Long classifyId, int pageNum, int pageSize,
                                                  WallpaperCategoryCallback callback) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetWallpaperListApi(classifyId, pageNum, pageSize))
                .request(new OnHttpListener<BasePageListRespVO<WallpaperDataDTO>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BasePageListRespVO<WallpaperDataDTO> result) {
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

    /**
     * A static wallpaper row, or (built with the TTFeedAd constructor) a feed-ad cell of the grid.
     * The scroll screen also holds live wallpapers converted to this shape (url = cover image).
     */
    @NoArgsConstructor
    @Data
    public static class WallpaperDataDTO implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = 1L;

        @SerializedName("id")
        private Long id;
        @SerializedName("title")
        private String title;
        /** Like count; the server always sends it. */
        @SerializedName("likes")
        private Integer likes;
        /** Whether the caller's account likes it; null counts as not liked. */
        @SerializedName("liked")
        private Boolean liked;
        @SerializedName("downloadNum")
        private Integer downloadNum;
        @SerializedName("url")
        private String url;
        /** Set for live wallpapers only. */
        @SerializedName("videoUrl")
        private String videoUrl;
        /** Client-side only: whether the scroll page shows the report tip. */
        private boolean tipsIsShow;
        /** The ad of an ad cell; transient, so it is neither put into an Intent nor parsed. */
        private transient TTFeedAd ttFeedAd;

        public WallpaperDataDTO(TTFeedAd ttFeedAd) {
            this.ttFeedAd = ttFeedAd;
        }

        /** 1 for an ad cell, 0 for a wallpaper cell (the adapter's view types). */
        @Override
        public int getItemType() {
            return ttFeedAd != null ? 1 : 0;
        }

        /** Columns taken in the 3-column grid: an ad fills a row, a wallpaper one cell. */
        public int getSpanSize() {
            return ttFeedAd != null ? 3 : 1;
        }
    }

    public interface WallpaperCategoryCallback {
        void onSuccess(List<WallpaperDataDTO> list, Integer total);

        void onFailure(String errorMessage);
    }
}
