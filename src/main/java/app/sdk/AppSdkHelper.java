package app.sdk;

import android.util.Log;

import com.bravotor.lib_base.config.EnvironmentConfigInterface;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A merged class: the int given to the constructor picks its role. 4 is the default result listener
 * of the one-tap login helper (set when the splash initialises it), 13 is the key-value store
 * wrapper held in MmkvHolder.kvStore (every instance method below reads and writes the default
 * MMKV store {@link #kvStore}), 14 is the PreTEST environment config.
 */
public final class AppSdkHelper implements EnvironmentConfigInterface, UMTokenResultListener {
    /** The default MMKV store; MmkvHolder fills it once MMKV is initialised. */
    public static MMKV kvStore;

    public final int a;

    public AppSdkHelper(int i) {
        this.a = i;
    }

    @Override
    public EnvironmentEnum getEnvironment() {
        return EnvironmentEnum.PreTEST;
    }

    /* ---------------------------- 一键登录默认回调（4） ---------------------------- */

    @Override
    public void onTokenSuccess(String result) {
        Log.i("BaseSplashActivity", "友盟 一键登录初始化：" + result);
    }

    @Override
    public void onTokenFailed(String result) {
        Log.e("BaseSplashActivity", "友盟 一键登录初始化失败：" + result);
    }

    /* ---------------------------- 键值存储（13） ---------------------------- */

    public String getString(String key, String defaultValue) {
        return kvStore.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kvStore.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return kvStore.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return kvStore.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return kvStore.getFloat(key, defaultValue);
    }

    public void putString(String key, String value) {
        kvStore.putString(key, value);
    }

    /** The same as putString. */
    public void c(String key, String value) {
        kvStore.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        kvStore.putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        kvStore.putInt(key, value);
    }

    public void putLong(String key, long value) {
        kvStore.putLong(key, value);
    }

    public void putFloat(String key, float value) {
        kvStore.putFloat(key, value);
    }

    public void remove(String key) {
        kvStore.remove(key);
    }

    public void sync() {
        kvStore.sync();
    }

    /** The same as sync. */
    public void h() {
        kvStore.sync();
    }

    /** Stores the map as one JSON object under key. */
    public static void saveMapAsJson(String key, Map<String, ?> map) {
        kvStore.putString(key, new Gson().toJson(map));
    }

    /**
     * Reads a map stored by saveMapAsJson, each value as an instance of valueClass. Gives an empty
     * map when nothing (or nothing readable) is stored under key.
     */
    public static <T> HashMap<String, T> loadMapFromJson(String key, Class<T> valueClass) {
        HashMap<String, T> map = new HashMap<>();
        String json = kvStore.getString(key, "");
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return map;
            }
            Gson gson = new Gson();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) root).entrySet()) {
                map.put(entry.getKey(), gson.fromJson(entry.getValue(), valueClass));
            }
        } catch (RuntimeException e) {
            Log.e("AppSdkHelper", "读取缓存失败：" + key + "，" + e.getMessage());
            map.clear();
        }
        return map;
    }
}
