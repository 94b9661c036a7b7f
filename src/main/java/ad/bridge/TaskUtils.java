package ad.bridge;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the adapter code: post runs a task on one worker thread, onTaskDone logs
 * that a task has finished.
 */
public final class TaskUtils {
    private static final String TAG = "TaskUtils";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private TaskUtils() {
    }

    public static void post(Runnable task) {
        WORKER.execute(task);
    }

    public static void onTaskDone(Context context, String taskName) {
        Log.d(TAG, "task done: " + taskName + " (" + (context != null ? context.getPackageName() : "no context") + ")");
    }
}
