package kotlin.text;

import android.content.Context;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's own helpers (merged payment/picker code filed under this name by the optimised build;
 * not part of the Kotlin standard library): text checks, error chaining and a persisted counter.
 */
public final class q {

    private q() {
    }

    /**
     * Advances the counter stored under key in the default preferences and returns the new value
     * (1 the first time). Callers hold their own lock so two calls don't read the same value.
     */
    public static long a(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long next = prefs.getLong(key, 0L) + 1;
        prefs.edit().putLong(key, next).apply();
        return next;
    }

    /** True for null or empty text. */
    public static boolean f(String text) {
        return TextUtils.isEmpty(text);
    }

    /** Adds suppressed to cause, so an error thrown while closing is not lost. */
    public static void h(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }

    /** True for text that is neither null nor empty. */
    public static boolean j(String text) {
        return !TextUtils.isEmpty(text);
    }
}
