package util;

import android.content.Context;

/**
 * Holds the application context for the app's background work; BaseModuleInit sets it first
 * thing at start (under this object's lock).
 */
public final class ExecutorManager {
    public Context appContext;
}
