package adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * One GDT interstitial load: caller hears the load result, and mediationAd (made on the first
 * receive) is the ad handed to the mediation layer.
 */
public class AdInterstitialHolder {
    public Caller caller;
    public UnifiedInterstitialAD interstitialAd;
    public AdInterstitialCaller mediationAd;

    public AdInterstitialHolder(Caller caller, UnifiedInterstitialAD interstitialAd) {
        this.caller = caller;
        this.interstitialAd = interstitialAd;
    }
}
