package adapter;

import com.qq.e.ads.splash.SplashAD;

/**
 * A GDT splash as handed to the mediation layer, with the load it came from; its events go to
 * caller.
 */
public class AdSplashCaller extends AdCallbackWrapper {
    public SplashAD splashAd;
    public AdSplashHolder splashHolder;
}
