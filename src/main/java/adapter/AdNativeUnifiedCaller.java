package adapter;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * The event listener of one AdNativeUnifiedAd: shows and clicks go on to the ad's caller.
 */
public class AdNativeUnifiedCaller implements NativeADEventListener {
    /** Event codes of a show and a click. */
    public static final int CALL_SHOW = 1008;
    public static final int CALL_CLICK = 1009;

    public final AdNativeUnifiedAd ad;

    public AdNativeUnifiedCaller(AdNativeUnifiedAd ad) {
        this.ad = ad;
    }

    @Override
    public void onADExposed() {
        ad.exposed = true;
        if (ad.caller != null) {
            ad.caller.call(CALL_SHOW, null, Void.class);
        }
    }

    @Override
    public void onADClicked() {
        if (ad.caller != null) {
            ad.caller.call(CALL_CLICK, null, Void.class);
        }
    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
