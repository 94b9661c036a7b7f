/*
 * Receives the result of a report post for ReportActivity: on success it shows a toast and
 * finishes the screen; on failure it shows a toast and clears isSubmitting so the user can submit
 * again.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.http.PostReportApi;

import app.ads.ToastHelper;

public final class ReportSubmitCallback implements PostReportApi.PostReportCallback {

    public final ReportActivity activity;

    public ReportSubmitCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        ReportActivity activity = this.activity;
        // On success the submit guard stays set, since the activity finishes right after.
        activity.isSubmitting = true;
        ToastHelper.showToast("提交成功！");
        activity.finish();
    }

    @Override
    public final void onFailure(String msg) {
        ToastHelper.showToast("请求失败，请稍后重试！");
        this.activity.isSubmitting = false;
    }
}
