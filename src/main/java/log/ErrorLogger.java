package log;

import android.util.Log;

/**
 * Logs a caught error with its stack trace as a warning.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void w(Throwable t) {
        Log.w(TAG, t != null ? t.getMessage() : "null", t);
    }
}
