package app.sysinfo;

import android.app.Activity;

import trace.TraceSink;

/**
 * One activity start of a payment session: the activity to start from, the session it belongs to,
 * and the result a waiting thread reads ("scheme_failed" when the start failed).
 */
public class ActivityLaunchInfo {
    public final Activity activity;
    public final TraceSink session;
    public volatile String result;

    public ActivityLaunchInfo(Activity activity, TraceSink session) {
        this.activity = activity;
        this.session = session;
    }
}
