/*
 * Names the environment an EnvironmentConfigInterface reports through getEnvironment.
 */
package com.bravotor.lib_base.config;

/**
 * 运行环境（本地，测试，预发布，正式）
 */
public enum EnvironmentEnum {
    DEV,
    TEST,
    PreTEST,
    PROD
}
