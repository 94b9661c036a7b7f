package adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native ad of a feed slot as handed to the mediation layer: the ad data, its event
 * listener, whether it has been shown, and the caller its events go to.
 */
public class AdNativeAd extends AdCallbackWrapper {
    public NativeUnifiedADData adData;
    public AdNativeCaller eventListener;
    public boolean exposed;
}
