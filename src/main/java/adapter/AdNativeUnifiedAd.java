package adapter;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * A GDT native (self-rendered) ad as handed to the mediation layer: the ad data, its event
 * listener, whether it has been shown, and the caller its events go to.
 */
public class AdNativeUnifiedAd extends AdCallbackWrapper {
    public NativeUnifiedADData adData;
    public AdNativeUnifiedCaller eventListener;
    public boolean exposed;
}
