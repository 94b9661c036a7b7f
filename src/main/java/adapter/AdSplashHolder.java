package adapter;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.splash.SplashAD;

/**
 * One GDT splash load: caller hears the load result, and mediationAd (made on the first load) is
 * the ad handed to the mediation layer.
 */
public class AdSplashHolder {
    public Caller caller;
    public SplashAD splashAd;
    public AdSplashCaller mediationAd;

    public AdSplashHolder(Caller caller, SplashAD splashAd) {
        this.caller = caller;
        this.splashAd = splashAd;
    }
}
