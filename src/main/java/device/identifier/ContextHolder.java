package device.identifier;

import android.content.Context;

/**
 * Holds the application context for code without one at hand, and the payload that records made
 * for this app carry (its package name).
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();

    public Context context;

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The package name, or "" before init. */
    public String payload() {
        return context != null ? context.getPackageName() : "";
    }
}
