/*
 * Provides Room's concrete database for MyAppDatabase. createOpenHelper builds the SQLite open
 * helper whose callback creates, drops, opens and validates the two tables, and Room calls these
 * hooks when the file is first created, opened or migrated. onValidateSchema compares the tables
 * on disk against the expected column lists before the database is used. The DAO getters each
 * create their implementation lazily, once per database. The InvalidationTracker watches both
 * tables, and clearAllTables empties them in one transaction.
 */
package com.bravotor.wallpaper_greenmango.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravotor.wallpaper_greenmango.data.db.dao.WallpaperConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.dao.WallpaperConfigDAO_Impl;
import com.bravotor.wallpaper_greenmango.data.db.dao.WidgetConfigDAO;
import com.bravotor.wallpaper_greenmango.data.db.dao.WidgetConfigDAO_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database implementation in the shape Room's compiler generates for MyAppDatabase (version 1,
 * tables widget_config and wallpaper_config with the columns the DAO implementations read and
 * bind).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAppDatabase_Impl extends MyAppDatabase {
  // volatile for double-checked lazy creation: a thread that reads non-null sees a fully built DAO
  // without taking the lock.
  private volatile WallpaperConfigDAO _wallpaperConfigDAO;

  private volatile WidgetConfigDAO _widgetConfigDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version, which must match the version declared on
    // MyAppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the maps in onValidateSchema;
        // otherwise even a freshly created database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `widget_id` INTEGER, `previewImgPath` TEXT, `widgetName` TEXT, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `previewWidth` REAL NOT NULL, `previewHeight` REAL NOT NULL, `scaleWidth` REAL NOT NULL, `scaleHeight` REAL NOT NULL, `widget_config_bo` TEXT, `widget_config_vo` TEXT, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `url` TEXT, `urlMd5` TEXT, `savePath` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 stores the identity hash; on open, RoomOpenHelper compares it with
        // the first hash passed below to detect a schema change made without a version change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1c2b8e0f3d4c5b9e7a1d2c3b4a5f60')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs during destructive migration, which MyAppDatabase enables with its fallback;
        // registered callbacks are told only after both tables are dropped.
        db.execSQL("DROP TABLE IF EXISTS `widget_config`");
        db.execSQL("DROP TABLE IF EXISTS `wallpaper_config`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized, because the tracker
        // works through this open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // No FTS tables are declared here, so there are no sync triggers of this database's own to
        // remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, notNull, primary key position (1 for id, 0 for the
        // rest), default value and origin; the capacity 16 equals the 16 columns.
        final HashMap<String, TableInfo.Column> _columnsWidgetConfig = new HashMap<String, TableInfo.Column>(16);
        _columnsWidgetConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewImgPath", new TableInfo.Column("previewImgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widgetName", new TableInfo.Column("widgetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewWidth", new TableInfo.Column("previewWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewHeight", new TableInfo.Column("previewHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("scaleWidth", new TableInfo.Column("scaleWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("scaleHeight", new TableInfo.Column("scaleHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widget_config_bo", new TableInfo.Column("widget_config_bo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widget_config_vo", new TableInfo.Column("widget_config_vo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetConfig = new TableInfo("widget_config", _columnsWidgetConfig, _foreignKeysWidgetConfig, _indicesWidgetConfig);
        // Reads the real table's columns, foreign keys and indices from SQLite; equals compares
        // all three with the expected info.
        final TableInfo _existingWidgetConfig = TableInfo.read(db, "widget_config");
        // A mismatch returns a failed result naming the entity class with the expected and found
        // schemas, which Room reports as an IllegalStateException.
        if (!_infoWidgetConfig.equals(_existingWidgetConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_config(com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO).\n"
                  + " Expected:\n" + _infoWidgetConfig + "\n"
                  + " Found:\n" + _existingWidgetConfig);
        }
        // Capacity 8 equals the eight wallpaper_config columns.
        final HashMap<String, TableInfo.Column> _columnsWallpaperConfig = new HashMap<String, TableInfo.Column>(8);
        _columnsWallpaperConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("urlMd5", new TableInfo.Column("urlMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("savePath", new TableInfo.Column("savePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperConfig = new TableInfo("wallpaper_config", _columnsWallpaperConfig, _foreignKeysWallpaperConfig, _indicesWallpaperConfig);
        final TableInfo _existingWallpaperConfig = TableInfo.read(db, "wallpaper_config");
        if (!_infoWallpaperConfig.equals(_existingWallpaperConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "wallpaper_config(com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO).\n"
                  + " Expected:\n" + _infoWallpaperConfig + "\n"
                  + " Found:\n" + _existingWallpaperConfig);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1c2b8e0f3d4c5b9e7a1d2c3b4a5f60", "b3e52f0d9c6a4e17a8d1c0f2e9b7a654");
    // The helper opens the file named in the Room configuration (my_app.db, from MyAppDatabase)
    // and routes lifecycle events to the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these two tables notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_config","wallpaper_config");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_config`");
      _db.execSQL("DELETE FROM `wallpaper_config`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; the transaction was not marked successful then, so it
      // rolls back.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file so that VACUUM can reclaim
      // the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, so Room can check that they were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WidgetConfigDAO.class, WidgetConfigDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperConfigDAO.class, WallpaperConfigDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WallpaperConfigDAO getWallpaperConfigHelper() {
    // Fast path without locking once the DAO exists.
    if (_wallpaperConfigDAO != null) {
      return _wallpaperConfigDAO;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads that both saw null build only one DAO.
        if(_wallpaperConfigDAO == null) {
          _wallpaperConfigDAO = new WallpaperConfigDAO_Impl(this);
        }
        return _wallpaperConfigDAO;
      }
    }
  }

  @Override
  public WidgetConfigDAO getWidgetConfigHelper() {
    // Same double-checked lazy creation as the wallpaper DAO.
    if (_widgetConfigDAO != null) {
      return _widgetConfigDAO;
    } else {
      synchronized(this) {
        if(_widgetConfigDAO == null) {
          _widgetConfigDAO = new WidgetConfigDAO_Impl(this);
        }
        return _widgetConfigDAO;
      }
    }
  }
}
