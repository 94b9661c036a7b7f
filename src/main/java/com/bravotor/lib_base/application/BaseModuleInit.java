/*
 * Runs the early startup work for the base module. It registers an activity lifecycle tracker and
 * puts the application into the shared executor manager. It then sets up crash reporting, MMKV
 * storage, toasts, xUtils and a global EasyHttp client. The HTTP client's interceptor adds token
 * and app-identity headers only to non-download requests aimed at the configured API host. Debug
 * builds also start a SQLiteStudio remote service on a background thread, at most once per
 * process. Both lifecycle hooks return false.
 */
package com.bravotor.lib_base.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.impl.EasyDownloadApi;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.Toaster;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.config.ApiServer;
import com.bravotor.lib_base.data.net.config.ResponseHandler;
import com.tencent.bugly.proguard.a_2;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.bugly.proguard.f1_2;
import com.tencent.bugly.proguard.g0;
import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.i_2;
import com.tencent.bugly.proguard.k;
import com.tencent.bugly.proguard.r;
import com.tencent.bugly.proguard.v_2;
import com.tencent.bugly.proguard.w0_2;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.x0_2;
import com.tencent.mmkv.MMKV;

import bugly.BuglyConfig;
import bugly.DeviceIdHolder;

import app.ads.ActivityTracker;
import app.ads.ActivityTrackerHolder;
import common.Managers;
import app.ads.MmkvHolder;
import app.ads.NetworkUtils;
import app.ads.ToastHelper;
import app.sdk.AppSdkHelper;

import crashmodule.CrashModuleHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

import studioremote.StorageSizeUtils;
import studioremote.StudioConfig;

import util.ExecutorManager;

public class BaseModuleInit implements IModuleInit {

