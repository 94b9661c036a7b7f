// Stand-in for the Alipay SDK's H5 cashier controller (com.alipay.sdk): the window (e) it drives.
// i() is the back button: the web page goes back, or the window closes when there is no page to
// go back to.
package com.alipay.sdk.m.x;

import android.view.ViewGroup;

public class d {
    private final e window;

    public d(e window) {
        this.window = window;
        window.i = this;
    }

    public synchronized void i() {
        if (window.getWebView().canGoBack()) {
            window.getWebView().goBack();
        } else if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
    }
}
