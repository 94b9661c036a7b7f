package com.bravotor.lib_base.config;

/**
 * 每个环境的地址和配置
 */
public interface EnvironmentConfigInterface {
    /** The API host setting: a system property, by default a server on this machine. */
    String API_HOST_PROPERTY = "api.host";

    EnvironmentEnum getEnvironment();

    /** Base URL of the app's API, without a trailing slash (API paths start with "/"). */
    default String getBaseApiHost() {
        return System.getProperty(API_HOST_PROPERTY, "http://127.0.0.1:8080");
    }

    /** Page of the user agreement and privacy policy, opened with "?type=..." appended. */
    default String getBaseProtectionUrl() {
        return getBaseApiHost() + "/protection";
    }

    /** Base URL that uploaded files are served from. */
    default String getS3BaseUrl() {
        return getBaseApiHost() + "/s3";
    }

    default String getBuglyAppId() {
        return "";
    }
}
