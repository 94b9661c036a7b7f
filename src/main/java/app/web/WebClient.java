/*
 * WebView client that logs page lifecycle events and sends link navigations back into the same
 * WebView. A loading flag makes the first navigation after a page finishes go through loadUrl,
 * while any further ones before the next finish are left to the WebView.
 */
package app.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravotor.lib_base.WebActivity;

import app.ad.AdWrapper;

public final class WebClient extends WebViewClient {
    /**
     * Its value must be a WebActivity; it is read only for the finish log.
     */
    public final AdWrapper adapter;
    public final WebView webView;
    /**
     * Set in shouldOverrideUrlLoading and cleared in onPageFinished.
     */
    public boolean loading = false;

    public WebClient(AdWrapper adapter, WebView webView) {
        super();
        this.adapter = adapter;
        this.webView = webView;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Log.e("BaseActivity", "前端H5 onLoadResource：" + url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("BaseActivity", "前端H5 onPageFinished：" + url);
        this.loading = false;
        // The finish line is logged only when progress already reports 100 and an adapter was
        // given.
        if (this.webView.getProgress() == 100) {
            AdWrapper adapter = this.adapter;
            if (adapter != null) {
                Log.e("BaseActivity", "前端H5 onWebPageLoadFinish：" + ((WebActivity) adapter.value).url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        Log.e("BaseActivity", "前端H5 onPageStarted：" + url);
        AdWrapper adapter = this.adapter;
        if (adapter != null) {
            Log.e("BaseActivity", "前端H5 onWebPageLoadStart：" + url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.e("BaseActivity", "前端H5 shouldOverrideUrlLoading：" + request.getUrl());
        // Returning true tells the WebView this client handled the URL via loadUrl; returning
        // false lets the WebView load it itself.
        if (!this.loading) {
            view.loadUrl(String.valueOf(request.getUrl()));
            this.loading = true;
            return true;
        }
        return false;
    }
}
