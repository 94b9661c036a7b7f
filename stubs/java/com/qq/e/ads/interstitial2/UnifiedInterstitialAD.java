// Stand-in for the Tencent GDT ad SDK interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD):
// only the type is used, held by the app's adapter code (never reached).
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
