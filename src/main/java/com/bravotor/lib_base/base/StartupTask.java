package com.bravotor.lib_base.base;

import cn.hutool.db.nosql.mongo.MongoFactory;

import storage.PrefStore;
import utils.LaunchState;

public final class StartupTask implements Runnable {
    public final int type;

    public StartupTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The persisted flag and the in-memory LaunchState copy are cleared together so
                // they agree.
                PrefStore.prefs.putBoolean("KEY_BASE_FIRST_START", false);
                LaunchState.instance.firstStart = false;
                return;
            }

            default:
                // Every type other than 0 closes all connections held by hutool's MongoFactory.
                MongoFactory.closeAll();
                return;
        }
    }
}
