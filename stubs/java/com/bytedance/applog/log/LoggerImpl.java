// Stand-in for the AppLog SDK's internal logger (com.bytedance.applog.log.LoggerImpl), under the
// optimised names the app calls: q() = the shared logger, b(..) = log an error.
package com.bytedance.applog.log;

import android.util.Log;

import java.util.List;

public final class LoggerImpl {
    private static final String TAG = "AppLog";
    private static final LoggerImpl INSTANCE = new LoggerImpl();

    private LoggerImpl() {
    }

    public static LoggerImpl q() {
        return INSTANCE;
    }

    /** Logs an error; each "{}" in the message is replaced by the next argument. */
    public void b(List<String> tags, String message, Object... args) {
        StringBuilder sb = new StringBuilder();
        if (tags != null && !tags.isEmpty()) {
            sb.append(tags).append(' ');
        }
        int argIndex = 0;
        int from = 0;
        int at;
        while ((at = message.indexOf("{}", from)) >= 0 && args != null && argIndex < args.length) {
            sb.append(message, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        sb.append(message.substring(from));
        Log.e(TAG, sb.toString());
    }
}
