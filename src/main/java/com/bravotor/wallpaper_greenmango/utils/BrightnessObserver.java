/*
 * Observes content changes and, on each callback, reads the system screen brightness, scales it
 * from the 0–255 setting to a 0–100 value, stores it in the shared key-value store, and asks the
 * listener to refresh widgets. The resolver and listener fields must both be set before a change
 * arrives. Without a resolver the callback returns at once.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.bravotor.wallpaper_greenmango.service.WidgetResidentService;

import app.ads.MmkvHolder;
import app.sdk.AppSdkHelper;

public final class BrightnessObserver extends ContentObserver {
    /**
     * Must be a WidgetResidentService, because onChange casts it to that type.
     */
    public BrightnessChangeListener listener;
    public ContentResolver resolver;

    public BrightnessObserver(Handler handler) {
        super(handler);
    }

    /**
     * Returns 0 when the resolver is null or the setting can't be read.
     */
    public static float getScreenBrightness(ContentResolver contentResolver) {
        if (contentResolver == null) {
            return 0.0f;
        }
        int brightness;
        try {
            brightness = Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
        // Truncates to a whole percentage before widening back to float: 128 gives 128 * 100 / 255
        // = 50.19, which becomes 50.0.
        return (int) (brightness * 100.0f / 255.0f);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        ContentResolver contentResolver = this.resolver;
        if (contentResolver == null) {
            return;
        }
        BrightnessChangeListener brightnessChangeListener = this.listener;
        float screenBrightness = getScreenBrightness(contentResolver);
        // A listener of any other type throws ClassCastException here. A null listener passes the
        // cast but fails on getClass().
        WidgetResidentService service = (WidgetResidentService) brightnessChangeListener;
        service.getClass();
        // These getClass() calls act only as null checks and throw NullPointerException on a null
        // reference.
        MmkvHolder.kvStore.getClass();
        AppSdkHelper.kvStore.putFloat("KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS", screenBrightness);
        Log.e("WidgetResidentService", "状态改变：屏幕亮度变化：" + screenBrightness);
        // The value is written and synced before refreshWidgets runs.
        AppSdkHelper.kvStore.sync();
        service.refreshWidgets();
    }

    public void setOnBrightnessChangeListener(BrightnessChangeListener brightnessChangeListener) {
        this.listener = brightnessChangeListener;
    }
}
