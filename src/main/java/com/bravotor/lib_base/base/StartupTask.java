package com.bravotor.lib_base.base;

import cn.hutool.db.nosql.mongo.MongoFactory;

import app.ads.MmkvHolder;
import app.ads.AdManagerHolder;

public final class StartupTask implements Runnable {
    public final int type;

    public StartupTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The persisted flag and its in-memory copy on the ad controller are cleared
                // together so they agree.
                MmkvHolder.kvStore.putBoolean("KEY_BASE_FIRST_START", false);
                AdManagerHolder.manager.fastLaunchEnabled = false;
                return;
            }

            default:
                // Every type other than 0 closes all connections held by hutool's MongoFactory.
                MongoFactory.closeAll();
                return;
        }
    }
}
