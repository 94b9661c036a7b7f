package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Request for the ad configuration: one row per ad event id. Each row feeds both the per-event
 * config (AdConfigItem) and the per-type show record (AdShowRecord) of the ad controller.
 */
public class GetAdConfigApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/app/ad/config";
    }

    @NoArgsConstructor
    @Data
    public static class GetAdConfigBean {

        @SerializedName("msg")
        private String msg;

        @SerializedName("code")
        private Integer code;

        @SerializedName("data")
        private List<DataDTO> data;

        @NoArgsConstructor
        @Data
        public static class DataDTO {
            /** Ad event id, e.g. "ad_widget_2". */
            @SerializedName("eventId")
            private String eventId;

            /**
             * Ad format, the name of an AdTypeEnum constant: banner, splash, multipleSplash,
             * interaction, multipleInteraction, infoFlow, reward.
             */
            @SerializedName("type")
            private String type;

            /** Ad slot (code id) for users who are not promotion users. */
            @SerializedName("slotId")
            private String slotId;

            /** Ad slot (code id) for promotion users. */
            @SerializedName("promotionSlotId")
            private String promotionSlotId;

            /** Whether the event shows ads at all. */
            @SerializedName("enabled")
            private Boolean enabled;

            /** Whether the event shows ads to users who are not promotion users. */
            @SerializedName("nonPromotionEnabled")
            private Boolean nonPromotionEnabled;

            /** Dual formats: first / second ad on for all users. */
            @SerializedName("firstForAll")
            private Boolean firstForAll;

            @SerializedName("secondForAll")
            private Boolean secondForAll;

            /** Dual formats: first / second ad on for users who are not promotion users. */
            @SerializedName("firstForNonPromotion")
            private Boolean firstForNonPromotion;

            @SerializedName("secondForNonPromotion")
            private Boolean secondForNonPromotion;

            /**
             * Most shows of this event per session (0 = no limit); for the type's record, the
             * most shows that lengthen the interval.
             */
            @SerializedName("maxShowTimes")
            private Integer maxShowTimes;

            /** Seconds between two shows of this type. */
            @SerializedName("minInterval")
            private Integer minInterval;

            /** Seconds added to the interval per show of this type. */
            @SerializedName("intervalStep")
            private Integer intervalStep;
        }
    }
}
