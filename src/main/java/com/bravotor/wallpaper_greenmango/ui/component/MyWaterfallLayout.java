package com.bravotor.wallpaper_greenmango.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bravotor.wallpaper_greenmango.data.db.xdo.WidgetConfigDO;

import java.util.ArrayList;
import java.util.List;

import layers.WaterfallCallback;

/**
 * Scroll container for widget configs laid out in columnCount columns.
 */
public class MyWaterfallLayout extends NestedScrollView {

    public final int columnCount = 6;
    /**
     * Every constructor creates all four lists, because final fields must be assigned on each
     * construction path.
     */
    private final ArrayList columnHeights;
    public final ArrayList<WidgetConfigDO> itemList;
    public final ArrayList positionList;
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

    /**
     * indexArr holds one counter per column. The item, position and boundary lists are cleared
     * first, so nothing from the previous list remains.
     */
    public void setNewCacheList(List<? extends WidgetConfigDO> list) {
        int[] indexArr = new int[columnCount];

        itemList.clear();
        positionList.clear();
        boundaryList.clear();
        throw null;
    }

    public void setWaterfallCallback(WaterfallCallback callback) {
    }
}