    /**
     * Builds one OkHttp client with 5-second read, write and connect timeouts and turns on logging
     * only in debug builds. It points the server at the base API host and attaches the response
     * handler and header interceptor, and into() applies this as the global EasyHttp
     * configuration.
     */
    private void initEasyHttp(Application application) {
        EasyConfig easyConfig = EasyConfig.with(new OkHttpClient.Builder()
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .build())
                .setLogEnabled(MyBaseConfig.isDebug());
        ApiServer apiServer = new ApiServer();
        apiServer.host = MyBaseConfig.getBaseApiHost();
        easyConfig.setServer(apiServer)
                .setHandler(new ResponseHandler(application))
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams httpParams, @NonNull HttpHeaders httpHeaders) {
                        // Download requests return before any header is touched, so they carry
                        // none of the headers below.
                        if (httpRequest.getRequestApi() instanceof EasyDownloadApi) {
                            return;
                        }
                        // Only requests to our own API host get the auth headers
                        if (!Objects.equals(httpRequest.getRequestHost().getHost(), MyBaseConfig.getBaseApiHost())) {
                            return;
                        }
                        AppSdkHelper baseStore = MmkvHolder.kvStore;
                        // Both tokens default to "", so a missing key behaves like an empty token.
                        String token = AppSdkHelper.kvStore.getString("KEY_BASE_USER_TOKEN", "");
                        String guestToken = AppSdkHelper.kvStore.getString("KEY_BASE_GUEST_TOKEN", "");
                        // The user token wins over the guest token. For example, with token "" and
                        // guest token "g1", authorization is "g1". With both empty, no
                        // authorization header is set, but the three identity headers below are
                        // still added.
                        if (!TextUtils.isEmpty(token)) {
                            httpHeaders.put("authorization", token);
                        } else if (!TextUtils.isEmpty(guestToken)) {
                            httpHeaders.put("authorization", guestToken);
                        }
                        httpHeaders.put("vest-id", MyBaseConfig.getVestId());
                        httpHeaders.put("channel-id", MyBaseConfig.getChannelId());
                        httpHeaders.put("version", MyBaseConfig.getVersionName());
                    }
                }).into();
    }

    @Override
    public boolean onInitAhead(Application application) {
        ArrayList activities = ActivityTracker.listeners;
        ActivityTracker tracker = ActivityTrackerHolder.tracker;
        // Only activities created after this registration reach the tracker, so it is done first.
        application.registerActivityLifecycleCallbacks(tracker);
        ExecutorManager executorManager = Managers.executorManager;
        // The context is written while holding the manager's own lock, so other threads that read
        // it under the same lock see the new value.
        synchronized (executorManager) {
            executorManager.appContext = application;
        }

        initBugly(application);

        // MMKV must be initialized before MmkvHolder is first touched on the next line, because
        // loading that holder reads the default store.
        MMKV.initialize(application);
        // Loading MmkvHolder fills the default store into its holders (AppSdkHelper.kvStore).
        Objects.requireNonNull(MmkvHolder.kvStore);
        Toaster.init(application);
        ToastHelper toastHelper = NetworkUtils.toastHelper;
        ToastHelper.appContext = application.getApplicationContext();
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread whichever thread posts it.
        toastHelper.handler = new Handler(ToastHelper.appContext.getMainLooper());
        org.xutils.x.Ext.init(application);

        // The HTTP setup comes after MMKV, so the interceptor's reads of AppSdkHelper.kvStore find
        // a ready store.
        initEasyHttp(application);

        // Start the SQLiteStudio remote service in debug builds
        if (MyBaseConfig.isDebug()) {
            // The service is created lazily and kept in the static field f, so later code reuses
            // the same instance.
            if (SQLiteStudioService.f == null) {
                SQLiteStudioService.f = new SQLiteStudioService();
            }
            SQLiteStudioService service = SQLiteStudioService.f;
            // b is set to true only after the thread is launched, so a second pass finds it true
            // and does not start another server thread.
            if (!service.b) {
                StudioConfig config = new StudioConfig();
                config.context = application;
                service.a = config;
                // The port is taken from the service and copied into the config, and the same
                // value is passed to the start log message. The user and password come from the
                // service as well, and host is left null.
                int port = config.port = service.c;
                config.host = null;
                config.user = service.d;
                config.password = service.e;
                new Thread(service.a).start();
                service.b = true;
                char[] chars = StorageSizeUtils.chars;
                android.support.v4.media.a_2.z(port, "Started instance on port ", "SQLiteStudioRemote");
            }
        }
        return false;
    }

    /**
     * Does nothing in this module and returns false.
     */
    @Override
    public boolean onInitLow(Application application) {
        return false;
    }

    /**
     * Fills a BuglyConfig with every feature flag on and with version and package from
     * MyBaseConfig. It registers the crash module once in x0_2.b, then runs a one-time
     * initialization guarded by x0_2.e under the x0_2 class lock. A null application skips all of
     * it.
     */
    private void initBugly(Application application) {
        Context context = application;
        BuglyConfig buglyConfig = new BuglyConfig();
        buglyConfig.crashEnabled = true;
        buglyConfig.anrEnabled = true;
        buglyConfig.nativeEnabled = true;
        buglyConfig.userEnabled = true;
        buglyConfig.sdkLogEnabled = true;
        buglyConfig.reportEnabled = true;
        buglyConfig.pluginEnabled = true;
        buglyConfig.callbackType = 31;

        String versionName = MyBaseConfig.getVersionName();
        // Fields of buglyConfig are written and read while holding its own lock, and the reads
        // further down follow the same pattern.
        synchronized (buglyConfig) {
            buglyConfig.appVersion = versionName;
        }
        String packageName = MyBaseConfig.getPackageName();
        synchronized (buglyConfig) {
            buglyConfig.appPackageName = packageName;
        }
        String buglyKey = MyBaseConfig.getBuglyAppId();
        boolean isDebug = MyBaseConfig.isDebug();
        if (application != null) {
            DeviceIdHolder.appContext = application;
            w0_2 crashModule = CrashModuleHolder.crashModule;
            crashModule.a = 1004;
            boolean enabled = x0_2.a;
            ArrayList modules;
            synchronized (x0_2.class) {
                modules = x0_2.b;
                // The contains check keeps the shared module list free of duplicates when this
                // method runs more than once.
                if (!modules.contains(crashModule)) {
                    modules.add(crashModule);
                }
            }

            synchronized (x0_2.class) {
                // Only a successful pass sets x0_2.e. A repeat call just logs and returns. A null
                // app ID logs an error and leaves the flag unset, so a later call can try again.
                if (x0_2.e) {
                    g0.s(2, "[init] initial Multi-times, ignore this.");
                } else if (buglyKey == null) {
                    Log.e("CrashReport", "init arg 'crashReportAppID' should not be null!");
                } else {
                    x0_2.e = true;
                    if (isDebug) {
                        // x0_2.c set here later decides whether an exception from the channel step
                        // prints its stack trace.
                        x0_2.c = true;
                        g0.m = true;
                        g0.s(2, "Bugly debug模式开启，请在发布时把isDebug关闭。 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.");
                        g0.s(3, "--------------------------------------------------------------------------------------------");
                        g0.s(2, "Bugly debug模式将有以下行为特性 -- The following list shows the behaviour of debug model: ");
                        g0.s(2, "[1] 输出详细的Bugly SDK的Log -- More detailed log of Bugly SDK will be output to logcat;");
                        g0.s(2, "[2] 每一条Crash都会被立即上报 -- Every crash caught by Bugly will be uploaded immediately.");
                        g0.s(2, "[3] 自定义日志将会在Logcat中输出 -- Custom log will be output to logcat.");
                        g0.s(3, "--------------------------------------------------------------------------------------------");
                        g0.s(5, "[init] Open debug mode of Bugly.");
                    }

                    g0.s(0, " crash report start initializing...");
                    g0.s(5, "[init] Bugly start initializing...");
                    g0.s(0, "[init] Bugly complete version: v%s", "4.1.9.3");
                    // The application context is preferred, and the application itself is used
                    // when getApplicationContext() returns null.
                    Context applicationContext = application.getApplicationContext();
                    if (applicationContext != null) {
                        context = applicationContext;
                    }

                    a_2 comInfoManager = a_2.a(context);
                    comInfoManager.o();
                    x.b(context);

                    x0_2.d = g1_2.g(context, modules);
                    // Each singleton is created only if its static field is still null, checked
                    // under that class's lock, so a concurrent caller cannot build a second one.
                    synchronized (r.class) {
                        if (r.j == null) {
                            r.j = new r(context);
                        }
                    }

                    synchronized (k.class) {
                        if (k.f == null) {
                            k.f = new k(context, modules);
                        }
                    }
                    e1_2 moduleChecker = e1_2.a(context);

                    List disableList = comInfoManager.B;
                    // All further configuration, and the success return, happen only when
                    // comInfoManager.B is null or does not contain "bugly".
                    if (disableList == null || !disableList.contains("bugly")) {
                        comInfoManager.w = buglyKey;
                        comInfoManager.f("APP_ID", buglyKey);
                        g0.s(0, "[param] Set APP ID:%s", buglyKey);

                        String appVersion;
                        synchronized (buglyConfig) {
                            appVersion = buglyConfig.appVersion;
                            // A null configured version falls back to a_2.e().u. An empty result
                            // leaves comInfoManager.u unchanged and logs nothing.
                            if (appVersion == null) {
                                appVersion = a_2.e().u;
                            }
                        }
                        if (!TextUtils.isEmpty(appVersion)) {
                            // Over-long values are cut to their first 100 characters. For example,
                            // a 130-character version is stored as characters 0–99, and the log
                            // shows the original, the limit 100 and the cut value.
                            if (appVersion.length() > 100) {
                                Object[] args = new Object[3];
                                args[0] = appVersion;
                                appVersion = appVersion.substring(0, 100);
                                args[1] = 100;
                                args[2] = appVersion;
                                g0.s(2, "appVersion %s length is over limit %d substring to %s", args);
                            }
                            comInfoManager.u = appVersion;
                            String loggedVersion;
                            synchronized (buglyConfig) {
                                loggedVersion = buglyConfig.appVersion;
                                if (loggedVersion == null) {
                                    loggedVersion = a_2.e().u;
                                }
                            }
                            g0.s(0, "[param] Set App version: %s", loggedVersion);
                        }

                        try {
                            String channel;
                            synchronized (buglyConfig) {
                                // The channel comes from a_2.e().x, not from buglyConfig. A
                                // non-empty value is truncated like the version and then queued as
                                // bytes under the key "app_channel" through v_2. Any exception is
                                // swallowed.
                                channel = a_2.e().x;
                            }
                            if (!TextUtils.isEmpty(channel)) {
                                if (channel.length() > 100) {
                                    Object[] args = new Object[3];
                                    args[0] = channel;
                                    channel = channel.substring(0, 100);
                                    args[1] = 100;
                                    args[2] = channel;
                                    g0.s(2, "appChannel %s length is over limit %d substring to %s", args);
                                }
                                g1_2 dbHelper = x0_2.d;
                                byte[] bytes = channel.getBytes();
                                f1_2 record = new f1_2(dbHelper);
                                record.b = 556;
                                record.c = "app_channel";
                                record.d = bytes;
                                v_2.a().c(record);
                                comInfoManager.x = channel;
                            }
                            // This log runs even when the channel is empty and then shows whatever
                            // comInfoManager.x already holds.
                            g0.s(0, "[param] Set App channel: %s", comInfoManager.x);
                        } catch (Exception e) {
                            if (x0_2.c) {
                                e.printStackTrace();
                            }
                        }

                        String appPackage;
                        synchronized (buglyConfig) {
                            appPackage = buglyConfig.appPackageName;
                            // Same pattern as the version: a null package falls back to a_2.e().e,
                            // and an empty result is neither stored nor logged.
                            if (appPackage == null) {
                                appPackage = a_2.e().e;
                            }
                        }
                        if (!TextUtils.isEmpty(appPackage)) {
                            if (appPackage.length() > 100) {
                                Object[] args = new Object[3];
                                args[0] = appPackage;
                                appPackage = appPackage.substring(0, 100);
                                args[1] = 100;
                                args[2] = appPackage;
                                g0.s(2, "appPackageName %s length is over limit %d substring to %s", args);
                            }
                            comInfoManager.e = appPackage;
                            String loggedPackage;
                            synchronized (buglyConfig) {
                                loggedPackage = buglyConfig.appPackageName;
                                if (loggedPackage == null) {
                                    loggedPackage = a_2.e().e;
                                }
                            }
                            g0.s(0, "[param] Set App package: %s", loggedPackage);
                        }

                        synchronized (buglyConfig) {}
                        synchronized (buglyConfig) {}
                        boolean isReportEnabled;
                        synchronized (buglyConfig) {
                            isReportEnabled = buglyConfig.reportEnabled;
                        }
                        // The report and SDK-log flags are copied out of the config into the
                        // places the later steps use.
                        comInfoManager.g = isReportEnabled;
                        boolean isSdkLogEnabled;
                        synchronized (buglyConfig) {
                            isSdkLogEnabled = buglyConfig.sdkLogEnabled;
                        }
                        x.b = isSdkLogEnabled;

                        // The loop walks x0_2.b by index and reads its size again on every pass.
                        // Each module runs only if moduleChecker.c accepts that module's a value.
                        // A Throwable from one module is caught so the remaining modules still
                        // initialize.
                        int i = 0;
                        while (true) {
                            ArrayList moduleList = x0_2.b;
                            if (i >= moduleList.size()) {
                                break;
                            }
                            try {
                                if (moduleChecker.c(((w0_2) moduleList.get(i)).a)) {
                                    ((w0_2) moduleList.get(i)).a(context, isDebug, buglyConfig);
                                }
                            } catch (Throwable e) {
                                // The stack trace is printed only when g0.t returns false.
                                if (!g0.t(2, e)) {
                                    e.printStackTrace();
                                }
                            }
                            i++;
                        }
                        g0.o(context, buglyConfig);
                        synchronized (buglyConfig) {}

                        k taskManager = k.a();
                        ((v_2) taskManager.b).b(new i_2(taskManager, 0), 0L);
                        g0.s(5, "[init] Bugly initialization finished.");
                        return;
                    }
                    // Reached only when the disable list contains "bugly". App ID, version,
                    // channel, package and module setup are all skipped on that path, and x0_2.a
                    // is set to false.
                    x0_2.a = false;
                }
            }
        }
    }

}
