package com.kwad.sdk.utils;

import android.appwidget.AppWidgetManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * The app's own API-level outlines that the optimiser merged into this class (callers check the
 * SDK level before calling the API 33 receiver forms).
 */
public final class a0 {
    private a0() {
    }

    /** registerReceiver for broadcasts from other apps (exported). */
    public static void u(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** registerReceiver for the app's own broadcasts (not exported). */
    public static void v(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * registerReceiver for system broadcasts such as ACTION_WALLPAPER_CHANGED (exported).
     */
    public static void w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** Asks the launcher to pin the widget; false when the request could not be made. */
    public static boolean z(AppWidgetManager appWidgetManager, ComponentName provider, PendingIntent successCallback) {
        return appWidgetManager.requestPinAppWidget(provider, null, successCallback);
    }
}
