package adapter;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * The event listener of one AdNativeAd: shows and clicks go on to the ad's caller.
 */
public class AdNativeCaller implements NativeADEventListener {
    /** Event codes of a show and a click. */
    public static final int CALL_SHOW = 1008;
    public static final int CALL_CLICK = 1009;

    public final AdNativeAd ad;

    public AdNativeCaller(AdNativeAd ad) {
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
