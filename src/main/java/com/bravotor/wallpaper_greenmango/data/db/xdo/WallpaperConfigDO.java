/*
 * Room entity for the wallpaper_config table: each field maps to the column named in its
 * ColumnInfo, and WallpaperConfigDAO_Impl uses the getters to bind an insert and the setters to
 * fill an object from a cursor row. The id starts at 0, which the insert turns into NULL so SQLite
 * assigns a new key.
 */
package com.bravotor.wallpaper_greenmango.data.db.xdo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "wallpaper_config")
public class WallpaperConfigDO {

    //-------------------------------id（主键）--------------------------------------------------------
    @PrimaryKey(autoGenerate =true)
    @ColumnInfo(name = "id")
    private long id = 0;

    /**
     * A plain long that the DAO stores and reads back without checking it against any other table.
     */
    @ColumnInfo(name = "config_id")
    private long configId;

    @ColumnInfo(name = "url")
    private String url;

    @ColumnInfo(name = "urlMd5")
    private String urlMd5;

    /**
     * url, urlMd5 and savePath are the only fields that may be null; the numeric fields are
     * primitives and start at 0 on a new object.
     */
    @ColumnInfo(name = "savePath")
    private String savePath;

    @ColumnInfo(name = "width")
    private int width;

    @ColumnInfo(name = "height")
    private int height;


    @ColumnInfo(name = "create_time")
    private long createTime;


    public long getConfigId() {
        return configId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlMd5() {
        return urlMd5;
    }

    public int getWidth() {
        return width;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Rows read from the table get their stored id here; leaving it at 0 before insertRecord asks
     * SQLite for a new key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
