// Stand-in for SQLiteStudioRemote (pl.com.salsoft.sqlitestudioremote): the debug-build remote browser of the
// app's databases. This stand-in serves no remote protocol; it records whether the server was started, with
// which settings, and stopped. The app's start-up code touches the members under their short names, as it was
// built: f = the shared instance, a = the running server's settings (a Runnable run on its own thread),
// b = started, c = port, d = user, e = password.
package pl.com.salsoft.sqlitestudioremote;

import android.content.Context;
import android.util.Log;

import studioremote.StudioConfig;

public class SQLiteStudioService {
    public static final int DEFAULT_PORT = 12121;
    private static final String LOG_TAG = "SQLiteStudioRemote";

    public static SQLiteStudioService f;

    public StudioConfig a;
    public boolean b;
    public int c = DEFAULT_PORT;
    public String d;
    public String e;

    public static SQLiteStudioService instance() {
        if (f == null) {
            f = new SQLiteStudioService();
        }
        return f;
    }

    /** Starts the server once; a second call while it runs does nothing. */
    public void start(Context context) {
        if (b) {
            return;
        }
        StudioConfig config = new StudioConfig();
        config.context = context;
        config.port = c;
        config.host = null;
        config.user = d;
        config.password = e;
        a = config;
        new Thread(config).start();
        b = true;
        Log.d(LOG_TAG, "Started instance on port " + c);
    }

    public void stop() {
        if (!b) {
            return;
        }
        a.stop();
        a = null;
        b = false;
        Log.d(LOG_TAG, "Stopped instance");
    }

    public boolean isRunning() {
        return b;
    }
}
