/*
 * Loading this class sets defaultValue to 0 and runs three constructors once, keeping none of the
 * objects it creates.
 */
package com.bravotor.wallpaper_greenmango.utils;

public abstract class Registries {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        // 类加载时创建以下实例
        new DefaultAuthCallback();
        new DefaultPeerServiceCallback();
        new NotificationSettingsMap();
    }
}
