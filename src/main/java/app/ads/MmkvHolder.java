/*
 * Class initialisation creates a shared AppSdkHelper and stores MMKV's default instance in
 * AppSdkHelper's static store.
 */
package app.ads;

import app.sdk.AppSdkHelper;

import com.tencent.mmkv.MMKV;

public abstract class MmkvHolder {

    public static final AppSdkHelper kvStore;

    static {
        AppSdkHelper helper = new AppSdkHelper(13);
        AppSdkHelper.kvStore = MMKV.defaultMMKV();
        kvStore = helper;
    }
}
