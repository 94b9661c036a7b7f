/*
 * Reads and writes rows of the `widget_config` table for the widget configuration objects
 * (`WidgetConfigDO`), using Room's runtime helpers over a `RoomDatabase`. A single insertion
 * adapter and a single shared update statement are built in the constructor and reused on every
 * call. Each read binds its arguments into a pooled `RoomSQLiteQuery`, opens a cursor, copies
 * every column into new `WidgetConfigDO` objects by column name, then closes the cursor and
 * returns the query to the pool. Writes (insert, bulk delete by id, widget id update) each run
 * inside their own transaction, which commits only if the statement finishes without throwing.
 * Every method runs synchronously on the caller's thread.
 */
package com.bravotor.wallpaper_greenmango.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Every public method first calls `assertNotSuspendingTransaction`, which rejects use from inside
 * a coroutine-based (suspending) Room transaction. The blocking work then happens on whatever
 * thread the caller uses.
 */
@SuppressWarnings("all")
public final class WidgetConfigDAO_Impl implements WidgetConfigDAO {
  /**
   * Database that owns every connection, cursor and transaction used here. It is shared by the two
   * statement helpers below, which are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every `insertRecord` call. It supplies the INSERT text and copies a
   * `WidgetConfigDO`'s getters into the statement's sixteen parameters.
   */
  private final EntityInsertionAdapter<WidgetConfigDO> __insertionAdapterOfWidgetConfigDO;

