package device;

/**
 * Holds the device id that AppLog gave this install (AppLogObserver sets it as soon as it is
 * known), for code that needs it before it is read back from the store.
 */
public final class DeviceIdHolder {

    private static volatile String deviceId = "";

    private DeviceIdHolder() {
    }

    public static void set(String did) {
        deviceId = did == null ? "" : did;
    }

    public static String get() {
        return deviceId;
    }
}
