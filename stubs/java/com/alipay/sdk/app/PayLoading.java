// Part of the Alipay SDK stand-in (com.alipay.sdk.app): the plain "processing" view that PayTask and
// AuthTask show over the calling activity while they work.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

final class PayLoading {
    private final Activity activity;
    private Dialog dialog;

    PayLoading(Activity activity) {
        this.activity = activity;
    }

    void show() {
        activity.runOnUiThread(() -> {
            if (dialog != null || activity.isFinishing()) {
                return;
            }
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(new ProgressBar(activity));
            dialog.show();
        });
    }

    void dismiss() {
        activity.runOnUiThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }
}
