package adapter;

import com.bykv.vk.openvk.api.proto.Caller;

/**
 * One GDT full-screen interstitial video load: caller hears the load result, and mediationAd is
 * the ad handed to the mediation layer once loaded.
 */
public class AdInterstitialVideoHolder {
    public Caller caller;
    public AdInterstitialVideoCaller mediationAd;

    public AdInterstitialVideoHolder(Caller caller) {
        this.caller = caller;
    }

    /** Makes the mediation-side ad on first use. */
    public void initMediationAd() {
        if (mediationAd == null) {
            mediationAd = new AdInterstitialVideoCaller();
        }
    }
}
