// Stand-in for the Tencent GDT ad SDK native ad data (com.qq.e.ads.nativ.NativeUnifiedADData): only the
// type is used, held by the app's adapter code (never reached).
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
