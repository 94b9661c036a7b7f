// Stand-in for the Tencent GDT ad SDK banner view (com.qq.e.ads.banner2.UnifiedBannerView): the bid
// price it was won at, read by the app's adapter code (never reached).
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private int ecpm = -1;
    private String ecpmLevel;

    public UnifiedBannerView(Context context) {
        super(context);
    }

    /** The price in cents, or -1 when the ad has none. */
    public int getECPM() {
        return ecpm;
    }

    /** The price level name, or null when the ad has none. */
    public String getECPMLevel() {
        return ecpmLevel;
    }
}
