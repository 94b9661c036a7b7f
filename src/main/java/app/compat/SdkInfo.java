package app.compat;

import android.os.Build;

/**
 * The running Android API level (null when it can't be read).
 */
public final class SdkInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
