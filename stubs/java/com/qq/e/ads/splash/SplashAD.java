// Stand-in for the Tencent GDT ad SDK splash ad (com.qq.e.ads.splash.SplashAD): only the type is used, held
// by the app's adapter code (never reached).
package com.qq.e.ads.splash;

public class SplashAD {
}
