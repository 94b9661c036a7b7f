package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the fonts a text layer can use. No request fields.
 */
public class GetFontsList implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/widget/fonts";
    }

    @NoArgsConstructor
    @Data
    public static class GetFontsListDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private List<DataDTO> data;

        /**
         * name is the font's file prefix, which text layers name in style.fontFamily; url is the
         * font file; previewUrl an image of it.
         */
        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("id")
            private Long id;
            @SerializedName("name")
            private String name;
            @SerializedName("url")
            private String url;
            @SerializedName("previewUrl")
            private String previewUrl;
        }
    }
}
