package adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * The server's ad config for one event id (one row of GetAdConfigApi), plus the in-session counts
 * of that event's ads. It is stored as JSON (AppSdkHelper.saveMapAsJson) and read back with Gson.
 */
public class AdConfigItem {

    public String eventId;
    public AdTypeEnum type;
    /** Ad slot for users who are not promotion users. */
    public String slotId;
    /** Ad slot for promotion users. */
    public String promotionSlotId;
    public boolean enabled;
    public boolean nonPromotionEnabled;
    /** Dual formats: first / second ad on for all users. */
    public boolean firstForAll;
    public boolean secondForAll;
    /** Dual formats: first / second ad on for users who are not promotion users. */
    public boolean firstForNonPromotion;
    public boolean secondForNonPromotion;
    /** Most shows of this event per session; 0 or less means no limit. */
    public int maxShowTimes;
    /** Ads of this event shown (closed after showing) in this session. */
    public int showTimes;
    /** Closes of the first ad of a dual pair. */
    public int closeCount;

    public AdConfigItem() {
    }

    /**
     * Takes the row's fields; a type the enum doesn't know throws IllegalArgumentException, and a
     * missing Boolean or Integer reads as false or 0.
     */
    public AdConfigItem(GetAdConfigApi.GetAdConfigBean.DataDTO dto) {
        this.eventId = dto.getEventId();
        this.type = AdTypeEnum.valueOf(dto.getType());
        this.slotId = dto.getSlotId();
        this.promotionSlotId = dto.getPromotionSlotId();
        this.enabled = Boolean.TRUE.equals(dto.getEnabled());
        this.nonPromotionEnabled = Boolean.TRUE.equals(dto.getNonPromotionEnabled());
        this.firstForAll = Boolean.TRUE.equals(dto.getFirstForAll());
        this.secondForAll = Boolean.TRUE.equals(dto.getSecondForAll());
        this.firstForNonPromotion = Boolean.TRUE.equals(dto.getFirstForNonPromotion());
        this.secondForNonPromotion = Boolean.TRUE.equals(dto.getSecondForNonPromotion());
        this.maxShowTimes = dto.getMaxShowTimes() != null ? dto.getMaxShowTimes() : 0;
    }

    public AdTypeEnum getType() {
        return type;
    }
}
