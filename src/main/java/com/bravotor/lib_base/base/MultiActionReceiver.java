/*
 * Handles several kinds of broadcast in one receiver, picking the behaviour by the integer mode
 * fixed at construction and casting the host context to the type that mode needs. Mode 0 reacts to
 * a WeChat payment-result broadcast on a BaseVipPayActivity host. Mode 1 re-registers a stored app
 * id with that activity's wxApi. Any other mode treats the host as WidgetResidentService. For
 * battery, volume, Wi-Fi and cellular broadcasts it writes the new values to MMKV keys, syncs,
 * then calls refreshWidgets; a custom refresh action schedules that call one second later.
 */
package com.bravotor.lib_base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import app.ads.MmkvHolder;
import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;

import java.util.Objects;

public final class MultiActionReceiver extends BroadcastReceiver {
    
    /**
     * 0 selects payment-result handling, 1 selects app-id re-registration, and any other value
     * selects widget device-state handling.
     */
    public final int mode;
    /**
     * Must be a BaseVipPayActivity for modes 0 and 1 and a WidgetResidentService otherwise,
     * because onReceive casts it without a type check and a mismatch throws ClassCastException.
     */
    public final ContextWrapper host;
    public MultiActionReceiver(ContextWrapper host, int mode) {
        this.mode = mode;
        this.host = host;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        ContextWrapper host = this.host;
        switch (mode) {
            case 0: {
                // Only this mode checks for a null intent and filters on the action string.
                if (intent == null) {
                    return;
                }
                if (!Objects.equals(intent.getAction(), "com.bravotor.REC_ACTION_WECHAT_RESULT")) {
                    return;
                }
                // The -99 defaults stand for missing extras; a missing errCode is never 0, so it
                // takes the branch that clears the order id.
                int type = intent.getIntExtra("type", -99);
                int errCode = intent.getIntExtra("errCode", -99);
                Log.d("BaseActivity", "微信支付收到回馈完成,type=" + type + ",errCode=" + errCode);
                BaseVipPayActivity ctx = ((BaseVipPayActivity) host);
                // Success (errCode 0) with a pending order id starts checkPayStatus(1); any other
                // code, or no pending order, just resets orderId to empty.
                if (errCode == 0 && !TextUtils.isEmpty(ctx.orderId)) {
                    ctx.checkPayStatus(1);
                } else {
                    ctx.orderId = "";
                }
                return;
            }
            case 1: {
                /// 这里重新注册appId
                String appId = MmkvHolder.kvStore.getString("KEY_BASE_WECHAT_APPID", "");
                BaseVipPayActivity ctx = ((BaseVipPayActivity) host);
                if (ctx.wxApi != null) {
                    ctx.wxApi.registerApp(appId);
                }
                return;
            }
            default: {
                // Read once per broadcast; when it is null, the custom refresh request further
                // down is ignored.
                Handler messageHandler = WidgetResidentService.handler;
                /// 处理 Action 与 Extra
                Log.d("WidgetResidentService", "onReceive 后台服务收到广播 action=" + intent.getAction());
                WidgetResidentService service = ((WidgetResidentService) host);
                /// ACTION_BATTERY_CHANGED: 系统电池数据改变
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    float currentBatteryValue; /// 0 to 100
                    boolean isPlugged;
                    try {
                        int level = intent.getIntExtra("level", -1);
                        int scale = intent.getIntExtra("scale", -1);
                        // Integer multiply, then float divide: level 45 with scale 50 gives 4500 /
                        // 50 = 90.0. A missing extra (-1) yields a negative or odd value, and
                        // scale 0 gives Infinity or NaN rather than an exception, because the
                        // division is in float.
                        currentBatteryValue = (float) (level * 100) / scale;
                    } catch (Exception e) {
                        e.printStackTrace();
                        currentBatteryValue = -1f;
                    }
                    try {
                        int state = intent.getIntExtra("status", -1);
                        // Both charging and full count as plugged in; discharging, not charging,
                        // unknown and a missing extra (-1) all count as unplugged.
                        isPlugged = (state == BatteryManager.BATTERY_STATUS_CHARGING  //充电中
                                || state == BatteryManager.BATTERY_STATUS_FULL); //电量已满
                    } catch (Exception e) {
                        e.printStackTrace();
                        isPlugged = false;
                    }
                    Log.e("WidgetResidentService", "状态改变：当前系统电量：" + currentBatteryValue + "%，充电状态：" + isPlugged);
                    // Each branch writes its values and calls sync before refreshWidgets, so the
                    // stored state is flushed before the widgets are refreshed.
                    MmkvHolder.kvStore.putFloat("KEY_WIDGET_DEVICE_PARAMS_BATTERY_VALUE", currentBatteryValue);
                    MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_BATTERY_STATE", isPlugged);
                    MmkvHolder.kvStore.sync();
                    service.refreshWidgets();
                }
                /// ACTION_VOLUME_CHANGED: 系统音量改变
                /// STREAM_MUSIC        ： 音乐,影音,游戏等铃声,键盘音
                /// STREAM_RING         :  电话铃声
                /// STREAM_VOICE_CALL   : 通话声音
                else if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                    // Each stream is converted to a percentage separately and stored under its own
                    // key.
                    int volumeMusic = WidgetResidentService.getVolumePercent(AudioManager.STREAM_MUSIC, context);
                    int volumeRing = WidgetResidentService.getVolumePercent(AudioManager.STREAM_RING, context);
                    int volumeVoice = WidgetResidentService.getVolumePercent(AudioManager.STREAM_VOICE_CALL, context);
                    Log.e("WidgetResidentService", "状态改变：媒体音量: " + volumeMusic + "%\n铃声音量: " + volumeRing + "%\n通话音量: " + volumeVoice + "%");
                    MmkvHolder.kvStore.putInt("KEY_WIDGET_DEVICE_PARAMS_MUSIC_VOLUME", volumeMusic);
                    MmkvHolder.kvStore.putInt("KEY_WIDGET_DEVICE_PARAMS_RING_VOLUME", volumeRing);
                    MmkvHolder.kvStore.putInt("KEY_WIDGET_DEVICE_PARAMS_VOICE_VOLUME", volumeVoice);
                    MmkvHolder.kvStore.sync();
                    service.refreshWidgets();
                }
                /// ACTION_WIFI_STATE_CHANGED
                else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    // Only the disabled and enabled states change the stored flag; enabling,
                    // disabling and unknown keep the previous value but still sync and refresh.
                    final int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_DISABLED:
                            MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", false);
                            Log.e("WidgetResidentService", "状态改变：Wifi已关闭");
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", true);
                            Log.e("WidgetResidentService", "状态改变：Wifi已启用");
                            break;
                    }
                    MmkvHolder.kvStore.sync();
                    service.refreshWidgets();
                }
                /// ACTION_CONNECTIVITY_CHANGED
                else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
                    Parcelable parcelableExtra = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    NetworkInfo info = (NetworkInfo) parcelableExtra;
                    //判断网络状态
                    if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        if (info.isConnected()) {
                            MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", true);
                            Log.d("WidgetResidentService", "onReceive: 蜂窝网络已开启");
                        } else {
                            MmkvHolder.kvStore.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", false);
                            Log.d("WidgetResidentService", "onReceive: 蜂窝网络已关闭");
                        }
                        MmkvHolder.kvStore.sync();
                        service.refreshWidgets();
                    }
                }
                /// 自定义 广播: 刷新参数
                else if (Objects.equals(intent.getAction(), "com.bravotor.wallpaper_greenmango.action.ACTION_REFRESH_REQUEST_PARAMS")) {
                    if (messageHandler != null) {
                        // Runs refreshWidgets on this service instance after 1000 ms on the shared
                        // static handler, rather than immediately on the receiver call.
                        messageHandler.postDelayed(service::refreshWidgets, 1000L);
                    }
                }
                // Actions that match none of the branches above do nothing.
                return;
            }
        }
    }
}
