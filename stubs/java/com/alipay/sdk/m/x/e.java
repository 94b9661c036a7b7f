// Stand-in for the Alipay SDK's H5 cashier window (com.alipay.sdk), whose title-bar click handler
// is merged into the app's MultiTargetClickListener (type 9): a title bar with a back button (a)
// and a refresh button (c_3) over a WebView. The title-bar clicks go to the window's controller (i).
package com.alipay.sdk.m.x;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class e extends LinearLayout {
    /** The main thread, where the title-bar buttons are enabled again after a tap. */
    public static final Handler k = new Handler(Looper.getMainLooper());

    /** The back button. */
    public final TextView a;
    /** The refresh button, shown when a page failed to load. */
    public final TextView c_3;
    /** The window's controller; null until the cashier attaches one. */
    public d i;

    private final WebView webView;

    public e(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        a = new TextView(context);
        a.setText("返回");
        a.setTextColor(Color.BLACK);
        titleBar.addView(a, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        c_3 = new TextView(context);
        c_3.setText("刷新");
        c_3.setTextColor(Color.BLACK);
        c_3.setVisibility(View.INVISIBLE);
        titleBar.addView(c_3, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public WebView getWebView() {
        return webView;
    }

    public View getRefreshButton() {
        return c_3;
    }
}
