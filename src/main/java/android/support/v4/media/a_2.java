package android.support.v4.media;

import android.util.Log;

/**
 * The app's small string helpers, kept apart (named after an optimised build, not part of the
 * support library): each joins its parts in the order of its role.
 */
public final class a_2 {

    private a_2() {
    }

    /** prefix + number, for example ("KEY_..._weather", 2) gives "KEY_..._weather2". */
    public static String h(int number, String prefix) {
        return prefix + number;
    }

    /** Appends value, then tail, to sb and returns its text (the end of a toString). */
    public static String j(String tail, int value, StringBuilder sb) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** Appends value, then tail, to sb and returns its text (the end of a toString). */
    public static String o(String value, String tail, StringBuilder sb) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    /** a + b. */
    public static String C(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String D(String a, String b, String c) {
        return a + b + c;
    }

    /** Logs message + number under tag. */
    public static void z(int number, String message, String tag) {
        Log.i(tag, message + number);
    }

    /** text from index start without its last cut characters ("12.05" with cut 3 gives "12"). */
    public static String f(int cut, int start, String text) {
        return text.substring(start, Math.max(start, text.length() - cut));
    }
}
