/*
 * Holds only public static final String keys and no logic. Most values repeat the constant name in
 * upper case, but WALLPAPER_LAST_TYPE and LIVE_WALLPAPER_VIDEO_URL use lower-case values. Because
 * of that, a key's spelling cannot be inferred from its constant name, and code should always go
 * through the constant.
 */
package com.bravotor.wallpaper_greenmango.application;

/**
 * AppMmkvDictionary
 * 字典
 */
public class AppMmkvDictionary {

    /**
     * 上次壁纸类型
     */
    public static final String WALLPAPER_LAST_TYPE = "wallpaper_last_type";
    /**
     * 上次支付订单号
     */
    public static final String KEY_LAST_NOT_PAY_ORDER = "KEY_LAST_NOT_PAY_ORDER";
    /**
     * 上次弹窗系来的时间戳
     */
    public static final String KEY_CLOSE_PAY_RETAIN_LAST_TIME = "KEY_CLOSE_PAY_RETAIN_LAST_TIME";

    /**
     * Each value is the literal key, so changing one makes lookups by the new string miss anything
     * already stored under the old one.
     */
    public static final String KEY_LAST_START_TIME = "KEY_LAST_START_TIME";
    /**
     * 上次弹窗系来的次数
     */
    public static final String KEY_CLOSE_PAY_RETAIN_FREQUENCY = "KEY_CLOSE_PAY_RETAIN_FREQUENCY";

    /**
     * From here to KEY_WIDGET_CITY_WEATHER_ITEM, every key starts with KEY_WIDGET_ and its value
     * equals its constant name.
     */
    public static final String KEY_WIDGET_IP_CITY = "KEY_WIDGET_IP_CITY";
    /**
     * Sixteen DEVICE_PARAMS keys follow. The storage keys come in AVAILABLE and TOTAL pairs for
     * EXT_STORAGE and IN_STORAGE, and the three volume keys are VOICE, MUSIC and RING.
     */
    public static final String KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS = "KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS";
    public static final String KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE = "KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL = "KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL";
    public static final String KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL = "KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL";
    public static final String KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE = "KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE = "KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME = "KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME = "KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME = "KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME";
    public static final String KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE = "KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE";
    public static final String KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER = "KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER";
    /**
     * The last KEY_WIDGET_ key; it sits outside the DEVICE_PARAMS group.
     */
    public static final String KEY_WIDGET_CITY_WEATHER_ITEM = "KEY_WIDGET_CITY_WEATHER_ITEM";

    // 动态壁纸视频地址
    public static final String LIVE_WALLPAPER_VIDEO_URL = "live_wallpaper_video_url";

    /**
     * 记录当前设置消息阅读时间
     */
    public static final String KEY_READ_MESSAGES_TIME = "KEY_READ_MESSAGES_TIME";
}
