// Stand-in for the Tencent GDT ad SDK banner listener (com.qq.e.ads.banner2.UnifiedBannerADListener),
// implemented by the app's adapter code (never reached).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {

    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
