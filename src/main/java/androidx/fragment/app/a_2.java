package androidx.fragment.app;

import java.util.HashMap;

/**
 * A merged class of the app (named after an optimised build, not part of AndroidX Fragment):
 * small helpers that the build pulled out of several of the app's methods.
 */
public final class a_2 {

    private a_2() {
    }

    /** A map holding the one entry key = value. */
    public static HashMap<String, Object> q(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Appends a, b, c and d to sb in that order. */
    public static void z(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
