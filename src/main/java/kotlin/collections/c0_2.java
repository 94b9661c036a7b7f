package kotlin.collections;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The app's own helpers (merged payment/picker code filed under this name by the optimised build;
 * not part of the Kotlin standard library): a system property and the locale of a picker
 * language id.
 */
public final class c0_2 {

    /** Picker language ids (c() maps them to locales; any other id means the system locale). */
    public static final int CHINESE = 0;
    public static final int TRADITIONAL_CHINESE = 1;
    public static final int ENGLISH = 2;
    public static final int KOREA = 3;
    public static final int GERMANY = 4;
    public static final int FRANCE = 5;
    public static final int JAPAN = 6;
    public static final int VIETNAM = 7;
    public static final int SPANISH = 8;
    public static final int PORTUGAL = 9;
    public static final int ARABIC = 10;
    public static final int RUSSIAN = 11;

    private c0_2() {
    }

    /** The system property key (android.os.SystemProperties), or "" if it can't be read. */
    public static String a(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value != null ? (String) value : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /** The locale of a picker language id. */
    public static Locale c(int language) {
        switch (language) {
            case CHINESE:
                return Locale.CHINA;
            case TRADITIONAL_CHINESE:
                return Locale.TRADITIONAL_CHINESE;
            case ENGLISH:
                return Locale.ENGLISH;
            case KOREA:
                return Locale.KOREA;
            case GERMANY:
                return Locale.GERMANY;
            case FRANCE:
                return Locale.FRANCE;
            case JAPAN:
                return Locale.JAPAN;
            case VIETNAM:
                return new Locale("vi");
            case SPANISH:
                return new Locale("es", "ES");
            case PORTUGAL:
                return new Locale("pt", "PT");
            case ARABIC:
                return new Locale("ar", "AE");
            case RUSSIAN:
                return new Locale("ru", "RU");
            default:
                return Locale.getDefault();
        }
    }
}
