package sdk;

/**
 * SDK-wide settings: mode is the environment the SDK runs against (0 production).
 */
public final class SdkConfig {
    public static int mode = 0;

    private SdkConfig() {
    }

    /** True for an id that carries nothing: null, blank, or only zeros. */
    public static boolean isInvalid(String id) {
        if (id == null || id.trim().isEmpty()) {
            return true;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return false;
            }
        }
        return true;
    }
}
