package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for one widget template: its size, layers, edit layers and properties.
 */
public class GetWidgetConfig implements IRequestApi {

    @SerializedName("id")
    private long id;

    public GetWidgetConfig(long id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/config";
    }

    @NoArgsConstructor
    @Data
    public static class GetWidgetConfigDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        /**
         * layers, editLayers and properties are JSON texts, parsed by the caller into
         * List&lt;LayersDTO&gt;, List&lt;EditLayersDTO&gt; and Map&lt;String, PropertiesDTO&gt;.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("name")
            private String name;
            /** Design size of the widget. */
            @SerializedName("width")
            private Double width;
            @SerializedName("height")
            private Double height;
            /** Size in home-screen cells, e.g. x=4, y=2. */
            @SerializedName("x")
            private Double x;
            @SerializedName("y")
            private Double y;
            @SerializedName("blockHeight")
            private Double blockHeight;
            @SerializedName("blockWidth")
            private Double blockWidth;
            @SerializedName("intervalUnit")
            private Double intervalUnit;
            @SerializedName("safeX")
            private Double safeX;
            @SerializedName("safeY")
            private Double safeY;
            @SerializedName("layers")
            private String layers;
            @SerializedName("editLayers")
            private String editLayers;
            @SerializedName("properties")
            private String properties;
        }

        /**
         * One drawn layer. type is String, Image or ImageAnimation; margin is [top, right, bottom,
         * left]; sort is a number written as text.
         */
        @NoArgsConstructor
        @Data
        public static class LayersDTO {
            @SerializedName("id")
            private String id;
            @SerializedName("componentName")
            private String componentName;
            @SerializedName("type")
            private String type;
            @SerializedName("width")
            private Double width;
            @SerializedName("height")
            private Double height;
            @SerializedName("margin")
            private Double[] margin;
            @SerializedName("background")
            private String background;
            @SerializedName("content")
            private String content;
            @SerializedName("contentList")
            private List<String> contentList;
            @SerializedName("style")
            private Map<String, String> style;
            @SerializedName("clickScript")
            private String clickScript;
            @SerializedName("buildScript")
            private String buildScript;
            @SerializedName("sort")
            private String sort;
            @SerializedName("edit")
            private Boolean edit;
            @SerializedName("editStyle")
            private Boolean editStyle;
            @SerializedName("editContent")
            private Boolean editContent;
            @SerializedName("editOpacity")
            private Boolean editOpacity;
            @SerializedName("hidden")
            private Boolean hidden;
            @SerializedName("uploadImgEnabled")
            private Boolean uploadImgEnabled;
        }

        /**
         * One section of the editor. type is StringContent, Opacity, FontColor, FontStyle,
         * ImageGroup, Image or ImageAnimation; layers holds the ids of the layers it edits.
         */
        @NoArgsConstructor
        @Data
        public static class EditLayersDTO {
            @SerializedName("title")
            private String title;
            @SerializedName("type")
            private String type;
            @SerializedName("content")
            private String[] content;
            @SerializedName("contentList")
            private List<String> contentList;
            @SerializedName("layers")
            private String[] layers;
            @SerializedName("uploadImgEnabled")
            private Boolean uploadImgEnabled;
        }

        /**
         * One template property. name is its description, type a ParamTypeEnum name; data is
         * a number, a text, or for ImageAnimation and ImageList a JSON text {delay, urls}.
         */
        @NoArgsConstructor
        @Data
        public static class PropertiesDTO {
            @SerializedName("name")
            private String name;
            @SerializedName("type")
            private String type;
            @SerializedName("data")
            private Object data;
        }
    }
}
