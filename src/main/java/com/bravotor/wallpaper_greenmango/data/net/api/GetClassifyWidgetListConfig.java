package com.bravotor.wallpaper_greenmango.data.net.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for one page of the widgets of a category. The answer is the page envelope
 * {code, msg, rows, total}.
 */
public class GetClassifyWidgetListConfig implements IRequestApi {

    @SerializedName("classifyId")
    private long classifyId;

    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("pageSize")
    private int pageSize;

    public GetClassifyWidgetListConfig(long classifyId, int pageNum, int pageSize) {
        this.classifyId = classifyId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/classify-widget-list";
    }

    @NoArgsConstructor
    @Data
    public static class GetClassifyWidgetListConfigDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("rows")
        private List<RowsDTO> rows;

        @SerializedName("total")
        private Integer total;

        /**
         * One grid item of WidgetListItemAdapter: a widget (from the server), or an ad row built on
         * the client.
         */
        @NoArgsConstructor
        @Data
        public static class RowsDTO implements MultiItemEntity {

            /**
             * The widget config id (GetWidgetConfig); null for rows that are not widgets.
             */
            @SerializedName("id")
            private Long id;

            @SerializedName("name")
            private String name;

            @SerializedName("previewUrl")
            private String previewUrl;

            @SerializedName("isVip")
            private Boolean isVip;

            /**
             * Width in spans of the 12-span grid.
             */
            @SerializedName("col")
            private Integer col;

            @SerializedName("title")
            private String title;

            /**
             * Client-side feed ad of an ad row; never serialized.
             */
            private transient TTFeedAd ttFeedAd;

            /**
             * An ad row, a whole grid line wide.
             */
            public RowsDTO(TTFeedAd ttFeedAd, String title) {
                this.ttFeedAd = ttFeedAd;
                this.title = title;
                this.col = 12;
            }

            /**
             * -1 ad row; -2 title row (no id, a title); 0 placeholder (no id, no title); widget rows
             * take the layout of their width: col up to 4 -> 4, up to 6 -> 6, wider -> 9.
             */
            @Override
            public int getItemType() {
                if (ttFeedAd != null) {
                    return -1;
                }
                if (id == null) {
                    return TextUtils.isEmpty(title) ? 0 : -2;
                }
                int span = col == null ? 0 : col;
                if (span <= 4) {
                    return 4;
                }
                return span <= 6 ? 6 : 9;
            }
        }
    }
}
