/*
 * Static helpers that wrap framework calls found only on newer Android levels: notification
 * channel setup, a foreground-service start, a receiver registration with an export flag and a
 * Bundle-based content query. None of the methods keeps state; each acts only on its arguments.
 */
package notify.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;

import com.luck.picture.lib.service.ForegroundService;
import com.bravotor.lib_base.base.MultiActionReceiver;
import com.bravotor.wallpaper_greenmango.service.NotificationListener;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;

import java.time.Duration;

import v4.ProviderUri;

/**
 * @Description: 通知工具包 处理版本差异化
 */
public abstract class NotificationHelper {
    /**
     * Default importance lets these notifications make sound but not peek on screen.
     */
    public static NotificationChannel createResidentChannel(){
        return new NotificationChannel("WidgetResidentServiceChannel",
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void enableLight(NotificationChannel channel){
        channel.enableLights(true);
        channel.setLightColor(android.graphics.Color.BLUE);
    }

    /**
     * Starts the service the intent names through Context.startForegroundService; that service
     * must then call startForeground within the system's time limit.
     */
    public static void startForeground(NotificationListener notificationListener,Intent serviceClass){
        notificationListener.startForegroundService(serviceClass);
    }

    public static void registerResidentReceiver(WidgetResidentService widgetResidentService,MultiActionReceiver receiver, IntentFilter filter){
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps out of this receiver.
        widgetResidentService.registerReceiver(receiver, filter,Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createPictureChannel(){
        return new NotificationChannel(
                ForegroundService.CHANNEL_ID,
                "com.luck.picture.lib",
                NotificationManager.IMPORTANCE_HIGH);//重要性高选择
    }

    public static void isBypassingDnd(NotificationChannel channel){
        channel.canBypassDnd();
    }

    public static void enableBypassDnd(NotificationChannel channel){
        channel.setBypassDnd(true);
    }

    public static void hideOnLockscreen(NotificationChannel channel){
        // VISIBILITY_SECRET does not show any part of the notification on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }

    public static Cursor queryCursor(ContentResolver resolver, String[] projection, Bundle selectArgs) {
        // Uses the query overload that takes a Bundle of query arguments in place of a selection
        // string, with no cancellation signal; the returned cursor may be null, and the caller
        // must close it.
        return resolver.query(ProviderUri.CONTENT_URI, projection,selectArgs,null);
    }

    public static Duration defaultTimeout() {
        return Duration.ofSeconds(30);
    }
}
