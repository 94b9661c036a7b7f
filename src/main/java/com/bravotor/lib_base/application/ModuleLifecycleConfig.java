package com.bravotor.lib_base.application;

import android.app.Application;
import android.util.Log;

/**
 * 反射创建 ModuleLifecycleReflexs.initModuleNames 中的模块，按顺序初始化
 */
public class ModuleLifecycleConfig {
    private static final String TAG = "ModuleLifecycleConfig";

    private static class SingletonHolder {
        private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();
    }

    public static ModuleLifecycleConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ModuleLifecycleConfig() {
    }

    //初始化组件-靠前
    public void initModuleAhead(Application application) {
        for (String moduleInitName : ModuleLifecycleReflexs.initModuleNames) {
            IModuleInit init = create(moduleInitName);
            if (init != null) {
                init.onInitAhead(application);
            }
        }
    }

    //初始化组件-靠后
    public void initModuleLow(Application application) {
        for (String moduleInitName : ModuleLifecycleReflexs.initModuleNames) {
            IModuleInit init = create(moduleInitName);
            if (init != null) {
                init.onInitLow(application);
            }
        }
    }

    private static IModuleInit create(String moduleInitName) {
        try {
            return (IModuleInit) Class.forName(moduleInitName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "模块初始化失败：" + moduleInitName, e);
            return null;
        }
    }
}
