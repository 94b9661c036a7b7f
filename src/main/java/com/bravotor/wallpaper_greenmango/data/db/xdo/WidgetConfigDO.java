/*
 * Room entity for the widget_config table, also Serializable so a whole row can be passed on as
 * one object. Fields map to the columns named in their ColumnInfo, and the queries in
 * WidgetConfigDAO filter on x, y and widget_id. x and y are stored as doubles, while getColumnSpan
 * and getRowSpan hand them out as ints cut to whole numbers. widgetId is the one boxed number and
 * may stay null until a value is set.
 */
package com.bravotor.wallpaper_greenmango.data.db.xdo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "widget_config")
public class WidgetConfigDO implements Serializable {

    //-------------------------------id（主键）--------------------------------------------------------
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id = 0;

    /**
     * Boxed Integer so a row can exist without a widget id; it stays null until set, and
     * updateRecordWidgetId in WidgetConfigDAO can fill the column later by primary id.
     */
    @ColumnInfo(name = "widget_id")
    private Integer widgetId;

    /**
     * Stored as a double but compared with whole numbers such as 2 and 4 in WidgetConfigDAO;
     * SQLite compares numerically, so 2.0 matches x=2.
     */
    @ColumnInfo(name = "x")
    private double x;

    @ColumnInfo(name = "y")
    private double y;

    @ColumnInfo(name = "width")
    private double width;
    @ColumnInfo(name = "height")
    private double height;

    @ColumnInfo(name = "previewWidth")
    private double previewWidth;
    @ColumnInfo(name = "previewHeight")
    private double previewHeight;
    @ColumnInfo(name = "scaleWidth")
    private double scaleWidth;
    @ColumnInfo(name = "scaleHeight")
    private double scaleHeight;

    @ColumnInfo(name = "widgetName")
    private String widgetName;

    @ColumnInfo(name = "config_id")
    private long configId;

    @ColumnInfo(name = "widget_config_vo")
    private String widgetConfigVO;

    @ColumnInfo(name = "widget_config_bo")
    private String widgetConfigBO;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "previewImgPath")
    private String previewImgPath;

    /**
     * The cast drops the fraction toward zero: x of 2.9 gives 2 and -0.5 gives 0; NaN gives 0, and
     * values beyond int range become Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public int getColumnSpan() {
        return (int) x;
    }

    public long getConfigId() {
        return configId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public double getPreviewHeight() {
        return previewHeight;
    }

    public String getPreviewImgPath() {
        return previewImgPath;
    }

    public double getPreviewWidth() {
        return previewWidth;
    }

    /**
     * Same cast as getColumnSpan but on y; y of 4.0 gives 4.
     */
    public int getRowSpan() {
        return (int) y;
    }

    public double getScaleHeight() {
        return scaleHeight;
    }

    public double getScaleWidth() {
        return scaleWidth;
    }

    public String getWidgetConfigBO() {
        return widgetConfigBO;
    }

    public String getWidgetConfigVO() {
        return widgetConfigVO;
    }

    /**
     * May return null, so unboxing it into an int throws NullPointerException for a row whose
     * widget id was never set.
     */
    public Integer getWidgetId() {
        return widgetId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public double getWidth() {
        return width;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPreviewHeight(double previewHeight) {
        this.previewHeight = previewHeight;
    }

    public void setPreviewImgPath(String previewImgPath) {
        this.previewImgPath = previewImgPath;
    }

    public void setPreviewWidth(double previewWidth) {
        this.previewWidth = previewWidth;
    }

    public void setScaleHeight(double scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public void setScaleWidth(double scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public void setWidgetConfigBO(String widgetConfigBO) {
        this.widgetConfigBO = widgetConfigBO;
    }

    public void setWidgetConfigVO(String widgetConfigVO) {
        this.widgetConfigVO = widgetConfigVO;
    }

    /**
     * Accepts null, which Room stores as SQL NULL in widget_id.
     */
    public void setWidgetId(Integer widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * A fractional x drops the row out of the exact-size queries, since 2.5 no longer matches x=2,
     * while getColumnSpan still reports 2.
     */
    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
