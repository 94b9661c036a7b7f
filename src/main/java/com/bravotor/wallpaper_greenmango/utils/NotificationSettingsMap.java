/*
 * Map from a vendor key to settings component names, filled at construction with a single entry.
 */
package com.bravotor.wallpaper_greenmango.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 各厂商通知使用权设置页面的组件名
 */
public final class NotificationSettingsMap extends HashMap<String, List<String>> {

    public NotificationSettingsMap() {
        super();
        // Arrays.asList gives a fixed-size list, so adding to this entry's list throws.
        put("vivo", Arrays.asList("com.android.settings/com.android.settings.Settings$NotificationAccessSettingsActivity"));
    }
}
