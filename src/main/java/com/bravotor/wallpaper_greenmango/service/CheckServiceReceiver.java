/*
 * Starts WidgetResidentService again whenever this receiver gets a broadcast and AdWrapper reports
 * that the service, matched by class name, is not running. If the service is already running, the
 * broadcast is ignored.
 */
package com.bravotor.wallpaper_greenmango.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.a_2;

import app.ad.AdWrapper;

public class CheckServiceReceiver extends BroadcastReceiver {
    public static final String TAG = "CheckServiceReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d(TAG, "保活 触发服务检查保活的广播");
        if (!AdWrapper.isServiceRunning(context, WidgetResidentService.class.getName())) {
            Intent serviceIntent = new Intent(context, WidgetResidentService.class);
            // On API 26 and above the start goes through a_2.x; older versions use a plain
            // startService.
            if (Build.VERSION.SDK_INT >= 26) {
                a_2.x(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        }
    }
}
