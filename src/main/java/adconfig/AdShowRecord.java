package adconfig;

import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;

/**
 * The show rules of one ad type (taken from a GetAdConfigApi row of that type) and the in-session
 * record of its ads: how many were shown and when the last one was shown or closed. It is stored
 * as JSON (AppSdkHelper.saveMapAsJson) and read back with Gson.
 */
public class AdShowRecord {

    public AdTypeEnum type;
    /** Most shows that lengthen the interval. */
    public int maxShowTimes;
    /** Seconds between two shows of this type. */
    public int minInterval;
    /** Seconds added to the interval per show of this type. */
    public int intervalStep;
    /** Ads of this type shown (closed after showing) in this session. */
    public int showTimes;
    /** Time of the last show, in ms. */
    public long lastShowTime;
    /** Closes of the first ad of a dual pair, and the time of the last one in ms. */
    public int closeCount;
    public long lastCloseTime;

    public AdShowRecord() {
    }

    /**
     * Takes the row's type and interval rules; a type the enum doesn't know throws
     * IllegalArgumentException, and a missing Integer reads as 0.
     */
    public AdShowRecord(GetAdConfigApi.GetAdConfigBean.DataDTO dto) {
        this.type = AdTypeEnum.valueOf(dto.getType());
        this.maxShowTimes = dto.getMaxShowTimes() != null ? dto.getMaxShowTimes() : 0;
        this.minInterval = dto.getMinInterval() != null ? dto.getMinInterval() : 0;
        this.intervalStep = dto.getIntervalStep() != null ? dto.getIntervalStep() : 0;
    }

    public AdTypeEnum getType() {
        return type;
    }
}
