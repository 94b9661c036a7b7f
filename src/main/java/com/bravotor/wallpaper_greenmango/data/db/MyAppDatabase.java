package com.bravotor.wallpaper_greenmango.data.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.bravotor.wallpaper_greenmango.data.db.dao.WallpaperConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.dao.WidgetConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;
import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;

/**
 * The app's local database: saved widgets (widget_config) and "my wallpapers" (wallpaper_config).
 * One instance per process, opened on first use with the application context. Every caller runs
 * on the main thread (activity callbacks, Glide targets), so main-thread queries are allowed.
 */
@Database(entities = {WidgetConfigDO.class, WallpaperConfigDO.class}, version = 1, exportSchema = false)
public abstract class MyAppDatabase extends RoomDatabase {
    public static final String DB_NAME = "my_app.db";

    private static volatile MyAppDatabase instance;

    public static MyAppDatabase getInstance() {
        if (instance == null) {
            synchronized (MyAppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(Utils.getApp(), MyAppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract WallpaperConfigDAO getWallpaperConfigHelper();

    public abstract WidgetConfigDAO getWidgetConfigHelper();
}
