// Stand-in for the Bugly crash-report SDK's logger (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly: writes to logcat under the tag "CrashReport".
package com.tencent.bugly.proguard;

import android.content.Context;
import android.util.Log;

import bugly.BuglyConfig;

import java.util.Locale;

public class g0 {
    private static final String TAG = "CrashReport";

    /** Debug logging: when false only level 5 lines are written. */
    public static boolean m;

    /**
     * Logs a line formatted with String.format. Levels: 0 info, 1 debug, 2 warning, 3 error,
     * 5 info shown even outside debug mode. Returns whether the line was written.
     */
    public static boolean s(int level, String format, Object... args) {
        if (!m && level != 5) {
            return false;
        }
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        switch (level) {
            case 1:
                Log.d(TAG, message);
                break;
            case 2:
                Log.w(TAG, message);
                break;
            case 3:
                Log.e(TAG, message);
                break;
            default:
                Log.i(TAG, message);
                break;
        }
        return true;
    }

    /** Logs a throwable with its stack trace at the given level; returns whether it was written. */
    public static boolean t(int level, Throwable throwable) {
        if (!m) {
            return false;
        }
        String message = Log.getStackTraceString(throwable);
        if (level == 3) {
            Log.e(TAG, message);
        } else {
            Log.w(TAG, message);
        }
        return true;
    }

    /** The last init step: logs the options the SDK ended up with. */
    public static void o(Context context, BuglyConfig config) {
        a_2 info = a_2.e();
        synchronized (config) {
            s(0, "[init] options: package %s, version %s, report %s, sdk log %s",
                    info != null ? info.e : config.appPackageName,
                    info != null ? info.u : config.appVersion,
                    config.reportEnabled, config.sdkLogEnabled);
        }
    }
}
