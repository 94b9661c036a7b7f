// Stand-in for SQLiteStudioRemote's server internals, which the app's start-up code (BaseModuleInit) has
// inlined under this package: the settings of one server run. Run on its own thread, it records that the
// server is up (no remote protocol is served); stop() records that it is down.
package studioremote;

import android.content.Context;
import android.util.Log;

public class StudioConfig implements Runnable {
    public Context context;
    public int port;
    /** The address to listen on; null listens on all. */
    public String host;
    public String user;
    public String password;

    private volatile boolean running;

    @Override
    public void run() {
        running = true;
        Log.d("SQLiteStudioRemote", "server up on port " + port + (user == null ? "" : " for " + user));
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
