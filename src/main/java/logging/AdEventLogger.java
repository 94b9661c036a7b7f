package logging;

import android.util.Log;

import trace.TraceSink;

/**
 * Records events and caught errors of a session in its TraceSink; without a sink nothing is
 * recorded.
 */
public final class AdEventLogger {

    private AdEventLogger() {
    }

    public static void event(TraceSink sink, String type, String name, String detail) {
        if (sink != null) {
            sink.record(type, name, detail);
        }
    }

    /** Records the error with its stack trace as the detail. */
    public static void error(TraceSink sink, String type, String name, Throwable t) {
        if (sink != null) {
            sink.record(type, name, Log.getStackTraceString(t));
        }
    }
}
