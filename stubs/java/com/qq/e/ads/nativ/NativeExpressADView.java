// Stand-in for the Tencent GDT ad SDK express ad view (com.qq.e.ads.nativ.NativeExpressADView): only the
// type is used, as a parameter of NativeExpressMediaListener in the app's adapter code (never
// reached).
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
