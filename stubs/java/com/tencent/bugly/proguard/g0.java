// Stand-in for the Bugly crash-report SDK's logger (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly: writes to logcat under the tag "CrashReport".
package com.tencent.bugly.proguard;

import android.content.Context;
import android.util.Log;

import android.util.Pair;

import bugly.BuglyConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

public class g0 {
    private static final String TAG = "CrashReport";

    /** Debug logging: when false only level 5 lines are written. */
    public static boolean m;

    /** Where usage-record batches are posted (c); none is set by default. */
    public static String reportUrl;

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

    /**
     * Posts a usage-record batch (JSON) with the given headers to reportUrl and returns the HTTP
     * status and response body; (-1, reason) when no server is set or the post fails.
     */
    public static Pair<Integer, String> c(String body, Map<String, String> headers) {
        if (reportUrl == null) {
            return new Pair<>(-1, "no report server set");
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(reportUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = stream.read(buffer)) != -1) {
                        response.write(buffer, 0, read);
                    }
                }
            }
            return new Pair<>(code, response.toString("UTF-8"));
        } catch (Exception e) {
            return new Pair<>(-1, e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