  /**
   * Shared UPDATE statement for `updateRecordWidgetId`. Callers must `acquire` it before binding
   * and `release` it afterwards, so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordWidgetId;

  /**
   * Only builds the two statement helpers around the given database. The SQL text they use comes
   * from the `createQuery` overrides, so nothing here runs a query or opens a transaction.
   */
  public WidgetConfigDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetConfigDO = new EntityInsertionAdapter<WidgetConfigDO>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The sixteen columns and sixteen placeholders must stay in the same order as the bind
        // indexes below. `nullif(?, 0)` turns an id of 0 into NULL, so a new object whose id was
        // never set does not insert a literal key of 0. OR ABORT makes a constraint conflict throw
        // instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `widget_config` (`id`,`config_id`,`widget_id`,`previewImgPath`,`widgetName`,`x`,`y`,`width`,`height`,`previewWidth`,`previewHeight`,`scaleWidth`,`scaleHeight`,`widget_config_bo`,`widget_config_vo`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 16 in the column order of the INSERT above. Adding or reordering a
      // column means changing the query text and these indexes together, otherwise values land in
      // the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final WidgetConfigDO value) {
        // The id is bound as given. For example, an id of 0 reaches SQL as 0, and the `nullif` in
        // the query then stores NULL for it, while an id of 7 is stored as 7.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getConfigId());
        // `widgetId` is a nullable boxed value, so it is tested for null before unboxing into
        // `bindLong`. Unboxing a null here would throw a `NullPointerException` and abort the
        // insert.
        if (value.getWidgetId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getWidgetId());
        }
        // Each nullable string column follows the same pattern: bind SQL NULL when the getter
        // returns null, otherwise bind the text unchanged.
        if (value.getPreviewImgPath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPreviewImgPath());
        }
        if (value.getWidgetName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWidgetName());
        }
        // Parameters 6 to 13 are the eight floating-point geometry fields, bound as doubles in the
        // same order as their columns in the INSERT.
        statement.bindDouble(6, value.getX());
        statement.bindDouble(7, value.getY());
        statement.bindDouble(8, value.getWidth());
        statement.bindDouble(9, value.getHeight());
        statement.bindDouble(10, value.getPreviewWidth());
        statement.bindDouble(11, value.getPreviewHeight());
        statement.bindDouble(12, value.getScaleWidth());
        statement.bindDouble(13, value.getScaleHeight());
        // The two config strings are stored verbatim as text. No converter is involved, which
        // matches the empty list returned by `getRequiredConverters`.
        if (value.getWidgetConfigBO() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWidgetConfigBO());
        }
        if (value.getWidgetConfigVO() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getWidgetConfigVO());
        }
        // The creation time is a primitive long, so it is always bound as a number and never as
        // NULL.
        statement.bindLong(16, value.getCreateTime());
      }
    };
    // The first placeholder is the new widget id and the second is the row id;
    // `updateRecordWidgetId` binds them in exactly that order.
    this.__preparedStmtOfUpdateRecordWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "update widget_config set widget_id=? where id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a long, double or String, so no
   * type converter classes are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the first row whose `widget_id` equals the argument, or null if none matches. The
   * query has no ORDER BY, so if several rows share a widget id, SQL does not define which one
   * comes first. For example, two rows with widget_id 5 yield one object, and the other row is
   * never seen through this method.
   */
  @Override
  public WidgetConfigDO getRecord(final int widgetId) {
    final String _sql = "select * from widget_config where widget_id=?";
    // Takes a pooled query sized for one argument; it is handed back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding, so any int value, including negatives, is compared
    // exactly against `widget_id`.
    _statement.bindLong(_argIndex, widgetId);
    // Throws if called inside a suspending Room transaction, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // `false` asks for the cursor as returned rather than a copied one, and `null` means no
    // cancellation signal. The cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so `select *` column order does not matter. If the table
      // lacks any of these sixteen names, the lookup throws `IllegalArgumentException` before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final WidgetConfigDO _result;
      // Only the first row is used; the cursor is not advanced past it, so extra matching rows are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new WidgetConfigDO();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        // The null check comes first because `getInt` on a NULL column would yield 0. Checking
        // keeps "no widget id" as null and distinct from a widget id of 0.
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _result.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _result.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _result.setWidgetName(_tmpWidgetName);
        // The geometry columns are read as doubles with no null check; a NULL stored there would
        // come back as 0.0.
        _result.setX(_cursor.getDouble(_cursorIndexOfX));
        _result.setY(_cursor.getDouble(_cursorIndexOfY));
        _result.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _result.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _result.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _result.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _result.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _result.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _result.setWidgetConfigVO(_tmpWidgetConfigVO);
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
      } else {
        // No row matched: the caller receives null and must handle it.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor here runs on both success and exception, so a failed column lookup
      // still frees the cursor.
      _cursor.close();
      // Hands the query back to the pool after the cursor is closed; the statement object must not
      // be used after this point.
      _statement.release();
    }
  }

  /**
   * Fixed predicate x=4 and y=4 with no arguments. Because x and y are stored as doubles, a row
   * with x=4.0 and y=4.0 matches, while x=4.0 and y=4.5 does not. Such a row also matches
   * `getRecordForXY(4, 4)`, but not `getRecordSuperBig`, which requires y to be greater than 4.
   */
  @Override
  public List<WidgetConfigDO> getRecordBig() {
    final String _sql = "select * from widget_config where x=4 and y=4 ";
    // Zero arguments are bound, since the predicate values are written into the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The list is presized to the row count. An empty result gives an empty list, never null,
      // unlike `getRecord`.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      // The cursor starts before the first row, so `moveToNext` visits every row exactly once and
      // stops when the rows run out.
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        // A new object is created for each row, so the returned items share no state with each
        // other or with the cursor.
        _result.add(_item);
      }
      // Rows come back in whatever order SQL returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches rows whose x and y equal the two ints. Stored doubles with a fractional part never
   * match; for example, a row with x=2.5 is not returned for x=2 or x=3. Calling it with (4, 2)
   * returns the same rows as `getRecordMedium`, and (2, 2) the same rows as `getRecordSmall`.
   */
  @Override
  public List<WidgetConfigDO> getRecordForXY(final int x, final int y) {
    final String _sql = "select * from widget_config where x=? and y=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument 1 is x and argument 2 is y, matching the order of the two placeholders in the SQL
    // above.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, x);
    _argIndex = 2;
    _statement.bindLong(_argIndex, y);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fixed predicate x=4 and y=2. A row with x=4.0 and y=2.0 is returned here, while x=2.0 and
   * y=4.0 is not, because the two coordinates are not interchangeable.
   */
  @Override
  public List<WidgetConfigDO> getRecordMedium() {
    final String _sql = "select * from widget_config where x=4 and y=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Built the same way as the other list reads: presized, one object per row, empty rather
      // than null when nothing matches.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fixed predicate x=2 and y=2. For example, a row with x=2.0 and y=2.0 is returned, but one with
   * x=2.0 and y=1.0 is not; that row matches `getRecordSuperSmall` instead.
   */
  @Override
  public List<WidgetConfigDO> getRecordSmall() {
    final String _sql = "select * from widget_config where x=2 and y=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Range predicate: x of at least 4 and y strictly above 4. For example, x=4, y=5 and x=6, y=8
   * match, while x=4, y=4 does not because of the strict comparison. A row with x=3 and y=9 does
   * not match either.
   */
  @Override
  public List<WidgetConfigDO> getRecordSuperBig() {
    // Being a range rather than an equality, this also returns non-whole values, such as x=4.5 and
    // y=4.1.
    final String _sql = "select * from widget_config where x>=4 and y>4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * OR predicate, so a row matches when either coordinate is 1. For example, x=1 with y=4 and x=4
   * with y=1 both match. A row can therefore come back from both this method and `getRecordForXY`,
   * for instance x=4, y=1 with arguments (4, 1).
   */
  @Override
  public List<WidgetConfigDO> getRecordSuperSmall() {
    // Unlike the other fixed reads, this predicate combines its two conditions with OR rather than
    // AND.
    final String _sql = "select * from widget_config where x=1 or y=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setConfigId(_cursor.getLong(_cursorIndexOfConfigId));
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        _item.setX(_cursor.getDouble(_cursorIndexOfX));
        _item.setY(_cursor.getDouble(_cursorIndexOfY));
        _item.setWidth(_cursor.getDouble(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getDouble(_cursorIndexOfHeight));
        _item.setPreviewWidth(_cursor.getDouble(_cursorIndexOfPreviewWidth));
        _item.setPreviewHeight(_cursor.getDouble(_cursorIndexOfPreviewHeight));
        _item.setScaleWidth(_cursor.getDouble(_cursorIndexOfScaleWidth));
        _item.setScaleHeight(_cursor.getDouble(_cursorIndexOfScaleHeight));
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one row and returns the id the insertion adapter reports for it. A constraint conflict
   * makes the OR ABORT insert throw; the transaction is then ended without being marked
   * successful, so nothing is committed and the exception reaches the caller.
   */
  @Override
  public long insertRecord(final WidgetConfigDO wcdo) {
    __db.assertNotSuspendingTransaction();
    // The transaction is opened only after the suspending-transaction check passes, so a rejected
    // call never leaves a transaction open.
    __db.beginTransaction();
    try {
      // Binds the object through the adapter's bind method and executes the INSERT. With id 0, the
      // value returned is the id the database assigned rather than 0.
      final long _result = __insertionAdapterOfWidgetConfigDO.insertAndReturnId(wcdo);
      // Marked successful only after the insert returns; an exception skips this line, so
      // `endTransaction` rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, which keeps `beginTransaction` and `endTransaction` paired even when the
      // insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose id is in the collection, as a single statement in a single
   * transaction. The SQL is built fresh on each call because the number of placeholders follows
   * the collection size; for example, three ids give "IN (?,?,?)".
   */
  @Override
  public void removeList(final Collection<Long> wcdoIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from widget_config where id IN (");
    // A null collection is treated as one placeholder, which is bound to NULL below. An empty
    // collection yields zero placeholders.
    final int _inputSize = wcdoIds == null ? 1 : wcdoIds.size();
    // Appends one comma-separated "?" per id, so the placeholder count always equals the number of
    // values bound in the loop.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled before the transaction opens; binding also happens outside it, and only the
    // execution is transactional.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // For a null collection the single placeholder gets NULL. Since NULL never equals an id in an
    // IN test, no row is deleted.
    if (wcdoIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds ids in the collection's iteration order, starting at index 1. A null element is
      // bound as NULL and matches nothing, so for example [3, null, 9] deletes only rows 3 and 9.
      for (Long _item : wcdoIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Runs the delete as its own transaction; if execution throws, the transaction is not marked
    // successful and the delete is rolled back.
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so ids that do not exist cause no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets `widget_id` on the row with the given id. If no row has that id, nothing changes and no
   * error is raised, because the affected-row count is ignored.
   */
  @Override
  public void updateRecordWidgetId(final long _id, final int _widget_id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it must be handed back in the outer finally block even if
    // binding or execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordWidgetId.acquire();
    int _argIndex = 1;
    // The widget id goes to placeholder 1 and the row id to placeholder 2, as ordered in the
    // UPDATE text. Swapping them would update the row whose id equals the widget id instead.
    _stmt.bindLong(_argIndex, _widget_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _id);
    // The outer try guarantees `release` after the inner transaction has ended, whether the update
    // succeeded or threw.
    try {
      __db.beginTransaction();
      try {
        // Executes the bound UPDATE. Success is marked only after it returns, so a failure rolls
        // it back when the transaction ends.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement so the next `updateRecordWidgetId` call can acquire and
      // rebind it.
      __preparedStmtOfUpdateRecordWidgetId.release(_stmt);
    }
  }
}
