package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the VIP page's recommendations: groups by category, each a list of widgets and
 * wallpapers.
 */
public class GetPayRecommendApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/vip/recommend";
    }

    @NoArgsConstructor
    @Data
    public static class GetPayRecommendDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("category")
            private String category;

            @SerializedName("list")
            private List<ListItemDTO> list;

            /**
             * One recommended item; its type is also its view type in the list.
             */
            @NoArgsConstructor
            @Data
            public static class ListItemDTO implements MultiItemEntity {
                /** 0 widget, 1 wallpaper, 2 live wallpaper. */
                @SerializedName("type")
                private Integer type;

                /** Id of the widget config or of the wallpaper. */
                @SerializedName("sourceId")
                private Long sourceId;

                @SerializedName("imgUrl")
                private String imgUrl;

                @SerializedName("title")
                private String title;

                @SerializedName("description")
                private String description;

                @Override
                public int getItemType() {
                    return type == null ? 0 : type;
                }
            }
        }
    }
}
