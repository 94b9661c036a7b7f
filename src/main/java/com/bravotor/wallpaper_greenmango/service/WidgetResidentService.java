/*
 * Long-running service that keeps widget data current. onCreate starts a background HandlerThread
 * with a MessageHandler, queues two delayed messages on it, observes screen brightness through
 * BrightnessObserver and registers one MultiActionReceiver for battery, network, Wi-Fi, volume and
 * refresh-request broadcasts. onStartCommand sets the static running flag and posts notification
 * 1, which also makes the service a foreground service on API 26 and above. onDestroy removes
 * these registrations, stops the thread and clears the flag. The static thread, handler and flag
 * are shared with other classes, such as NotificationListener.
 */
package com.bravotor.wallpaper_greenmango.service;

import app.ui.MessageHandler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bravotor.lib_base.base.MultiActionReceiver;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget11Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget12Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget21Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget22Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget42Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget44Provider;
import com.bravotor.wallpaper_greenmango.ui.widget.GeneralWidget46Provider;
import com.bravotor.wallpaper_greenmango.utils.BrightnessChangeListener;
import com.bravotor.wallpaper_greenmango.utils.BrightnessObserver;

import notify.util.NotificationHelper;

public class WidgetResidentService extends Service implements BrightnessChangeListener {
    /**
     * Static so other classes can reach them; onCreate reuses non-null instances and onDestroy
     * resets both to null.
     */
    public static HandlerThread serviceThread = null;
    public static MessageHandler handler = null;
    /**
     * NotificationListener reads this flag to decide whether to restart the service.
     */
    public static boolean running = false;
    public BrightnessObserver brightnessObserver;
    public NotificationManager notificationManager;
    public MultiActionReceiver receiver;

    /**
     * The ratio is truncated toward zero, so 7 of a maximum 15 gives 46. It returns 0 when the
     * maximum is 0 and -1 on any exception, so callers should treat -1 as unknown.
     */
    public static int getVolumePercent(int streamType, Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(streamType);
            int maxVolume = audioManager.getStreamMaxVolume(streamType);
            if (maxVolume == 0) {
                Log.w("WidgetResidentService", "Max volume is 0 for stream type: " + streamType);
                return 0;
            }
            return (int) (((float) currentVolume / (float) maxVolume) * 100);
        } catch (Exception e) {
            Log.e("WidgetResidentService", "Error getting volume percentage", e);
            return -1;
        }
    }

    public final void refreshWidgets() {
        Class[] classArr = {GeneralWidget11Provider.class, GeneralWidget12Provider.class, GeneralWidget21Provider.class, GeneralWidget22Provider.class, GeneralWidget42Provider.class, GeneralWidget44Provider.class, GeneralWidget46Provider.class};
        // One untargeted broadcast reaches any receiver registered for the action, then each
        // provider gets its own copy with an explicit component, which manifest receivers still
        // get on versions that hold back implicit broadcasts from them.
        sendBroadcast(new Intent("com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS"));
        // The bound 7 is the length of classArr, so adding a provider means changing both.
        for (int i = 0; i < 7; i++) {
            Class cls = classArr[i];
            Intent intent = new Intent("com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_DEVICE_PARAMS");
            intent.setComponent(new ComponentName(this, (Class<?>) cls));
            sendBroadcast(intent);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("WidgetResidentService", "保活 小组件后台服务已启动 onCreate: ");
        if (serviceThread == null) {
            serviceThread = new HandlerThread("WidgetResidentServiceThread");
        }
        // The thread must be started before getLooper below, which waits for the thread to prepare
        // its looper.
        serviceThread.start();
        if (handler == null) {
            handler = new MessageHandler(this, serviceThread.getLooper(), 5);
        }
        // Both message codes are handled by MessageHandler one second after creation.
        handler.sendEmptyMessageDelayed(45813540, 1000);
        handler.sendEmptyMessageDelayed(45813531, 1000);
        ContentResolver contentResolver = getContentResolver();
        // Brightness change callbacks are dispatched on the service thread through handler.
        this.brightnessObserver = new BrightnessObserver(handler);
        BrightnessObserver brightnessObserver2 = this.brightnessObserver;
        brightnessObserver2.resolver = contentResolver;
        brightnessObserver2.setOnBrightnessChangeListener(this);
        BrightnessObserver brightnessObserver3 = this.brightnessObserver;
        // The observer is registered only when its resolver was set; notifyForDescendants is true.
        if (brightnessObserver3.resolver != null) {
            brightnessObserver3.resolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, brightnessObserver3);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        intentFilter.addAction("com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_REQUEST_PARAMS");
        this.receiver = new MultiActionReceiver(this, 2);
        // On API 33 and above registration goes through
        // NotificationHelper.registerResidentReceiver; older versions call registerReceiver
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            NotificationHelper.registerResidentReceiver(this, this.receiver, intentFilter);
        } else {
            registerReceiver(this.receiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // The observer and receiver are removed first so nothing new is posted, then the handler
        // queue is emptied and the thread quits. Nulling the static fields makes the next onCreate
        // build a fresh thread and handler.
        BrightnessObserver brightnessObserver2 = this.brightnessObserver;
        if (brightnessObserver2 != null) {
            if (brightnessObserver2.resolver != null) {
                brightnessObserver2.resolver.unregisterContentObserver(brightnessObserver2);
            }
            brightnessObserver2.resolver = null;
        }
        this.brightnessObserver = null;
        MultiActionReceiver multiActionReceiver = this.receiver;
        if (multiActionReceiver != null) {
            unregisterReceiver(multiActionReceiver);
        }
        this.receiver = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (serviceThread != null) {
            serviceThread.quit();
        }
        serviceThread = null;
        // Clearing the flag lets NotificationListener restart the service when notification 1 is
        // removed.
        running = false;
        super.onDestroy();
        Log.d("WidgetResidentService", "onDestroy: ");
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        Log.d("WidgetResidentService", "onStartCommand: ");
        // Set on every start command, including repeated ones.
        running = true;
        if (Build.VERSION.SDK_INT >= 26) {
            // The channel is created before notify, because API 26 and above need a channel before
            // a notification can be posted.
            NotificationChannel createResidentChannel = NotificationHelper.createResidentChannel();
            this.notificationManager = getSystemService(NotificationManager.class);
            this.notificationManager.createNotificationChannel(createResidentChannel);
        }
        // Tapping the notification opens MainActivity.
        Notification build = new NotificationCompat.Builder(this, "WidgetResidentServiceChannel").setContentTitle("建议保留此通知").setContentText("以便更新小组件数据").setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(Icon.createWithResource(this, R.mipmap.ic_launcher)).setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 67108864)).build();
        // below API 26 the manager is not fetched in the channel branch above
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // ID 1 is the ID NotificationListener checks when the notification is removed.
        this.notificationManager.notify(1, build);
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(1, build);
        }
        return 1;
    }
}
