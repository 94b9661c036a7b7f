// Stand-in for the Tencent GDT ad SDK download-dialog listener (com.qq.e.ads.dfa.
// GDTAppDialogClickListener), implemented by the app's adapter code (never reached).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int type);
}
