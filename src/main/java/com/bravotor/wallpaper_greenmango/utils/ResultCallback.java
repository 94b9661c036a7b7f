package com.bravotor.wallpaper_greenmango.utils;

/**
 * 异步结果回调
 *
 */
public interface ResultCallback {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFailure();
}
