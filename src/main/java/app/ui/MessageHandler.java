/*
 * A Handler whose type, fixed at construction, decides what each message does to the target it
 * holds, and the target is cast to the class each branch expects. Types 0 and 6 tick a countdown
 * on message 1001, and type 2 runs a login-code countdown by re-queuing itself. Type 4 clears an
 * ad controller's showing state, and type 1 forwards messenger traffic to a ServerService. Type 5
 * snapshots device parameters into the key-value store, refreshes widgets and reschedules itself.
 * Type 3 is handled in dispatchMessage and never reaches handleMessage through normal dispatch.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StatFs;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.hutool.core.date.DateUtil;

import com.blankj.utilcode.util.MessengerUtils;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;
import com.bravotor.wallpaper_greenmango.ui.component.PreferentialCountDownView;
import com.bravotor.wallpaper_greenmango.ui.dialog.PayPreferentialDialog;
import com.bravotor.wallpaper_greenmango.utils.BrightnessObserver;
import com.bravotor.wallpaper_greenmango.utils.CityWeatherHelper;
import com.bravotor.wallpaper_greenmango.utils.StorageBytesInfo;
import com.bravotor.wallpaper_greenmango.utils.WidgetUtils;

import java.io.File;

import app.ad.ActivityHelper;
import app.ads.AdController;
import app.ads.MmkvHolder;

public final class MessageHandler extends Handler {
    @Override
    public void handleMessage(@NonNull Message msg) {
        // An unknown type falls to default, which only calls the empty base method, so its
        // messages are dropped.
        switch (type) {
            case 0: {
                super.handleMessage(msg);
                int what = msg.what;
                // Only what 1001 reaches the dialog, and every other code does nothing beyond the
                // base call.
                if (what == 1001) {
                    ((PayPreferentialDialog) target).updateCountDown();
                }
                break;
            }
            case 1: {
                // Type 1 is set by the ServerService constructor. Code 0 registers a client's
                // reply messenger under arg1, and code 1 removes the entry with the same arg1.
                // The service keeps its clients and subscribers to itself, so each message goes
                // on to the service's own handler, which does that work.
                switch (msg.what) {
                    case 0: {
                        MessengerUtils.ServerService service = (MessengerUtils.ServerService) target;
                        sendToService(service, msg);
                        break;
                    }
                    case 1: {
                        MessengerUtils.ServerService service = (MessengerUtils.ServerService) target;
                        sendToService(service, msg);
                        break;
                    }
                    // Code 2 is forwarded before its bundle is checked, so the early breaks below
                    // cannot stop delivery.
                    case 2: {
                        MessengerUtils.ServerService service = (MessengerUtils.ServerService) target;
                        sendToService(service, msg);

                        // With no bundle or no MESSENGER_UTILS key the case simply ends, and
                        // nothing further is done here even when the key exists.
                        Bundle bundle = msg.getData();
                        if (null == bundle) {
                            break;
                        }
                        String key = bundle.getString("MESSENGER_UTILS");
                        if (null == key) {
                            break;
                        }
                        // The service's own handler, reached above, already gave the bundle to the
                        // subscriber of key.

                        break;
                    }
                    // Codes other than 0, 1 and 2 go only to the empty base method and are not
                    // forwarded.
                    default: {
                        super.handleMessage(msg);
                        break;
                    }
                }
                break;
            }
            case 2: {
                super.handleMessage(msg);
                int what = msg.what;
                PhoneCodeLoginDialog dialog = (PhoneCodeLoginDialog) target;
                // what is the seconds left. A positive value shows it, blocks resending and queues
                // what-1 one second later on dialog.countdownHandler. For example, 3 shows 3s,
                // then 2s and 1s, and the 0 message restores the button about three seconds after
                // the first.
                if (what > 0) {
                    dialog.canSendCode = false;
                    dialog.binding.tvGetMsgCode.setText("倒计时" + msg.what + "s");
                    dialog.binding.tvGetMsgCode.setTextColor(dialog.colorInputHint);
                    // The next tick goes to the dialog's own countdownHandler, not necessarily
                    // this handler, so the chain continues only while that handler routes back to
                    // this branch.
                    dialog.countdownHandler.sendEmptyMessageDelayed(msg.what - 1, 1000);
                } else {
                    // Zero or a negative what ends the countdown, allows sending again and
                    // restores the button colour.
                    dialog.canSendCode = true;
                    dialog.binding.tvGetMsgCode.setText("获取验证码");
                    dialog.binding.tvGetMsgCode.setTextColor(dialog.colorGetMsgCode);
                }
                break;
            }
            case 4: {
                super.handleMessage(msg);
                AdController adManager = (AdController) target;
                // Any message on this type resets the state whatever its what: isAdShowing becomes
                // false and the last event id becomes empty.
                adManager.isAdShowing.set(false);
                adManager.lastShowAdEventId = "";
                break;
            }
            case 5: {
                super.handleMessage(msg);
                int what = msg.what;
                // Only 45813540 takes the device snapshot and 45813531 fetches the weather list,
                // while other codes do nothing.
                if (what == 45813540) {
                    Log.d("WidgetResidentService", "---------------------\n---------------------\n---------------------");

                    WidgetResidentService service = (WidgetResidentService) target;
                    // 获取当前屏幕亮度
                    float brightness = BrightnessObserver.getScreenBrightness(service.getContentResolver());
                    // Each reading below is written under its own KEY_WIDGET_DEVICE_PARAMS_ key as
                    // soon as it is taken.
                    MmkvHolder.kvStore.putFloat("KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS", brightness);
                    Log.e("WidgetResidentService", "当前屏幕亮度是：" + brightness);
                    // 获取系统版本号
                    String release = Build.VERSION.RELEASE;
                    MmkvHolder.kvStore.putString("KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE", release);
                    Log.e("WidgetResidentService", "系统Android版本号: " + release);
                    // 获取系统设备型号
                    String model = Build.MODEL;
                    MmkvHolder.kvStore.putString("KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME", model);
                    Log.e("WidgetResidentService", "系统设备型号: " + model);
                    // 获取系统设备制造商
                    String manufacturer = Build.MANUFACTURER;
                    MmkvHolder.kvStore.putString("KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER", manufacturer);
                    Log.e("WidgetResidentService", "系统设备制造商: " + manufacturer);
                    // 获取系统蓝牙名称
                    String bluetoothName;
                    ContentResolver cr = service.getContentResolver();
                    try {
                        // A failing settings read stores an empty name instead of ending the
                        // snapshot.
                        bluetoothName = Settings.Secure.getString(cr, "bluetooth_name");
                    } catch (Exception e) {
                        bluetoothName = "";
                    }
                    MmkvHolder.kvStore.putString("KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME", bluetoothName);
                    Log.e("WidgetResidentService", "系统蓝牙名称: " + bluetoothName);
                    // 判断Wi-Fi状态
                    // 获取 Application Context
                    Context appContext = service.getApplicationContext();
                    // Wi-Fi counts as enabled only when a WifiManager exists and reports it, and a
                    // null manager or any exception stores false.
                    boolean isWifiEnabled;
                    try {
                        // 尝试获取 WifiManager，可能返回 null
                        @SuppressLint("WifiManagerPotentialLeak")
                        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);

                        // 检查 WifiManager 对象本身是否为 null
                        if (null != wifiManager) {
                            // 只有在 wifiManager 有效时才尝试调用其方法
                            isWifiEnabled = wifiManager.isWifiEnabled();
                        } else {
                            // wifiManager 为 null，无法获取状态
                            Log.e("WidgetResidentService", "WifiManager is null");
                            isWifiEnabled = false;
                        }
                    } catch (Exception e) {
                        // 捕获其他可能的异常
                        isWifiEnabled = false;
                    }
                    Log.e("WidgetResidentService", "Wi-Fi 状态: " + isWifiEnabled);
                    MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", isWifiEnabled);
                    // 判断蜂窝网络状态
                    // 获取 Application Context
                    Context appContext1 = service.getApplicationContext();
                    // Cellular needs two checks to agree: the TYPE_MOBILE NetworkInfo must be
                    // connected, and the active network must carry cellular transport. With mobile
                    // data connected while Wi-Fi is the active network, the capabilities lack
                    // cellular transport, so false is stored. A null at any step, or an exception,
                    // also stores false.
                    boolean isCellularEnabled;
                    try {
                        // 获取 ConnectivityManager
                        ConnectivityManager connectivityManager = (ConnectivityManager) appContext1.getSystemService(Context.CONNECTIVITY_SERVICE);

                        // 检查 ConnectivityManager 是否为 null
                        if (null == connectivityManager) {
                            Log.e("WidgetResidentService", "ConnectivityManager is null");
                            isCellularEnabled = false;
                        } else {
                            // 1. 尝试方法一: 使用 TYPE_MOBILE 判断连接状态
                            @SuppressWarnings("deprecation")
                            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                            if (null == mobileInfo) {
                                Log.w("WidgetResidentService", "Cellular NetworkInfo is null");
                                isCellularEnabled = false;
                            } else {
                                boolean isConnected = mobileInfo.isConnected();
                                Log.d("WidgetResidentService", "isCellularConnected: " + isConnected);

                                // 2. 尝试方法二: 使用 NetworkCapabilities 验证传输能力
                                Network activeNetwork = connectivityManager.getActiveNetwork();
                                if (null == activeNetwork) {
                                    Log.w("WidgetResidentService", "Active Network is null");
                                    isCellularEnabled = false;
                                } else {
                                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                                    if (null == capabilities) {
                                        Log.w("WidgetResidentService", "NetworkCapabilities is null");
                                        isCellularEnabled = false;
                                    } else {
                                        boolean hasCellularTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                                        Log.d("WidgetResidentService", "hasCellularTransport: " + hasCellularTransport);

                                        // 3. 最终判断: 必须同时满足 "已连接" 和 "具有蜂窝传输能力"
                                        isCellularEnabled = isConnected && hasCellularTransport;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        isCellularEnabled = false;
                    }
                    Log.e("WidgetResidentService", "蜂窝网络 状态: " + isCellularEnabled);
                    MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", isCellularEnabled);
                    // 检查存储空间
                    // 获取内部存储目录
                    File internalDir = Environment.getDataDirectory();
                    Log.e("StorageUtils", "内部存储目录：" + internalDir.getAbsolutePath());
                    // StatFs reports sizes in bytes, and the data partition's total and available
                    // bytes are stored as longs.
                    StatFs internalStatFs = new StatFs(internalDir.getAbsolutePath());
                    long internalTotalSpace = internalStatFs.getTotalBytes();
                    long internalAvailableSpace = internalStatFs.getAvailableBytes();
                    internalStatFs.getFreeBytes();
                    MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", internalTotalSpace);
                    MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", internalAvailableSpace);
                    Log.e("WidgetResidentService", "当前内部存储使用情况：" + "  总空间: " + WidgetUtils.formatFileSize(internalTotalSpace) +
                            "\n" + "  可用空间: " + WidgetUtils.formatFileSize(internalAvailableSpace));
                    // 获取外部存储目录
                    StorageBytesInfo externalSpaceInfo;
                    // External figures are read only when the state equals MEDIA_MOUNTED, so a
                    // read-only mount is treated as no external storage.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File externalDir = Environment.getExternalStorageDirectory();
                        Log.e("StorageUtils", "外部存储目录：" + externalDir.getAbsolutePath());
                        StatFs externalStatFs = new StatFs(externalDir.getAbsolutePath());
                        long externalTotalSpace = externalStatFs.getTotalBytes();
                        long externalAvailableSpace = externalStatFs.getAvailableBytes();
                        externalStatFs.getFreeBytes();
                        externalSpaceInfo = new StorageBytesInfo();
                        externalSpaceInfo.totalSpace = externalTotalSpace;
                        externalSpaceInfo.availableSpace = externalAvailableSpace;
                    } else {
                        Log.e("StorageUtils", "External storage is not mounted.");
                        externalSpaceInfo = null;
                    }
                    if (null != externalSpaceInfo) {
                        MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", externalSpaceInfo.totalSpace);
                        MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", externalSpaceInfo.availableSpace);
                        Log.e("WidgetResidentService", "当前外部存储使用情况：" + "  总空间: " + WidgetUtils.formatFileSize(externalSpaceInfo.totalSpace) +
                                "\n" + "  可用空间: " + WidgetUtils.formatFileSize(externalSpaceInfo.availableSpace));
                    } else {
                        // -1 in both external keys means no usable external storage, and a size
                        // read from StatFs is never negative, so the two cases stay distinct.
                        MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1);
                        MmkvHolder.kvStore.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1);
                        Log.e("WidgetResidentService", "当前外部存储使用情况：无外部存储");
                    }
                    MmkvHolder.kvStore.h();
                    // Widgets are refreshed only after every key of this pass has been written.
                    service.refreshWidgets();
                    // 重新调度下一次更新
                    // 定义默认的请求间隔（秒）
                    final int DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS = 60;
                    try {
                        int thisSecond = DateUtil.thisSecond();
                        // thisSecond is the second within the current minute, 0 to 59, so the wait
                        // lines the next run up with the next full minute. At second 15 it waits
                        // 45 s, and at second 0 the raw 60 hits the upper bound and stays 60.
                        int secondsToWait = DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS - thisSecond;
                        // 如果 secondsToWait 是一个有效的正数并且在预期范围内，则使用它。
                        // 如果 secondsToWait 无效（例如为负数或过大），则回退到 DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS。
                        if (secondsToWait <= 0 || secondsToWait >= DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS) {
                            secondsToWait = DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS;
                        }
                        if (null != WidgetResidentService.handler) {
                            // Removing pending 45813540 messages first leaves at most one queued,
                            // so an extra trigger cannot start a second schedule. The static
                            // WidgetResidentService.handler is used rather than this handler, and
                            // nothing is scheduled while that field is null.
                            WidgetResidentService.handler.removeMessages(45813540);
                            WidgetResidentService.handler.sendEmptyMessageDelayed(45813540, secondsToWait * 1000L);
                        }
                    } catch (Exception e) {
                        // 捕获 thisSecond 方法可能抛出的异常，或任何其他意外状态
                        if (null != WidgetResidentService.handler) {
                            // On any failure above, the same one-pending rule holds with the plain
                            // 60-second delay.
                            WidgetResidentService.handler.removeMessages(45813540);
                            // 当发生异常时，使用默认间隔调度下一次更新
                            WidgetResidentService.handler.sendEmptyMessageDelayed(
                                    45813540,
                                    DEFAULT_WIDGET_DEVICE_PARAM_REQUEST_INTERVAL_SECONDS * 1000L
                            );
                        }
                    }
                } else if (what == 45813531) {
                    // 60 * 60 * 1000 is 3,600,000 ms, so after each fetch the same code is queued
                    // again one hour later.
                    int REFRESH_INTERVAL = 60 * 60 * 1000;
                    CityWeatherHelper.fetchCityWeatherList();
                    WidgetResidentService.handler.sendEmptyMessageDelayed(45813531, REFRESH_INTERVAL);
                }
                break;
            }
            case 6: {
                super.handleMessage(msg);
                int what = msg.what;
                // As in type 0, only what 1001 reaches the view's updateCountdown.
                if (what == 1001) {
                    ((PreferentialCountDownView) target).updateCountdown();
                }
                break;
            }
            default: {
                super.handleMessage(msg);
            }
        }
    }
    @Override
    public void dispatchMessage(@NonNull Message msg) {
        // Overriding dispatch means a type-3 message skips both a posted Runnable and
        // handleMessage. Every message only clears target.pending, and it does so on the
        // activity's UI thread.
        switch (type) {
            case 3: {
                ActivityHelper target = (ActivityHelper) this.target;
                // With no activity, pending is left as it is and the message has no effect.
                if (null != target.activity) {
                    target.activity.runOnUiThread(() -> target.pending = false);
                }
                break;
            }
            default:
                // Every other type dispatches normally, running a posted Runnable or else
                // handleMessage.
                super.dispatchMessage(msg);

        }
    }


    /**
     * type is read on every message by both handleMessage and dispatchMessage, and target is cast
     * to the class its branch needs.
     */
    public final int type;
    public final Object target;

    /**
     * Hands msg to the ServerService's own receive handler, through the messenger its onBind
     * gives: code 0 registers msg.replyTo under msg.arg1, code 1 removes it, and code 2 sends msg
     * to every client and to the subscriber of its "MESSENGER_UTILS" key.
     */
    private static void sendToService(MessengerUtils.ServerService service, Message msg) {
        try {
            // The message being handled is still in use, so a copy from Message.obtain is sent;
            // sending msg itself can be rejected as already in use. A new Messenger wraps the
            // binder that onBind returns on each call.
            new Messenger(service.onBind(null)).send(Message.obtain(msg));
        } catch (RemoteException e) {
            // A RemoteException is only logged, so that message is lost and handling goes on.
            Log.w("MessageHandler", "ServerService unreachable", e);
        }
    }

    /**
     * Runs on the given looper with the given type, so any branch can be chosen.
     */
    public MessageHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }
    /**
     * Binds to the calling thread's Looper, which must exist, and always sets type 1.
     */
    public MessageHandler(MessengerUtils.ServerService target) {
        super();
        this.type = 1;
        this.target = target;
    }
}
