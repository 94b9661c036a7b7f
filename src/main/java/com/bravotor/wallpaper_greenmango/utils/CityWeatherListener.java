/*
 * Handles the city weather response. On success it clears the stored forecast slots and saves the
 * city name. It then converts each forecast day to a CityWeatherVO, stores it as JSON in
 * MmkvHolder.kvStore under a key that a_2.h builds from the index, and finally calls kvStore.h().
 * Failures are only logged.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.support.v4.media.a_2;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetCityWeatherList;

import java.util.ArrayList;
import java.util.List;

import app.ads.MmkvHolder;

class CityWeatherListener implements OnHttpListener<GetCityWeatherList.GetCityWeatherDTO> {
    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable,
                new StringBuilder("initCityWeatherList 接口请求失败："), "CityWeatherUtils");
    }

    @Override
    public void onHttpSuccess(@NonNull GetCityWeatherList.GetCityWeatherDTO result) {
        Log.d("CityWeatherUtils", "initCityWeatherList 接口请求成功：" + new Gson().toJson(result));

        // Slots 0 to 30 are removed before the null check, so a response without data still clears
        // them; these keys are the prefix with the index appended directly.
        for (int i = 0; i < 31; i++) {
            MmkvHolder.kvStore.remove("KEY_WIDGET_CITY_WEATHER_ITEM_weather" + i);
        }

        if (result != null && result.getData() != null) {
            MmkvHolder.kvStore.putString("KEY_WIDGET_IP_CITY", result.getData().getCity());

            List<CityWeatherVO> cityWeatherList = new ArrayList<>();
            for (GetCityWeatherList.GetCityWeatherDTO.DataDTO.FeatureWeatherDTO item : result.getData().getFeatureWeather()) {
                CityWeatherVO cityWeatherVO = new CityWeatherVO();
                cityWeatherVO.statusCode = item.getWpDayCode();
                cityWeatherVO.statusZh = item.getWpDay();
                cityWeatherVO.day = item.getWeek();
                // Missing numeric fields become 0 instead of failing on unboxing; the maximum
                // temperature is read from getRealTemMax while the minimum is read from getTemMin.
                cityWeatherVO.tempMin = item.getTemMin() == null ? 0 : item.getTemMin().intValue();
                cityWeatherVO.tempMax = item.getRealTemMax() == null ? 0 : item.getRealTemMax().intValue();
                cityWeatherVO.rhMax = item.getRhMax() == null ? 0 : item.getRhMax().intValue();
                cityWeatherVO.rhMin = item.getRhMin() == null ? 0 : item.getRhMin().intValue();
                cityWeatherVO.preProDay = item.getPreProDay() == null ? 0 : item.getPreProDay().intValue();
                cityWeatherVO.sunrise = item.getSunrise();
                cityWeatherVO.sunset = item.getSunset();
                cityWeatherVO.pressure = item.getPrs() == null ? 0 : item.getPrs().intValue();
                // AQI is not read from the response: every item gets 0 and an empty label.
                cityWeatherVO.aqi = 0;
                cityWeatherVO.aqiLabel = "";
                cityWeatherList.add(cityWeatherVO);
            }

            // List order is kept: forecast day i is serialized by a fresh Gson and written under
            // the key a_2.h builds from i.
            for (int i = 0; i < cityWeatherList.size(); i++) {
                String key = a_2.h(i, "KEY_WIDGET_CITY_WEATHER_ITEM_weather");
                CityWeatherVO o = cityWeatherList.get(i);
                MmkvHolder.kvStore.c(
                        key,
                        new GsonBuilder().create().toJson(o)
                );
            }

            MmkvHolder.kvStore.h();
        }
    }
}
