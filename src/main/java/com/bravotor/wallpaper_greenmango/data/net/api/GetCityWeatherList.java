/*
 * Declares the weather-list request path for the EasyHttp client, along with the Gson-bound
 * classes that its JSON reply is parsed into. The request class has no fields, so getApi alone
 * identifies it. GetCityWeatherDTO mirrors the reply as an envelope that wraps a city name and a
 * list of per-day forecast entries.
 */
package com.bravotor.wallpaper_greenmango.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the weather forecast list of a city.
 */
public class GetCityWeatherList implements IRequestApi {

    /**
     * Returns only a relative path, which the HTTP client combines with the server address it is
     * configured with.
     */
    @NonNull
    @Override
    public String getApi() {
        return "/app/weather/list";
    }

    /**
     * Has the same msg, code and data shape as BaseRespVO, with data fixed to DataDTO. The no-arg
     * constructor lets Gson create the object before filling its fields.
     */
    @NoArgsConstructor
    @Data
    public static class GetCityWeatherDTO {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private DataDTO data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            @SerializedName("city")
            private String city;
            /**
             * Holds one entry per forecast day, and stays null if the key is absent from the JSON.
             */
            @SerializedName("featureWeather")
            private List<FeatureWeatherDTO> featureWeather;

            @NoArgsConstructor
            @Data
            public static class FeatureWeatherDTO {

                /**
                 * Typed Object so Gson accepts any JSON type here: a number becomes Double, a
                 * string becomes String, an object becomes a map, and null stays null.
                 */
                @SerializedName("aqi")
                private Object aqi;
                @SerializedName("aqi_label")
                private Object aqiLabel;
                @SerializedName("fc_time")
                private String fcTime;
                @SerializedName("week")
                private String week;
                @SerializedName("wp_day_code")
                private String wpDayCode;
                @SerializedName("wp_day")
                private String wpDay;
                @SerializedName("wp_night_code")
                private String wpNightCode;
                @SerializedName("wp_night")
                private String wpNight;
                /**
                 * Boxed Integer, so a missing temperature stays null rather than 0. Unboxing it
                 * unchecked throws NullPointerException.
                 */
                @SerializedName("tem_max")
                private Integer temMax;
                @SerializedName("tem_min")
                private Integer temMin;
                @SerializedName("real_tem_max")
                private Integer realTemMax;
                @SerializedName("real_tem_min")
                private Integer realTemMin;
                @SerializedName("ws_day")
                private String wsDay;
                @SerializedName("wd_day")
                private String wdDay;
                @SerializedName("ws_night")
                private String wsNight;
                @SerializedName("wd_night")
                private String wdNight;
                @SerializedName("rh_max")
                private Integer rhMax;
                @SerializedName("rh_min")
                private Integer rhMin;
                @SerializedName("prs")
                private Integer prs;
                @SerializedName("pre_pro_day")
                private Integer preProDay;
                /**
                 * Double so that fractional amounts such as 0.5 parse; an Integer field would fail
                 * on them.
                 */
                @SerializedName("pre_day")
                private Double preDay;
                @SerializedName("pre_pro_night")
                private Integer preProNight;
                @SerializedName("pre_night")
                private Double preNight;
                @SerializedName("sunrise")
                private String sunrise;
                @SerializedName("sunset")
                private String sunset;
            }
        }
    }
}
