// Stand-in for the Bugly crash-report SDK's app-info manager (com.tencent.bugly), as inlined into
// BaseModuleInit.initBugly: holds the app id, version, channel and package it reports under.
package com.tencent.bugly.proguard;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static a_2 instance;

    private final Context context;
    private final Map<String, String> values = new HashMap<>();

    /** Names of switched-off features ("bugly" switches off the whole SDK); none by default. */
    public List<String> B;
    /** App id. */
    public String w;
    /** App version. */
    public String u;
    /** App channel. */
    public String x;
    /** App package name. */
    public String e;
    /** Whether reports may be sent. */
    public boolean g;
    /** App name. */
    public String v;
    /** SDK version. */
    public String h = "4.0.0";
    /** Whether the app runs as a debug build. */
    public boolean K;
    /** User id reports are made under; the device id until one is set. */
    public String userId;

    private a_2(Context context) {
        this.context = context;
    }

    /** Returns the one instance, made with the given context on the first call. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context);
        }
        return instance;
    }

    /** Returns the instance, or null before a(Context) was called. */
    public static synchronized a_2 e() {
        return instance;
    }

    /** Reads the app's own package name and version name from the package manager. */
    public void o() {
        e = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(e, 0);
            u = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            g0.t(2, ex);
        }
    }

    /** Stores a named value (such as "APP_ID"). */
    public synchronized void f(String key, String value) {
        values.put(key, value);
    }

    /** The user id reports are made under. */
    public synchronized String h() {
        return userId != null ? userId : i();
    }

    /** The device id reports are made under (the "DEVICE_ID" value, else the Android id). */
    public synchronized String i() {
        String id = values.get("DEVICE_ID");
        if (id == null) {
            id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        return id != null ? id : "";
    }
}
