package trace;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the events of one payment or login session (type, name, detail), together with the
 * context the session runs in.
 */
public class TraceSink {
    private static final String TAG = "TraceSink";

    public final Context context;
    public final List<String> events = new ArrayList<>();

    public TraceSink(Context context) {
        this.context = context;
    }

    public synchronized void record(String type, String name, String detail) {
        String event = type + "," + name + "," + detail;
        events.add(event);
        Log.i(TAG, event);
    }
}
