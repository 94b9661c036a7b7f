/*
 * Application entry point that gathers the app name, icon, package name and a channel read from
 * manifest meta-data, and picks an environment config. It passes all of these to
 * MyBaseConfig.initConfig. It then runs module initialisation in two phases, ahead first and low
 * second.
 */
package com.bravotor.wallpaper_greenmango.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.bravotor.lib_base.application.ModuleLifecycleConfig;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.wallpaper_greenmango.R;
import com.tencent.bugly.proguard.g1_2;

import device.identifier.IdentifierClient;

import app.sdk.AppSdkHelper;

/**
 * 主工程application
 */
public class EntryApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        //APP名称
        String appName = getString(R.string.app_name);
        //app图标
        int appIcon = R.mipmap.ic_launcher;
        //application默认包名
        String modulePackageName = getPackageName();
        //渠道
        ChannelEnum channel = ChannelEnum.none;
        //从meta-data读取渠道号
        try {
            ApplicationInfo applicationInfo =
                    getPackageManager().getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            // A null metaData makes this throw and land in the catch; a missing CHANNEL_ID key
            // returns 0 from getInt rather than throwing.
            int channelInt = bundle.getInt("CHANNEL_ID");
            Log.d("EntryApplication", "渠道获取成功：" + channelInt);
            channel = ChannelEnum.getChannelEnum(channelInt);
        } catch (Exception e) {
            Log.d("EntryApplication", "渠道获取失败：" + e.getMessage());
            e.printStackTrace();
            // Any failure, including an unknown package or a missing meta-data block, leaves the
            // channel as none.
            channel = ChannelEnum.none;
        }
        //设置环境（本地，测试，正式）
        EnvironmentEnum environmentEnum = EnvironmentEnum.PROD;
        EnvironmentConfigInterface environmentConfig;
        // environmentEnum is fixed to PROD, which has no case, so only the default branch runs and
        // builds g1_2(15); the other branches run only if that constant is changed.
        switch (environmentEnum) {
            case PreTEST:
                environmentConfig = new AppSdkHelper(14);
                break;
            case TEST:
                environmentConfig = new IdentifierClient(15);
                break;
            case DEV:
                environmentConfig = new IdentifierClient(14);
                break;
            default:
                environmentConfig = new g1_2(15);
                break;
        }

        //基础配置
        MyBaseConfig.initConfig(
                1,                                  //程序版本号
                "1.0.0",                            //版本名称
                appName,                            //app名称
                appIcon,                            //app资源id
                modulePackageName,                  //包名
                false,
                0,
                environmentConfig,                  //环境设置， 正式，测试，本地
                "16",
                channel
        );

        //模块初始化
        ModuleLifecycleConfig.getInstance().initModuleAhead(this);
        // Both module phases run after initConfig, so they start with the version, channel and
        // environment already passed to MyBaseConfig.
        ModuleLifecycleConfig.getInstance().initModuleLow(this);
    }
}
