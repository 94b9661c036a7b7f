/*
 * Implements the wallpaper_config access methods over one RoomDatabase. Read methods run a query,
 * map each cursor row onto a WallpaperConfigDO by column name, and close the cursor and release
 * the statement in a finally block. Write methods bind values onto a compiled statement and run
 * inside a transaction that is marked successful only after the statement returns, so a thrown
 * error rolls the change back. Insert binding lives in one EntityInsertionAdapter built in the
 * constructor and reused by every insert. Each method first asserts that no suspending transaction
 * is open, so these blocking calls must not be made from inside one.
 */
package com.bravotor.wallpaper_greenmango.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class WallpaperConfigDAO_Impl implements WallpaperConfigDAO {
  /**
   * Database shared by all methods; it supplies queries, compiled statements and transaction
   * control.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the mapping from entity fields to placeholders; built once, so
   * insertRecord only has to call it.
   */
  private final EntityInsertionAdapter<WallpaperConfigDO> __insertionAdapterOfWallpaperConfigDO;

  public WallpaperConfigDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperConfigDO = new EntityInsertionAdapter<WallpaperConfigDO>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite picks the key: a new
        // WallpaperConfigDO keeps its default id 0 and gets a fresh id, while one with id 7 is
        // inserted as 7. OR ABORT makes a clashing id fail the statement instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `wallpaper_config` (`id`,`config_id`,`url`,`urlMd5`,`savePath`,`width`,`height`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final WallpaperConfigDO value) {
        // Placeholder numbers start at 1 and follow the column order in createQuery; changing one
        // side without the other puts values in the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getConfigId());
        // String fields bind NULL explicitly when the Java value is null, so absent url, urlMd5
        // and savePath are stored as SQL NULL.
        if (value.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUrl());
        }
        if (value.getUrlMd5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUrlMd5());
        }
        if (value.getSavePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSavePath());
        }
        // Width, height and create time are primitives, so they are always bound as numbers and
        // never stored as NULL by this insert.
        statement.bindLong(6, value.getWidth());
        statement.bindLong(7, value.getHeight());
        statement.bindLong(8, value.getCreateTime());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long, int or String.
    return Collections.emptyList();
  }

  @Override
  public List<WallpaperConfigDO> getAllRecord() {
    final String _sql = "select * from wallpaper_config ";
    // Acquired with 0 arguments because the SQL has no placeholders; the pooled statement is
    // handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the table's column order; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "urlMd5");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Sized to the row count so the list does not regrow; an empty table gives an empty list,
      // never null.
      final List<WallpaperConfigDO> _result = new ArrayList<WallpaperConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WallpaperConfigDO _item = new WallpaperConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final String _tmpUrl;
        // The isNull check keeps a SQL NULL as a Java null for each nullable string column.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpUrlMd5;
        if (_cursor.isNull(_cursorIndexOfUrlMd5)) {
          _tmpUrlMd5 = null;
        } else {
          _tmpUrlMd5 = _cursor.getString(_cursorIndexOfUrlMd5);
        }
        _item.setUrlMd5(_tmpUrlMd5);
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        _item.setSavePath(_tmpSavePath);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WallpaperConfigDO hasRecord(final String urlMd5) {
    final String _sql = "select * from wallpaper_config where urlMd5 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL; in SQL the comparison urlMd5 = NULL is never true, so such
    // a call finds no row and returns null.
    if (urlMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlMd5);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "urlMd5");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final WallpaperConfigDO _result;
      // Only the first row is read; when none matches the method returns null rather than an empty
      // object.
      if (_cursor.moveToFirst()) {
        _result = new WallpaperConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfigId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpUrlMd5;
        if (_cursor.isNull(_cursorIndexOfUrlMd5)) {
          _tmpUrlMd5 = null;
        } else {
          _tmpUrlMd5 = _cursor.getString(_cursorIndexOfUrlMd5);
        }
        _result.setUrlMd5(_tmpUrlMd5);
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        _result.setSavePath(_tmpSavePath);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertRecord(final WallpaperConfigDO wcdo) {
    // The insert runs in its own transaction: setTransactionSuccessful is reached only after
    // insertAndReturnId returns, so if that throws, endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the row id of the new row, for example the id SQLite chose when the
      // entity's id was 0.
      final long _result = __insertionAdapterOfWallpaperConfigDO.insertAndReturnId(wcdo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeList(final Collection<Long> removeIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call with one placeholder per id, since the number of ids varies;
    // for ids {3, 8} the SQL becomes "delete from wallpaper_config where id IN (?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from wallpaper_config where id IN (");
    // A null collection still gets one placeholder, bound to NULL below, so the SQL stays valid
    // and deletes no row.
    final int _inputSize = removeIds == null ? 1 : removeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Binding follows the collection's iteration order and numbers from 1 to match the
    // placeholders; a null element is bound as NULL and matches no row.
    int _argIndex = 1;
    if (removeIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Long _item : removeIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The statement is compiled and bound before the transaction begins; only execution is
    // wrapped, and success is marked after executeUpdateDelete returns.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
