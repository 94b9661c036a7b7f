package tracking;

import trace.TraceSink;

/**
 * Records a named event of a session in its TraceSink; without a sink nothing is recorded.
 */
public final class AdEventLogger {

    private AdEventLogger() {
    }

    public static void logEvent(TraceSink sink, String type, String name, String detail) {
        if (sink != null) {
            sink.record(type, name, detail);
        }
    }
}
