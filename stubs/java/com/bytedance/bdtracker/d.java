// Stand-in for the AppLog SDK's tracker instance (com.bytedance.bdtracker.d, the type of the
// default instance AppLog.a), under the optimised member names the app calls:
//   k(Context, InitConfig, Activity) = init, c(IDataObserver) = addDataObserver,
//   m(String, JSONObject) = onEventV3, e() = getDid, o(int, String) = header value, t = the
//   encrypt-and-compress switch.
// Device ids are made on this device: generated once from random UUIDs and kept in the
// SharedPreferences file the config names. Events are appended as JSON lines to a file in the
// app's files dir; nothing is uploaded.
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class d {
    private static final String TAG = "AppLog";
    private static final String DEFAULT_SP_NAME = "applog_stats";
    private static final String KEY_DID = "device_id";
    private static final String KEY_IID = "install_id";
    private static final String KEY_SSID = "ssid";

    /** Encrypt-and-compress switch. Nothing is uploaded here, so it is only kept. */
    public boolean t;

    private final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, Object> headers = new LinkedHashMap<>();
    private final List<JSONObject> pendingEvents = new ArrayList<>();
    private volatile IALinkListener aLinkListener;

    private Context context;
    private InitConfig config;
    private File eventFile;
    private String did = "";
    private String iid = "";
    private String ssid = "";

    /** Registers an observer told the device ids after init. */
    public void c(IDataObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    /**
     * Init: loads the ids kept on this device (making them on the first run), then posts
     * onIdLoaded (a) with the ids known before and onRemoteIdGet (c) with the registered ids to
     * every observer on the main thread. Events sent before init are written now.
     */
    public void k(Context ctx, InitConfig initConfig, Activity activity) {
        final String oldDid;
        final String oldIid;
        final String oldSsid;
        final String newDid;
        final String newIid;
        final String newSsid;
        synchronized (this) {
            context = ctx.getApplicationContext();
            config = initConfig;
            String spName = TextUtils.isEmpty(initConfig.g) ? DEFAULT_SP_NAME : initConfig.g;
            SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            oldDid = sp.getString(KEY_DID, "");
            oldIid = sp.getString(KEY_IID, "");
            oldSsid = sp.getString(KEY_SSID, "");
            newDid = TextUtils.isEmpty(oldDid) ? numericId() : oldDid;
            newIid = TextUtils.isEmpty(oldIid) ? numericId() : oldIid;
            newSsid = TextUtils.isEmpty(oldSsid) ? UUID.randomUUID().toString() : oldSsid;
            sp.edit().putString(KEY_DID, newDid).putString(KEY_IID, newIid).putString(KEY_SSID, newSsid).commit();
            did = newDid;
            iid = newIid;
            ssid = newSsid;
            eventFile = new File(context.getFilesDir(), spName + "_events.jsonl");
            for (JSONObject event : pendingEvents) {
                writeEvent(event);
            }
            pendingEvents.clear();
            log("init appId=" + initConfig.appId + " channel=" + initConfig.channel + " did=" + newDid);
        }

        final boolean changed = !(newDid.equals(oldDid) && newIid.equals(oldIid) && newSsid.equals(oldSsid));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            for (IDataObserver observer : observers) {
                observer.a(oldDid, oldIid, oldSsid);
            }
            for (IDataObserver observer : observers) {
                observer.c(changed, oldDid, newDid, oldIid, newIid, oldSsid, newSsid);
            }
        });

        Intent intent = activity == null ? null : activity.getIntent();
        final Uri link = intent == null ? null : intent.getData();
        final IALinkListener listener = aLinkListener;
        if (link != null && listener != null) {
            final Map<String, String> routingInfo = new LinkedHashMap<>();
            if (link.isHierarchical()) {
                for (String name : link.getQueryParameterNames()) {
                    routingInfo.put(name, link.getQueryParameter(name));
                }
            }
            mainHandler.post(() -> listener.onALinkData(routingInfo, null));
        }
    }

    /** Records an event with its parameters; before init it is held until init. */
    public synchronized void m(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : params);
            record.put("local_time_ms", System.currentTimeMillis());
            record.put("header", new JSONObject(headers));
        } catch (JSONException e) {
            Log.e(TAG, "event " + event + " dropped", e);
            return;
        }
        if (eventFile == null) {
            pendingEvents.add(record);
        } else {
            writeEvent(record);
        }
    }

    /** The device id, or "" before init. */
    public synchronized String e() {
        return did;
    }

    /** Sets a header value sent with every later event. */
    public synchronized void o(int value, String key) {
        headers.put(key, value);
    }

    private void writeEvent(JSONObject record) {
        try {
            record.put("did", did);
            record.put("iid", iid);
            record.put("ssid", ssid);
            record.put("app_id", config.appId);
            record.put("channel", config.channel);
        } catch (JSONException e) {
            Log.e(TAG, "event not written", e);
            return;
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(eventFile, true), StandardCharsets.UTF_8)) {
            out.write(record.toString());
            out.write('\n');
        } catch (IOException e) {
            Log.e(TAG, "event not written to " + eventFile, e);
            return;
        }
        log("event " + record);
    }

    private void log(String message) {
        if (config != null && config.h) {
            Log.i(TAG, message);
        }
    }

    private static String numericId() {
        return String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
    }
}
