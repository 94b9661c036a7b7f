/*
 * Starts an asynchronous fetch of the city weather list, whose response goes to
 * CityWeatherListener. It also reads back single cached entries stored as JSON strings, keyed by
 * index. loadCityWeather parses with Gson and returns null for a missing, empty or unparsable
 * entry instead of throwing.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.wallpaper_greenmango.data.net.api.GetCityWeatherList;

import app.ads.MmkvHolder;
import app.sdk.AppSdkHelper;

public abstract class CityWeatherHelper {
    /**
     * The request is bound to the application lifecycle rather than to any screen.
     */
    public static void fetchCityWeatherList() {
        ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetCityWeatherList())).request(new CityWeatherListener());
    }

    // Reads the cached weather entry stored as JSON under the given index.
    public static CityWeatherVO loadCityWeather(int index) {
        try {
            AppSdkHelper store = MmkvHolder.kvStore;
            // Index 2 reads the key "KEY_WIDGET_CITY_WEATHER_ITEM_weather2".
            String key = "KEY_WIDGET_CITY_WEATHER_ITEM_weather" + index;
            store.getClass();
            Object cityWeatherVO;
            try {
                String json = AppSdkHelper.kvStore.getString(key, null);
                // Both null and "" count as no entry.
                if (!TextUtils.isEmpty(json)) {
                    cityWeatherVO = new GsonBuilder().create().fromJson(json, CityWeatherVO.class);
                } else {
                    cityWeatherVO = null;
                }
            } catch (Exception e) {
                cityWeatherVO = null;
            }
            return (CityWeatherVO) cityWeatherVO;
        } catch (Exception e) {
            return null;
        }
    }
}
