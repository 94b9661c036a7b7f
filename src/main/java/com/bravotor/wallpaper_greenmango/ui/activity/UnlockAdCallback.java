/*
 * Handles the unlock ad's events for EditWidgetActivity. Through its second constructor it also
 * records process and thread details into a ProcessTrace. Both uses share the same fields:
 * activity holds either the edit activity or a process name, and dialog holds either the unlock
 * dialog or the trace. Each method therefore works only on an instance built by the constructor
 * whose types it casts to. rewarded starts true and decides, when the ad closes, whether the
 * widget is added or a failure dialog appears.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockFailWidgetDialog;
import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockWidgetDialog;

import app.ads.AdCallback;
import trace.ProcessTrace;

import java.util.HashMap;

/**
 * 解锁广告回调类
 * 用于处理解锁广告的显示、关闭等事件的回调
 */
public final class UnlockAdCallback implements AdCallback {
    public final Object activity;
    public final Object dialog;
    public boolean rewarded;

    public UnlockAdCallback(EditWidgetActivity activity, UnlockWidgetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.rewarded = true;
    }

    public UnlockAdCallback(ProcessTrace trace, String processName) {
        this.dialog = trace;
        this.activity = processName;
        this.rewarded = true;
    }

    /**
     * Stores nothing until onNewProcess has filled the trace with a positive id, a positive time
     * and a name. The map is created on first use and keyed by thread name, so a repeated name
     * replaces the earlier entry; each value is stack, detail and thread id as text.
     */
    public void recordThread(String threadName, int threadId, String stack, String detail) {
        com.tencent.bugly.proguard.g0.s(1, "new thread %s", threadName);
        ProcessTrace trace = (ProcessTrace) this.dialog;
        if (trace.processId <= 0 || trace.processTime <= 0 || trace.processName == null) {
            return;
        }
        if (trace.threads == null) {
            trace.threads = new HashMap<>();
        }
        trace.threads.put(threadName, new String[]{stack, detail, String.valueOf(threadId)});
    }

    /**
     * Returns true while the trace is unfilled (id or time not positive, or no name) and false
     * once onNewProcess has filled it.
     */
    public boolean checkProcessEnd(long timestamp) {
        com.tencent.bugly.proguard.g0.s(1, "process end %d", timestamp);
        ProcessTrace trace = (ProcessTrace) this.dialog;
        if (trace.processId <= 0 || trace.processTime <= 0 || trace.processName == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onAdShow() {
        // Reset to true on every show, so only an onAdStateChanged(false) that arrives after the
        // ad appears leads to the failure dialog.
        this.rewarded = true;
        UnlockWidgetDialog dlg = (UnlockWidgetDialog) this.dialog;
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    @Override
    public void onAdStateChanged(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean onNewProcess(long processId, long processTime, String processName) {
        com.tencent.bugly.proguard.g0.s(1, "new process %s", processName);
        // Only the name given to the constructor fills the trace. The result is false only when
        // the names match and rewarded is false; otherwise it is true.
        if (processName.equals((String) this.activity)) {
            ProcessTrace trace = (ProcessTrace) this.dialog;
            trace.processId = processId;
            trace.processName = processName;
            trace.processTime = processTime;
            if (!this.rewarded) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public void onAdClose() {
        // Dismiss the dialog immediately
        UnlockWidgetDialog dlg = (UnlockWidgetDialog) this.dialog;
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

        EditWidgetActivity editActivity = (EditWidgetActivity) this.activity;
        // When rewarded, the widget is added to the launcher. Otherwise an UnlockFailWidgetDialog
        // is shown with a kind-4 EditWidgetAdListener as its listener.
        if (this.rewarded) {
            editActivity.addWidgetToLauncher();
        } else {
            UnlockFailWidgetDialog failDialog = new UnlockFailWidgetDialog(editActivity);
            failDialog.listener = new EditWidgetAdListener(editActivity, 4);
            failDialog.show();
        }
    }
}
