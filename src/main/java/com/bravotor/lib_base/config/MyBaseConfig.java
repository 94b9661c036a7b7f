/*
 * Holds app-wide settings as static fields that initConfig fills at startup, and passes URL and
 * SDK questions on to the stored EnvironmentConfigInterface. SDK ids, token, VIP and promotion
 * flags and the device id are read from the default MMKV store on each call, so they show whatever
 * was written last and need MMKV set up first. Review and black-user flags live only in memory and
 * start false in every new process.
 */
package com.bravotor.lib_base.config;

import com.blankj.utilcode.util.DeviceUtils;
import com.tencent.mmkv.MMKV;

/**
 * 基础配置，由 application 启动时 initConfig 设置
 */
public class MyBaseConfig {
    private static int versionCode;
    private static String versionName;
    private static String appName;
    private static int appIcon;
    private static String packageName;
    private static boolean debug;
    private static int debugAdFree;
    private static EnvironmentConfigInterface environmentConfig;
    private static String vestId;
    /**
     * Starts as none so getChannelId gives "0" even before initConfig runs.
     */
    private static ChannelEnum channelEnum = ChannelEnum.none;
    //审核状态
    private static boolean isReviewStatus;
    //黑名单用户
    private static boolean isBlackUser;
    private static boolean canClick;

    /**
     * Stores each argument as given and overwrites any earlier call; the environment getters below
     * depend on environmentConfig being set here.
     */
    public static void initConfig(int versionCode, String versionName, String appName, int appIcon,
                                  String packageName, boolean debug, int debugAdFree,
                                  EnvironmentConfigInterface environmentConfig, String vestId,
                                  ChannelEnum channelEnum) {
        MyBaseConfig.versionCode = versionCode;
        MyBaseConfig.versionName = versionName;
        MyBaseConfig.appName = appName;
        MyBaseConfig.appIcon = appIcon;
        MyBaseConfig.packageName = packageName;
        MyBaseConfig.debug = debug;
        MyBaseConfig.debugAdFree = debugAdFree;
        MyBaseConfig.environmentConfig = environmentConfig;
        MyBaseConfig.vestId = vestId;
        MyBaseConfig.channelEnum = channelEnum;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getAppName() {
        return appName;
    }

    public static int getAppIcon() {
        return appIcon;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static int getDebugAdFree() {
        return debugAdFree;
    }

    public static EnvironmentEnum getEnvironment() {
        // Before initConfig environmentConfig is null, so this and the URL getters throw
        // NullPointerException.
        return environmentConfig.getEnvironment();
    }

    public static String getVestId() {
        return vestId;
    }

    public static ChannelEnum getChannelEnum() {
        return channelEnum;
    }

    /** The channel as the API and the SDKs take it. */
    public static String getChannelId() {
        // Example: vivo has id 1, so this returns "1"; none returns "0".
        return String.valueOf(channelEnum.getChannelId());
    }

    public static String getBaseApiHost() {
        return environmentConfig.getBaseApiHost();
    }

    public static String getBaseProtectionUrl() {
        return environmentConfig.getBaseProtectionUrl();
    }

    public static String getS3BaseUrl() {
        return environmentConfig.getS3BaseUrl();
    }

    /**
     * Empty unless the environment config overrides the interface default.
     */
    public static String getBuglyAppId() {
        return environmentConfig.getBuglyAppId();
    }

    public static String getTtAdSdkAppId() {
        // Empty string when no id has been stored under this key.
        return MMKV.defaultMMKV().getString("KEY_SDK_TTADSDK_APPID", "");
    }

    public static String getAdSparkAppId() {
        return MMKV.defaultMMKV().getString("KEY_SDK_ADSPARK_APPID", "");
    }

    public static String getUmengAppKey() {
        return MMKV.defaultMMKV().getString("KEY_SDK_UMENG_APPKEY", "");
    }

    public static String getUmengAppSecret() {
        return MMKV.defaultMMKV().getString("KEY_SDK_UMENG_APPSECRET", "");
    }

    //登录用户的 Token，游客为空
    public static String getUserToken() {
        return MMKV.defaultMMKV().getString("KEY_BASE_USER_TOKEN", "");
    }

    public static boolean isVipUser() {
        // False when the flag was never stored, so a fresh install counts as not VIP.
        return MMKV.defaultMMKV().getBoolean("KEY_BASE_USER_IS_VIP", false);
    }

    //归因用户
    public static boolean isPromotionUser() {
        // False until something stores true under this key.
        return MMKV.defaultMMKV().getBoolean("KEY_BASE_USER_IS_PROMOTION", false);
    }

    /** The device id the analytics SDK gave (AppLogObserver stores it); empty until it answers. */
    public static String getCsjDeviceId() {
        return MMKV.defaultMMKV().getString("KEY_BASE_DID", "");
    }

    /** The app stores no IMEI (apps cannot read it since Android 10), so this is empty. */
    public static String getImei() {
        return "";
    }

    /** The app stores no open anonymous id: the Android id stands for it. */
    public static String getOpenAndroidId() {
        return getAndroidId();
    }

    /** Settings.Secure.ANDROID_ID, empty when there is none. */
    public static String getAndroidId() {
        return DeviceUtils.getAndroidID();
    }

    /**
     * Reports false until setIsReviewStatus(true) is called in this process.
     */
    public static boolean isIsReviewStatus() {
        return isReviewStatus;
    }

    /**
     * Kept only in this static field; nothing here writes it to MMKV, so it resets on restart.
     */
    public static void setIsReviewStatus(boolean isReviewStatus) {
        MyBaseConfig.isReviewStatus = isReviewStatus;
    }

    /**
     * Same in-memory rule as the review flag.
     */
    public static boolean isIsBlackUser() {
        return isBlackUser;
    }

    public static void setIsBlackUser(boolean isBlackUser) {
        MyBaseConfig.isBlackUser = isBlackUser;
    }

    public static void setCanClick(boolean canClick) {
        MyBaseConfig.canClick = canClick;
    }
}
