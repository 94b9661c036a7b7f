/*
 * Watches notification removals and restarts WidgetResidentService when the removed one is that
 * service's own notification and the service is not running. The match uses notification ID 1 and
 * this app's package name, and the running check reads the service's static flag.
 */
package com.bravotor.wallpaper_greenmango.service;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.bravotor.lib_base.config.MyBaseConfig;

import notify.util.NotificationHelper;

public class NotificationListener extends NotificationListenerService {
    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        Log.d("NotificationListener", "onNotificationRemoved: ID= " + sbn.getId() + " sbn.getPackageName()= " + sbn.getPackageName() + " MyBaseConfig.getPackageName()= " + MyBaseConfig.getPackageName() + " 服务状态= " + WidgetResidentService.running);
        // ID 1 is the ID WidgetResidentService passes to notify and startForeground; the package
        // check keeps another app's notification 1 from matching.
        if (sbn.getId() == 1 && sbn.getPackageName().equals(MyBaseConfig.getPackageName())) {
            // running is true from onStartCommand until onDestroy, so a live service is not
            // started twice.
            if (!WidgetResidentService.running) {
                Log.d("NotificationListener", "再启动service: ");
                Intent serviceIntent = new Intent(this, WidgetResidentService.class);
                // On API 26 and above the start goes through NotificationHelper.startForeground
                // instead of startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationHelper.startForeground(this, serviceIntent);
                } else {
                    startService(serviceIntent);
                }
            }
        }
    }
}
