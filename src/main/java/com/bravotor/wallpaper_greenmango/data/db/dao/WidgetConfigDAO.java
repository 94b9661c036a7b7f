/*
 * Declares the Room access methods for the widget_config table: insert a row and get its id, set
 * widget_id on a row found by its primary id, delete by a list of ids, and read rows by their x
 * and y values. The fixed-size queries compare x and y with literal values; getRecord finds a row
 * by widget_id and returns one object.
 */
package com.bravotor.wallpaper_greenmango.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;

import java.util.Collection;
import java.util.List;

@Dao
public interface WidgetConfigDAO {
    @Insert
    long insertRecord(WidgetConfigDO wcdo);

    @Query("update widget_config set widget_id=:widgetId where id=:recordId")
    void updateRecordWidgetId(long recordId, int widgetId);

    @Query("delete from widget_config where id IN (:removeIds)")
    void removeList(Collection<Long> removeIds);

    @Query("select * from widget_config where x=:x and y=:y")
    List<WidgetConfigDO> getRecordForXY(int x, int y);

    /**
     * Matches when either value is 1, whereas the other fixed sizes below require both to match.
     */
    @Query("select * from widget_config where x=1 or y=1")
    List<WidgetConfigDO> getRecordSuperSmall();
    @Query("select * from widget_config where x=2 and y=2")
    List<WidgetConfigDO> getRecordSmall();
    @Query("select * from widget_config where x=4 and y=2")
    List<WidgetConfigDO> getRecordMedium();
    @Query("select * from widget_config where x=4 and y=4 ")
    List<WidgetConfigDO> getRecordBig();
    /**
     * Uses ranges rather than exact values: x of 4 or more together with y above 4.
     */
    @Query("select * from widget_config where x>=4 and y>4")
    List<WidgetConfigDO> getRecordSuperBig();

    @Query("select * from widget_config where widget_id=:widgetId")
    WidgetConfigDO getRecord(int widgetId);

}
