// Stand-in for the Tencent GDT ad SDK native ad event listener (com.qq.e.ads.nativ.NativeADEventListener),
// implemented by the app's adapter code (never reached).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
