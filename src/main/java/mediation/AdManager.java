package mediation;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * One GDT banner load of the custom-network adapter: the banner view, the caller its events go to
 * (mGMAd), the loader whose bridge hears the result, and the price the ad was won at. The result
 * is reported once (resultNotified).
 */
public class AdManager {
    public final BannerLoader loader;
    public UnifiedBannerView bannerView;
    public Caller mGMAd;
    public boolean resultNotified;
    /** The bid price (client bidding) and price level (multi-level bidding) of the loaded ad. */
    public double cpm;
    public String cpmLevel;

    public AdManager(BannerLoader loader) {
        this.loader = loader;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
