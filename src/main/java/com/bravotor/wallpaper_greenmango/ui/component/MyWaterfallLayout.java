/*
 * A NestedScrollView that holds a six-column grid plan for widget configs. setNewCacheList clears
 * and rebuilds its lists: each config, in input order, goes to where the columns it spans are
 * lowest. Its grid cell is recorded at the same index in itemList, positionList and boundaryList,
 * and the final height of each column goes into columnHeights. Positions and rectangles are in
 * grid units (columns and rows), not pixels.
 */
package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;

import java.util.ArrayList;
import java.util.List;

import layers.WaterfallCallback;

public class MyWaterfallLayout extends NestedScrollView {

    /**
     * Grid width in columns; column spans are clamped to this.
     */
    public final int columnCount = 6;
    /**
     * One height in rows per column, filled only at the end of setNewCacheList.
     */
    private final ArrayList columnHeights;
    public final ArrayList<WidgetConfigDO> itemList;
    /**
     * (column, row) of each item's top-left cell, matching itemList by index.
     */
    public final ArrayList positionList;
    /**
     * Cell rectangle of each item as (left column, top row, right column, bottom row), exclusive
     * on the right and bottom.
     */
    public final ArrayList boundaryList;

    public MyWaterfallLayout(@NonNull Context context) {
        super(context);
        this.columnHeights = new ArrayList();
        this.itemList = new ArrayList();
        this.positionList = new ArrayList();
        this.boundaryList = new ArrayList();
    }

    public MyWaterfallLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.columnHeights = new ArrayList();
        this.itemList = new ArrayList();
        this.positionList = new ArrayList();
        this.boundaryList = new ArrayList();
    }

    public MyWaterfallLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.columnHeights = new ArrayList();
        this.itemList = new ArrayList();
        this.positionList = new ArrayList();
        this.boundaryList = new ArrayList();
    }

    public List<WidgetConfigDO> getItemList() {
        return itemList;
    }

    public void setNewCacheList(List<? extends WidgetConfigDO> list) {
        // Running height in rows of each column, all starting at 0.
        int[] indexArr = new int[columnCount];

        itemList.clear();
        positionList.clear();
        boundaryList.clear();
        columnHeights.clear();
        // Each config takes getColumnSpan() columns and getRowSpan() rows and goes where its
        // columns are lowest (the leftmost such place): positionList gets its (column, row) and
        // boundaryList its cell rectangle; indexArr ends as each column's height in rows.
        for (WidgetConfigDO item : list) {
            // Spans are clamped to 1..6 columns and at least 1 row. Example: a span of 0 becomes
            // 1, and a span of 8 becomes 6.
            int span = Math.max(1, Math.min(columnCount, item.getColumnSpan()));
            int rows = Math.max(1, item.getRowSpan());
            int column = 0;
            int top = Integer.MAX_VALUE;
            // The strict "<" keeps the leftmost of equal tops. Example: heights [2,0,0,1,0,0] with
            // span 2 choose column 1 at top 0.
            for (int c = 0; c + span <= columnCount; c++) {
                int candidateTop = 0;
                for (int k = c; k < c + span; k++) {
                    candidateTop = Math.max(candidateTop, indexArr[k]);
                }
                if (candidateTop < top) {
                    top = candidateTop;
                    column = c;
                }
            }
            for (int k = column; k < column + span; k++) {
                // All spanned columns are raised to the same bottom, so space left under a shorter
                // column is not reused.
                indexArr[k] = top + rows;
            }
            itemList.add(item);
            positionList.add(new Point(column, top));
            boundaryList.add(new Rect(column, top, column + span, top + rows));
        }
        for (int height : indexArr) {
            columnHeights.add(height);
        }
        requestLayout();
    }

    public void setWaterfallCallback(WaterfallCallback callback) {
    }
}
