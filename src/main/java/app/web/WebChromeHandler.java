/*
 * Chrome client for one WebView: it logs page console output and progress, asks the user before
 * granting page permission requests, and drives an optional progress bar that is hidden on
 * completion, when network image blocking is also lifted.
 */
package app.web;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.Arrays;

public final class WebChromeHandler extends WebChromeClient {
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebChromeHandler(ProgressBar progressBar, WebView webView) {
        super();
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Every console line, whatever its level, is logged at error level with its level, text,
        // source and line.
        Log.e("BaseActivity", "前端H5日志打印：" + consoleMessage.messageLevel() + ": " + consoleMessage.message() + " - " + consoleMessage.sourceId() + " - " + consoleMessage.lineNumber());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onPermissionRequest(final PermissionRequest request) {
        Log.e("BaseActivity", "前端H5 onPermissionRequest：" + request);
        // OK grants every requested resource; the Cancel button, or cancelling the dialog by back
        // or an outside touch, denies the request instead.
        new AlertDialog.Builder(this.webView.getContext())
                .setMessage(request.getOrigin() + " 请求使用: " + Arrays.toString(request.getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        Log.e("BaseActivity", "前端H5 onProgressChanged：" + progress);
        ProgressBar progressBar = this.progressBar;
        // progressBar may be null; updates are then skipped while the rest still runs.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        // At 100 the bar is hidden and network images are allowed, so images held back during
        // loading are fetched.
        if (progress == 100) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            this.webView.getSettings().setBlockNetworkImage(false);
        }
        super.onProgressChanged(view, progress);
    }
}
