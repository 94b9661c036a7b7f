package adapter;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A GDT interstitial as handed to the mediation layer; its events go to caller.
 */
public class AdInterstitialCaller extends AdCallbackWrapper {
    public UnifiedInterstitialAD interstitialAd;
}
