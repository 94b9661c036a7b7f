/*
 * Generic RemoteViews subclass whose protected constructor passes a null Map to RemoteViews.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.widget.RemoteViews;

import java.util.Map;

public class StateRemoteViews<E> extends RemoteViews {

    protected StateRemoteViews() {
        super((Map) null);
    }
}
