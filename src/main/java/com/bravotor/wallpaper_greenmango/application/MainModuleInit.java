/*
 * Module init hook whose ahead phase sets AdManagerHolder.manager.targetClass to VipPayActivity.
 * The low phase does nothing, and both phases return false.
 */
package com.bravotor.wallpaper_greenmango.application;

import android.app.Application;

import com.bravotor.lib_base.application.IModuleInit;
import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;

import app.ads.AdManagerHolder;

public class MainModuleInit implements IModuleInit {
    private static final String TAG = "MainModuleInit";

    @Override
    public boolean onInitAhead(Application application) {
        //设置会员支付页面
        AdManagerHolder.manager.targetClass = VipPayActivity.class;
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
