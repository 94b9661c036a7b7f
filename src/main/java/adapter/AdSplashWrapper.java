package adapter;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * One GDT rewarded-video load of the custom-network adapter: caller hears the load result, and
 * mediationAd is the ad handed to the mediation layer once loaded.
 */
public class AdSplashWrapper {
    public Caller caller;
    public AdCallbackWrapper mediationAd;

    public AdSplashWrapper(Caller caller) {
        this.caller = caller;
    }

    /** Makes the mediation-side ad on first use. */
    public void initMediationAd() {
        if (mediationAd == null) {
            mediationAd = new AdCallbackWrapper();
        }
    }
}
