package com.bravotor.lib_base.application;

import android.app.Application;

/**
 * 模块初始化，ModuleLifecycleConfig 按 ModuleLifecycleReflexs 的顺序反射创建并调用
 */
public interface IModuleInit {
    //优先初始化
    boolean onInitAhead(Application application);

    //靠后初始化
    boolean onInitLow(Application application);
}
