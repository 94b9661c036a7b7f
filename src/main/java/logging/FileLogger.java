package logging;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's trace log: each line goes to logcat and, with a time stamp, to
 * files/logs/app.log of the app, so a trace can be read after the fact (for example the steps of
 * pinning a widget to the launcher).
 */
public final class FileLogger {
    private static final String TAG = "FileLogger";

    private FileLogger() {
    }

    public static synchronized void log(String message) {
        Log.i(TAG, message);
        Application app = Utils.getApp();
        if (app == null) {
            return;
        }
        File dir = new File(app.getFilesDir(), "logs");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "app.log"), true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.w(TAG, "log file not written: " + e.getMessage());
        }
    }
}
