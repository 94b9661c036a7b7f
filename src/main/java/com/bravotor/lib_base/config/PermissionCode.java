/*
 * Groups runtime permissions into request kinds; getPerms turns a constant into the names to ask
 * for, choosing by constant and, for the two storage groups, by SDK level.
 */
package com.bravotor.lib_base.config;

import android.Manifest;
import android.os.Build;

/**
 * 权限申请分组。请求码 = ordinal() + 15830，顺序不可调整
 */
public enum PermissionCode {
    /** 程序启动必需：读取设备信息 */
    INIT_NECESSARY_CODE,
    /** 定位 */
    LOCATION_CODE,
    /** WiFi 状态 */
    WIFI_STATE_CODE,
    /** 读取相册（存储） */
    STORAGE_CODE,
    /** 保存到相册 */
    WRITE_EXTERNAL_STORAGE_CODE,
    /** 相机 */
    CAMERA_CODE;

    /** The permissions of this group, as the running Android release names them. */
    public String[] getPerms() {
        // Each call builds a new array.
        switch (this) {
            case INIT_NECESSARY_CODE:
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            case LOCATION_CODE:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case WIFI_STATE_CODE:
                return new String[]{Manifest.permission.ACCESS_WIFI_STATE};
            case STORAGE_CODE:
                // Android 13 split storage reading into media permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                }
                // Example: STORAGE_CODE on API 29 asks for read and write storage, on API 33 only
                // READ_MEDIA_IMAGES.
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case WRITE_EXTERNAL_STORAGE_CODE:
                // From API 33 on, this group and STORAGE_CODE return the same single permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                }
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Only CAMERA_CODE reaches this branch, as every other constant has its own case.
            default:
                return new String[]{Manifest.permission.CAMERA};
        }
    }
}
