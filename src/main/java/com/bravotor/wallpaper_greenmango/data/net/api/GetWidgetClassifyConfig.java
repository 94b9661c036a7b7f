package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the widget categories shown as tabs on the widget page. No request fields.
 */
public class GetWidgetClassifyConfig implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/classify-config";
    }

    /**
     * The lists sit at the top level of the answer, next to code and msg (no data wrapper).
     */
    @NoArgsConstructor
    @Data
    public static class GetWidgetClassifyConfigDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        /**
         * The categories, in tab order.
         */
        @SerializedName("defaultList")
        private List<DefaultListDTO> defaultList;

        /**
         * Featured entries for WidgetTopClassifyAdapter.
         */
        @SerializedName("topList")
        private List<TopListDTO> topList;

        @NoArgsConstructor
        @Data
        public static class DefaultListDTO {
            @SerializedName("id")
            private Long id;

            @SerializedName("name")
            private String name;

            /**
             * Filled on the client from GetClassifyWidgetListConfig; the server does not send it.
             */
            private List<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO.RowsDTO> configList;

            /**
             * Feed ads loaded on the client for this category; never serialized.
             */
            private transient List<TTFeedAd> adList;

            /**
             * Client-side: the adapter position of this category's first item.
             */
            private int startIndex;
        }

        @NoArgsConstructor
        @Data
        public static class TopListDTO {
            @SerializedName("name")
            private String name;

            @SerializedName("recommend")
            private Boolean recommend;

            @SerializedName("recommendText")
            private String recommendText;

            @SerializedName("url")
            private String url;
        }
    }
}
