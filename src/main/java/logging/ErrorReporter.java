package logging;

import android.app.Activity;

import trace.TraceSink;

/**
 * Records in the session that a step failed, with the activity it failed in.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(TraceSink sink, Activity activity, String where) {
        if (sink != null) {
            sink.record("biz", "ErrReport", where + "," + (activity != null ? activity.getClass().getName() : "null"));
        }
    }
}
