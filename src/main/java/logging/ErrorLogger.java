package logging;

import android.util.Log;

/**
 * Logs a caught error with its stack trace.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.e(TAG, t != null ? String.valueOf(t.getMessage()) : "null", t);
    }
}
