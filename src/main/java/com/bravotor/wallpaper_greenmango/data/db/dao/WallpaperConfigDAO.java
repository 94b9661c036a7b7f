/*
 * Declares the Room access methods for the wallpaper_config table: insert one row and get its id,
 * delete rows by a list of ids, read every row, and fetch one row by its urlMd5 value.
 */
package com.bravotor.wallpaper_greenmango.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WallpaperConfigDO;

import java.util.Collection;
import java.util.List;

@Dao
public interface WallpaperConfigDAO {
    @Insert
    long insertRecord(WallpaperConfigDO wcdo);


    @Query("delete from wallpaper_config where id IN (:removeIds)")
    void removeList(Collection<Long> removeIds);


    @Query("select * from wallpaper_config ")
    List<WallpaperConfigDO> getAllRecord();

    /**
     * Returns one row or null; with several matches only the first row the cursor returns is used.
     */
    @Query("select * from wallpaper_config where urlMd5 = :urlMd5")
    WallpaperConfigDO hasRecord(String urlMd5);


}
