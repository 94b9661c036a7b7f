/*
 * Runs one of two deferred actions chosen by mode, reading the three Object fields as different
 * types in each branch. In mode 0 they are an AdManager, a Context and a slot value set: the slot
 * is loaded with the application context, then the task is reported done. Any other mode starts
 * the payload Intent from the launch info's activity, or from its session context when the
 * activity is null. If the launch throws, it stores a failure result and notifies whoever waits on
 * the fallback monitor.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.sysinfo.ActivityLaunchInfo;

import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;

import logging.AdEventLogger;
import logging.ErrorReporter;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final Object fallback;

    public ActionRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
        this.fallback = obj3;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.payload;
                AdManager slotHandler = (AdManager) this.target;
                MediationAdSlotValueSet slotValueSet = (MediationAdSlotValueSet) this.fallback;
                slotHandler.load(context.getApplicationContext(), slotValueSet);
                // Reached only if load returns normally; an exception from load skips the
                // completion report.
                TaskUtils.onTaskDone(context.getApplicationContext(), ActionRunnable.class.getName());
                return;            
            default:
                try {
                    ActivityLaunchInfo launchInfo = (ActivityLaunchInfo) this.target;
                    Activity activity = launchInfo.activity;
                    if (activity != null) {
                        activity.startActivity((Intent) this.payload);
                    } else {
                        // The missing activity is logged before the session context is tried; if
                        // that context is also null, nothing starts and no waiter is notified.
                        AdEventLogger.event(launchInfo.session, "biz", "ErrActNull2", "");
                        Context context2 = ((ActivityLaunchInfo) this.target).session.context;
                        if (context2 != null) {
                            context2.startActivity((Intent) this.payload);
                        }
                    }
                } catch (Throwable e) {
                    AdEventLogger.error(((ActivityLaunchInfo) this.target).session, "biz", "ErrActEx2", e);
                    ActivityLaunchInfo launchInfo3 = (ActivityLaunchInfo) this.target;
                    ErrorReporter.report(launchInfo3.session, launchInfo3.activity, "startActivityEx");
                    // The fallback must be non-null, and any waiter has to synchronize on this
                    // same object.
                    Object obj = this.fallback;
                    // Wake up the thread waiting on the launch result
                    synchronized (obj) {
                        try {
                            ((ActivityLaunchInfo) this.target).result = "scheme_failed";
                            this.fallback.notify();
                        } catch (Throwable e1) {
                            ActivityLaunchInfo launchInfo5 = (ActivityLaunchInfo) this.target;
                            AdEventLogger.error(launchInfo5.session, "biz", "BSAResultEx", e1);
                        }
                    }
                }
                return;
        }
    }
}
