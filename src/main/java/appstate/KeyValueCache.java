package appstate;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Values worked out once per process (such as the local IP address), kept in memory by name.
 */
public final class KeyValueCache {
    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<>();

    private KeyValueCache() {
    }

    /** The cached value, or null if none was put. */
    public static String get(String key) {
        return VALUES.get(key);
    }

    public static void put(String key, String value) {
        VALUES.put(key, value);
    }
}
