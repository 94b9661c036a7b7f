/*
 * Collects device readings as short strings and relays callbacks from ad SDKs and UI widgets,
 * using one class whose instances pick a behaviour by their type code. The static readers (network
 * type, free storage, CPU, airplane mode, volumes, locale, boot time, lock screen, battery) need
 * no instance, while getNetworkAddress and getLocalIpAddress need a BackgroundChecker target and
 * cache the address in KeyValueCache. Events go through reportBatchEvents, which turns each event
 * into a query-string message, inserts it into the t_sla table and then hands the list to
 * reportBatch. reportBatch posts one JSON batch and calls deleteReportedRecords only when the
 * response code is 200. The ad callbacks cast target to a holder or wrapper chosen by type and
 * forward each event, as a numeric code plus an optional value set, to the mediation Caller stored
 * there, so an instance must be built with the target class that its type's branches expect.
 */
package app.stats;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.github.gzuliyujiang.oaid.OAIDException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.Gson;
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder;
import com.luck.picture.lib.adapter.holder.PreviewImageHolder;
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.bravotor.lib_base.dialog.OneKeyLoginDialog;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;
import com.bravotor.wallpaper_greenmango.ui.activity.ReportActivity;
import com.bravotor.wallpaper_greenmango.ui.activity.ReportImageRemoveListener;
import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailActivity;
import com.bravotor.wallpaper_greenmango.ui.fragment.WidgetFragment;
import com.bravotor.wallpaper_greenmango.utils.ResultCallback;
import com.bravotor.wallpaper_greenmango.utils.S3Uploader;
import com.tencent.bugly.proguard.g0;
import com.tencent.bugly.proguard.g1_2;
import com.tencent.bugly.proguard.n;
import com.tencent.bugly.proguard.o;
import com.tencent.bugly.proguard.v_2;
import com.umeng.umverify.listener.UMCustomInterface;

import adapter.AdCallbackWrapper;
import adapter.AdErrorWrapper;
import adapter.AdInterstitialCaller;
import adapter.AdInterstitialHolder;
import adapter.AdInterstitialVideoCaller;
import adapter.AdInterstitialVideoHolder;
import adapter.AdNativeAd;
import adapter.AdNativeCaller;
import adapter.AdNativeHolder;
import adapter.AdNativeLoader;
import adapter.AdNativeUnifiedAd;
import adapter.AdNativeUnifiedCaller;
import adapter.AdSplashCaller;
import adapter.AdSplashHolder;
import adapter.AdSplashWrapper;
import adapter.AdVideoWrapper;

import adlistener.AdStateListener;

import adsdk.AdSdkListener;

import appstate.BackgroundChecker;
import appstate.KeyValueCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.q;

import oaid.OaidListener;
import oaid.OaidProvider;
import oaid.OaidProvider2;

import org.json.JSONArray;
import org.json.JSONObject;

import com.luck.picture.lib.adapter.holder.BasePreviewHolder;

import refresh.ReportRefreshListener;

import style.WindowAnimationStyle;

import task.DelayedTask;

import app.service.ServiceHolder;

import app.util.AppUtils;

// One class serving many callbacks; "type" selects the behaviour and "target" holds the object it works on.
public final class DeviceStatsHelper implements ObjectConstructor,
        JsonSerializationContext, JsonDeserializationContext, UMCustomInterface,
        ReportRefreshListener, ResultCallback, AdStateListener,
        NativeADUnifiedListener, UnifiedInterstitialADListener,
        NativeExpressMediaListener, RewardVideoADListener,
        SplashADZoomOutListener, AdSdkListener, OaidListener,
        com.flyco.tablayout.listener.OnTabSelectListener {

    /**
     * Chooses which branch the switch-based callbacks take; it is set once by a constructor and
     * never changes afterwards.
     */
    public final int type;
    /**
     * Created lazily by getInstance through the one-argument constructor with type 0, so its
     * target is a LinkedList.
     */
    public static volatile DeviceStatsHelper instance;
    /**
     * Built with the two-argument constructor, which sets only the type, so its target starts as
     * null.
     */
    public static final DeviceStatsHelper defaultInstance = new DeviceStatsHelper(23, false);
    /**
     * Object the instance methods cast and act on; the class it must have depends on the method
     * and, for switch-based callbacks, on type. getWindowAnimationStyle is the one method that
     * writes it after construction.
     */
    public Object target;
    public static DeviceStatsHelper fallbackInstance;

    private final void stubA() {
    }

    private final void stubD() {
    }

    private final void stubV() {
    }

    /**
     * Returns "" when the app lacks ACCESS_NETWORK_STATE. Otherwise it returns "WIFI", a mobile
     * generation label, or null when there is no active network, the active network is neither
     * Wi-Fi nor mobile, or a lookup throws.
     */
    public static String getNetworkType(Context context) {
        // 检查网络状态权限
        String permission = "android.permission.ACCESS_NETWORK_STATE";
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so only a granted permission reaches
        // the ConnectivityManager query.
        int result = context.getPackageManager().checkPermission(permission, context.getPackageName());

        if (result == 0) {
            String str = null;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    // Types 1 and 0 are the platform's Wi-Fi and mobile connection types. Only a
                    // mobile connection looks at the subtype.
                    if (info.getType() == 1) {
                        str = "WIFI";
                    } else if (info.getType() == 0) {
                        // The subtype is one of the platform's mobile network type codes, sorted
                        // here into generation buckets. Any code that is not listed becomes
                        // "UNKNOW".
                        switch (info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                str = "2G";
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                str = "3G";
                                break;
                            case 13:
                                str = "4G";
                                break;
                            default:
                                str = "UNKNOW";
                        }
                    }
                }
            } catch (Throwable e) {
            }
            // str stays null when the try block throws or no branch assigns it, so callers can
            // receive null as well as "".
            return str;
        }
        return "";
    }

    /**
     * Joins the a field of each item into a quoted, comma-separated list for an SQL IN clause. For
     * example, items whose a values are x and y give "'x','y'", and no items give "".
     */
    public static String buildQuotedIdList(Iterable<n> items) {
        Iterator<n> it = items.iterator();
        if (!it.hasNext()) {
            return "";
        }

        // The first item is written without a leading comma, so the loop below can prefix every
        // later item with ",'".
        StringBuilder sb = new StringBuilder("'");
        sb.append(it.next().a);
        sb.append("'");

        while (it.hasNext()) {
            sb.append(",'");
            sb.append(it.next().a);
            sb.append("'");
        }

        return sb.toString();
    }

    /**
     * Free bytes on the data partition, computed as block size times available blocks. The cast to
     * long comes before the multiply, because 4096 × 1,000,000 = 4,096,000,000 would overflow an
     * int. Any failure leaves the result at "0".
     */
    public static String getDataAvailableBytes() {
        long blockSize = 0;
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            blockSize = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        } catch (Throwable th) {
        }
        return String.valueOf(blockSize);
    }

    /**
     * Sends one batch of stored records and, when the response code is 200, deletes the records
     * that were sent. Failures are logged and leave the rows in the table.
     */
    public static void reportBatch(ArrayList<n> list) {
        Pair slaResponse;
        List<n> reportList;
        // An empty list returns before any request is made, so nothing is sent or deleted.
        if (list.isEmpty()) {
            g0.s(1, "sla batch report data is empty");
            return;
        }

        g0.s(1, "sla batch report list size:%s", new Object[]{Integer.valueOf(list.size())});

        // At most the first 29 records are sent in one batch
        if (list.size() > 30) {
            // subList is a view of list. With 31 entries it keeps indices 0–28 (29 records); with
            // exactly 30 the else branch sends all 30.
            reportList = list.subList(0, 29);
        } else {
            reportList = list;
        }

        // Takes the c field of each record. reportBatchEvents fills that field with the
        // query-string message, so these strings become the "datas" array.
        ArrayList elapsedList = new ArrayList();
        for (n record : reportList) {
            elapsedList.add(record.c);
        }

        try {
            HashMap headers = new HashMap();

            // The request carries an "Atta-Type: batch-report" header alongside the JSON body.
            headers.put("Atta-Type", "batch-report");
            JSONObject json = new JSONObject();
            // The envelope holds attaid, token, type and version; the messages are added as
            // "datas" just below.
            json.put("attaid", "YOUR_ATTA_ID").put("token", "YOUR_ATTA_TOKEN").put("type", "batch").put("version", "v1.0.0");

            JSONArray jsonArray = new JSONArray();
            Iterator it = elapsedList.iterator();
            while (it.hasNext()) {
                jsonArray.put(it.next());
            }

            json.put("datas", jsonArray);
            // The result is read as a Pair whose first element is an Integer status code and whose
            // second is a message, as the log and check below use it.
            slaResponse = g0.c(json.toString(), headers);
        } catch (Throwable e) {
            g0.t(3, e);
            // Any exception becomes code -1 with the exception message, so the 200 check below
            // fails and nothing is deleted.
            slaResponse = new Pair(-1, e.getMessage());
        }

        g0.s(1, "sla batch report result, rspCode:%s rspMsg:%s", new Object[]{slaResponse.first, slaResponse.second});
        if (((Integer) slaResponse.first).intValue() != 200) {
            return;
        }

        // Deletes only the records that were sent. When the list was trimmed, entries past the
        // sent range stay in the table.
        deleteReportedRecords(reportList);
    }

    /**
     * Same calculation as getDataAvailableBytes, for the /sdcard path. The long cast on one
     * operand promotes both to long before the multiply, so the product does not overflow, and
     * failure gives "0".
     */
    public static String getSdcardAvailableBytes() {
        long blockSize = 0;
        try {
            StatFs statFs = new StatFs("/sdcard");
            blockSize = statFs.getBlockSize() * (long) statFs.getAvailableBlocks();
        } catch (Throwable th) {
        }
        return String.valueOf(blockSize);
    }

    /**
     * Removes sent rows from the t_sla table with a where clause over their _id values. An empty
     * list returns early because it would give the invalid clause "_id in ()".
     */
    public static void deleteReportedRecords(List<n> list) {
        if (list.isEmpty()) {
            g0.s(1, "sla batch delete list is null");
            return;
        }

        g0.s(1, "sla batch delete list size:%s", new Object[]{Integer.valueOf(list.size())});

        try {
            String formattedIds = buildQuotedIdList(list);
            Object value = "t_sla";
            StringBuilder sb = new StringBuilder("_id in (");
            sb.append(formattedIds);
            sb.append(")");
            // For records with a values x and y this yields "_id in ('x','y')".
            String deleteClause = sb.toString();
            g0.s(1, "sla batch delete where:%s", new Object[]{deleteClause});
            // The table name and clause go to g1_2.d().b. Any exception from building or running
            // the delete is logged and swallowed.
            g1_2.d().b((String) value, deleteClause);
        } catch (Throwable e) {
            g0.t(3, e);
        }
    }

    /**
     * Returns the value part of the first line of /proc/cpuinfo. A line such as "Processor\t:
     * AArch64 Processor rev 4" yields "AArch64 Processor rev 4".
     */
    public static String readCpuInfo() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;

        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader);
            // The limit of 2 keeps any later colons inside the value. If the line has no colon
            // followed by whitespace, split gives one element and the result is "".
            String[] split = bufferedReader.readLine().split(":\\s+", 2);
            String cpuInfo = (split == null || split.length <= 1) ? "" : split[1];
            // On success both readers are closed before returning, and each close has its own
            // catch so that one failed close does not skip the other.
            try {
                fileReader.close();
            } catch (Throwable th) {
            }
            try {
                bufferedReader.close();
            } catch (Throwable th) {
            }
            return cpuInfo;
        } catch (Throwable e) {
            // On any failure, such as a missing file or readLine returning null on an empty file,
            // whatever was opened is closed and "" is returned.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable th) {
                }
            }
            if (bufferedReader == null) {
                return "";
            }
            try {
                bufferedReader.close();
            } catch (Throwable th) {
            }
            return "";
        }
    }

    /**
     * Reads the airplane_mode_on setting and returns "1" only when it equals 1. Any other value,
     * or an exception, gives "0".
     */
    public static String getAirplaneModeFlag(Context context) {
        int flag;
        try {
            flag = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        } catch (Throwable e) {
            flag = 0;
        }

        if (flag == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    private final void stubW() {
    }

    /**
     * Reports ringer mode and five stream volumes as a JSON object of strings. Streams 0 to 4 are
     * the platform's voice call, system, ring, music and alarm streams, matching the key names.
     */
    public static String getAudioVolumes(Context context) {
        JSONObject json = new JSONObject();
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Ringer mode 0 is the platform's silent mode, so "ringermode" is "1" exactly when the
            // phone is silent.
            int ringerMode = (am.getRingerMode() == 0) ? 1 : 0;
            int callVolume = am.getStreamVolume(0);
            int systemVolume = am.getStreamVolume(1);
            int ringVolume = am.getStreamVolume(2);
            int musicVolume = am.getStreamVolume(3);
            int alarmVolume = am.getStreamVolume(4);
            // Every volume is read before any key is put, so a failure during the reads returns
            // "{}" rather than a partly filled object.
            json.put("ringermode", String.valueOf(ringerMode));
            json.put("call", String.valueOf(callVolume));
            json.put("system", String.valueOf(systemVolume));
            json.put("ring", String.valueOf(ringVolume));
            json.put("music", String.valueOf(musicVolume));
            json.put("alarm", String.valueOf(alarmVolume));
        } catch (Throwable e) {
        }
        return json.toString();
    }

    private final void stubX() {
    }

    private final void stubY() {
    }

    private final void stubZ() {
    }

    /**
     * Sets only the type; target stays null until assigned, and the boolean argument does not
     * affect the instance.
     */
    public DeviceStatsHelper(int type, boolean fallback) {
        this.type = type;
    }

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second stops two threads from both creating one. Because the field is volatile, other
     * threads see a fully constructed object.
     */
    public static DeviceStatsHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceStatsHelper.class) {
                if (instance == null) {
                    instance = new DeviceStatsHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Used by callers that supply their own target, such as an ad holder or SmartRefreshLayout,
     * together with the type that picks the matching branches.
     */
    public DeviceStatsHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Picks a fresh target by type: 2 gives a HashSet, 11 gives the timestamp format that
     * reportBatchEvents needs, and any other value gives the LinkedList that peekLastOrNew reads.
     */
    public DeviceStatsHelper(int type) {
        this.type = type;
        switch (type) {
            case 2:
                target = new HashSet<>();
                break;
            case 11:
                // The pattern puts milliseconds after a colon rather than a dot. Locale.US keeps
                // the digits and separators the same whatever the device locale is.
                target = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US);
                break;
            default:
                target = new LinkedList();
        }
    }

    /**
     * Returns the default locale's toString form, such as "en_US", or "" if it throws or returns
     * null.
     */
    public static String getLocaleString() {
        String locale = "";
        try {
            locale = Locale.getDefault().toString();
        } catch (Throwable th) {
        }
        return locale != null ? locale : "";
    }

    /**
     * Boot time is the wall clock minus the time elapsed since boot, rounded down to a whole
     * second.
     */
    public static String getBootTimeMillis() {
        try {
            long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // For example, 10,000,500 − 2,000,000 = 8,000,500, and removing 8,000,500 % 1000 = 500
            // leaves 8,000,000. Small millisecond differences between the two clock reads
            // therefore give the same value.
            bootTime -= bootTime % 1000;
            return bootTime + "";
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Returns "0:0" when the keyguard is not secure. Otherwise it returns "1:" followed by the
     * newest modification time among five lock-credential file paths, and "" if the keyguard
     * lookup throws.
     */
    public static String getLockScreenInfo(Context context) {
        String fallback = "";

        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!keyguardManager.isKeyguardSecure()) {
                return "0:0";
            }
            String[] keyFiles = new String[]{
                    "/data/system/password.key",
                    "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key",
                    "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key"
            };
            long lastModified = 0L;

            // File.lastModified returns 0 for a missing or unreadable file, so when none of the
            // paths can be read the result is "1:0".
            for (int i = 0; i < 5; ++i) {
                String path = keyFiles[i];
                long modified;
                try {
                    modified = (new File(path)).lastModified();
                } catch (Throwable e) {
                    modified = -1L;
                }
                // Starting from 0, a -1 from a failed lookup can never win, so the result is the
                // latest readable timestamp or 0.
                lastModified = Math.max(modified, lastModified);
            }

            return "1:" + lastModified;
        } catch (Throwable e) {
            return fallback;
        }
    }

    /**
     * Returns "charging:level", for example "1:85". Status 2 and 5 are the platform's charging and
     * full states, and both count as charging.
     */
    public static String getBatteryInfo(Context context) {
        String info = "";

        try {
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // Registering a null receiver for the sticky battery broadcast returns the last
            // battery Intent without subscribing. If it returns null, the call below throws and ""
            // is returned.
            Intent intent = context.registerReceiver(null, filter);
            // When the extra is missing the level is -1, giving for example "0:-1".
            int level = intent.getIntExtra("level", -1);
            int status = intent.getIntExtra("status", -1);
            byte charging;
            if (status == 2 || status == 5) {
                charging = 1;
            } else {
                charging = 0;
            }

            String chargingFlag;
            if (charging != 0) {
                chargingFlag = "1";
            } else {
                chargingFlag = "0";
            }

            StringBuilder sb = new StringBuilder();
            sb.append(chargingFlag);
            sb.append(":");
            sb.append(level);
            info = sb.toString();
        } catch (Throwable e) {
            return info;
        }

        return info;
    }

    public String getNetworkAddress(Context context) {
        String ip;
        String type;
        String addr = "";
        try {
            type = getNetworkType(context);
            ip = getLocalIpAddress();
            if (q.j(type) && q.j(ip)) {
                StringBuilder sb = new StringBuilder();
                sb.append(type);
                sb.append(":");
                // Looks the address up a second time. After the first call has stored it, this one
                // is served from KeyValueCache.
                sb.append(getLocalIpAddress());
                return sb.toString();
            }
        } catch (Throwable e) {

        }
        return addr;
    }

    /**
     * Returns the cached "ip" entry when there is one, including a cached "". Otherwise it scans
     * the network interfaces for the first non-loopback IPv4 address and caches the result.
     */
    public String getLocalIpAddress() {
        String ip = KeyValueCache.get("ip");
        if (ip != null) {
            return ip;
        }
        // While the app runs in the background, the method returns "" without scanning and without
        // caching, so a later foreground call still scans.
        boolean backgroundRunning = ((BackgroundChecker) target).isBackgroundRunning();
        String result = "";
        if (backgroundRunning) {
            return "";
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // The outer loop stops once ip is set, because the inner break only leaves the address
            // loop of the current interface.
            while (networkInterfaces.hasMoreElements() && ip == null) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    // First non-loopback IPv4 address
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        ip = address.getHostAddress().toString();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        if (ip != null) {
            result = ip;
        }
        // "" is cached as well when no address is found, so later calls return it without scanning
        // again.
        KeyValueCache.put("ip", result);
        return result;
    }

    /**
     * Splash wrapper click, passed to the mediation ad's Caller as event code 60004. Nothing is
     * sent when the mediation ad or its caller is null; the other single-event callbacks below
     * follow the same null rule.
     */
    @Override
    public void onADClick() {
        AppUtils.logDebug("adn onADClick");
        AdCallbackWrapper adCallbackWrapper = ((AdSplashWrapper) target).mediationAd;
        if (adCallbackWrapper != null) {
            Caller caller = adCallbackWrapper.caller;
            if (caller != null) {
                caller.call(60004, null, Void.class);
            }
        }
    }

    /**
     * Type 14 reads a video interstitial holder, type 15 an interstitial holder and every other
     * type a splash holder. Each sends the same click code, 60004, as onADClick.
     */
    @Override
    public void onADClicked() {
        switch (this.type) {
            case 14:
                AppUtils.logDebug("onADClicked");
                AdInterstitialVideoCaller adCallbackWrapper = ((AdInterstitialVideoHolder) target).mediationAd;
                if (adCallbackWrapper != null) {
                    Caller caller = adCallbackWrapper.caller;
                    if (caller != null) {
                        caller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            case 15:
                AppUtils.logDebug("onADClicked");
                AdInterstitialCaller adCallbackWrapper2 = ((AdInterstitialHolder) target).mediationAd;
                if (adCallbackWrapper2 != null) {
                    Caller interstitialCaller = adCallbackWrapper2.caller;
                    if (interstitialCaller != null) {
                        interstitialCaller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
            default:
                AppUtils.logDebug("onADClicked");
                AdSplashCaller adCallbackWrapper3 = ((AdSplashHolder) target).mediationAd;
                if (adCallbackWrapper3 != null) {
                    Caller splashCaller = adCallbackWrapper3.caller;
                    if (splashCaller != null) {
                        splashCaller.call(60004, null, Void.class);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Splash wrapper close, sent as code 60006.
     */
    @Override
    public void onADClose() {
        AppUtils.logDebug("adn onADClose");
        AdCallbackWrapper adCallbackWrapper = ((AdSplashWrapper) target).mediationAd;
        if (adCallbackWrapper != null) {
            Caller caller = adCallbackWrapper.caller;
            if (caller != null) {
                caller.call(60006, null, Void.class);
            }
        }
    }

    /**
     * Type 14 reads a video interstitial holder; every other type casts target to
     * AdInterstitialHolder. Both send close code 60006.
     */
    @Override
    public void onADClosed() {
        switch (this.type) {
            case 14:
                AppUtils.logDebug("onADClose");
                AdInterstitialVideoCaller adCallbackWrapper = ((AdInterstitialVideoHolder) target).mediationAd;
                if (adCallbackWrapper != null) {
                    Caller caller = adCallbackWrapper.caller;
                    if (caller != null) {
                        caller.call(60006, null, Void.class);
                        break;
                    }
                }
                break;
            default:
                AppUtils.logDebug("onADClose");
                AdInterstitialCaller adCallbackWrapper2 = ((AdInterstitialHolder) target).mediationAd;
                if (adCallbackWrapper2 != null) {
                    Caller interstitialCaller = adCallbackWrapper2.caller;
                    if (interstitialCaller != null) {
                        interstitialCaller.call(60006, null, Void.class);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Splash holder dismissal, sent as code 60013.
     */
    @Override
    public void onADDismissed() {
        AppUtils.logDebug("onADDismissed");
        AdSplashCaller adCallbackWrapper = ((AdSplashHolder) target).mediationAd;
        if (adCallbackWrapper != null) {
            Caller caller = adCallbackWrapper.caller;
            if (caller != null) {
                caller.call(60013, null, Void.class);
            }
        }
    }

    @Override
    public void onADExpose() {
    }

    /**
     * Exposure code 60009, routed by type to the video interstitial (14), interstitial (15) or
     * splash holder.
     */
    @Override
    public void onADExposure() {
        switch (this.type) {
            case 14:
                AppUtils.logDebug("onADExposure");
                AdInterstitialVideoCaller adCallbackWrapper = ((AdInterstitialVideoHolder) target).mediationAd;
                if (adCallbackWrapper != null) {
                    Caller caller = adCallbackWrapper.caller;
                    if (caller != null) {
                        caller.call(60009, null, Void.class);
                        break;
                    }
                }
                break;
            case 15:
                AppUtils.logDebug("onADExposure");
                AdInterstitialCaller adCallbackWrapper2 = ((AdInterstitialHolder) target).mediationAd;
                if (adCallbackWrapper2 != null) {
                    Caller interstitialCaller = adCallbackWrapper2.caller;
                    if (interstitialCaller != null) {
                        interstitialCaller.call(60009, null, Void.class);
                        break;
                    }
                }
                break;
            default:
                AppUtils.logDebug("onADExposure");
                AdSplashCaller adCallbackWrapper3 = ((AdSplashHolder) target).mediationAd;
                if (adCallbackWrapper3 != null) {
                    Caller splashCaller = adCallbackWrapper3.caller;
                    if (splashCaller != null) {
                        splashCaller.call(60009, null, Void.class);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Type 14 ignores this event. Other types forward it from an interstitial holder as code
     * 60012.
     */
    @Override
    public void onADLeftApplication() {
        switch (this.type) {
            case 14:
                // no-op
                break;
            default:
                AppUtils.logDebug("onADLeftApplication");
                AdInterstitialCaller adCallbackWrapper = ((AdInterstitialHolder) target).mediationAd;
                if (adCallbackWrapper != null) {
                    Caller caller = adCallbackWrapper.caller;
                    if (caller != null) {
                        caller.call(60012, null, Void.class);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * initMediationAd runs before the value set is built, so key 50005 carries the mediation ad it
     * prepares. Code 60000 is sent only when the wrapper has a caller.
     */
    @Override
    public void onADLoad() {
        AppUtils.logDebug("adn onADLoad");
        AdSplashWrapper adSplashWrapper = (AdSplashWrapper) target;
        if (adSplashWrapper.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            adSplashWrapper.initMediationAd();
            builder.add(50005, adSplashWrapper.mediationAd);
            adSplashWrapper.caller.call(60000, builder.build(), null);
        }
    }

    /**
     * Creates the AdSplashCaller only on the first load and links it to the SDK splash ad and this
     * holder. Later loads reuse it, and each load also sends expireTimestamp under key 50012.
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        AppUtils.logDebug("onADLoaded expireTimestamp = " + expireTimestamp);
        AdSplashHolder adSplashHolder = (AdSplashHolder) target;
        if (adSplashHolder.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            if (adSplashHolder.mediationAd == null) {
                SplashAD splashAD = adSplashHolder.splashAd;
                AdSplashCaller adSplashCaller = new AdSplashCaller();
                adSplashCaller.splashAd = splashAD;
                adSplashCaller.splashHolder = adSplashHolder;
                adSplashHolder.mediationAd = adSplashCaller;
            }
            builder.add(50005, adSplashHolder.mediationAd);
            builder.add(50012, expireTimestamp);
            adSplashHolder.caller.call(60000, builder.build(), null);
        }
    }

    /**
     * Type 14 ignores this event. Other types forward it from an interstitial holder as code
     * 60011.
     */
    @Override
    public void onADOpened() {
        switch (this.type) {
            case 14:
                // no-op
                break;
            default:
                AppUtils.logDebug("onADOpened");
                AdInterstitialCaller adCallbackWrapper = ((AdInterstitialHolder) target).mediationAd;
                if (adCallbackWrapper != null) {
                    Caller caller = adCallbackWrapper.caller;
                    if (caller != null) {
                        caller.call(60011, null, Void.class);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onADPresent() {
    }

    /**
     * Both branches send code 60008 with the mediation ad under 50005. Type 14 prepares the ad
     * through initMediationAd, while other types build an AdInterstitialCaller around the
     * interstitial ad the first time.
     */
    @Override
    public void onADReceive() {
        switch (this.type) {
            case 14:
                AppUtils.logDebug("adn onADReceive");
                AdInterstitialVideoHolder splashHolderStatsHelper = (AdInterstitialVideoHolder) target;
                if (splashHolderStatsHelper.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    splashHolderStatsHelper.initMediationAd();
                    builder.add(50005, splashHolderStatsHelper.mediationAd);
                    splashHolderStatsHelper.caller.call(60008, builder.build(), null);
                    break;
                }
                break;
            default:
                AppUtils.logDebug("adn onADReceive");
                AdInterstitialHolder splashHolderNoStatsHelper = (AdInterstitialHolder) target;
                if (splashHolderNoStatsHelper.caller != null) {
                    MediationValueSetBuilder builder2 = MediationValueSetBuilder.create();
                    if (splashHolderNoStatsHelper.mediationAd == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = splashHolderNoStatsHelper.interstitialAd;
                        AdInterstitialCaller adInterstitialCaller = new AdInterstitialCaller();
                        adInterstitialCaller.interstitialAd = unifiedInterstitialAD;
                        splashHolderNoStatsHelper.mediationAd = adInterstitialCaller;
                    }
                    builder2.add(50005, splashHolderNoStatsHelper.mediationAd);
                    splashHolderNoStatsHelper.caller.call(60008, builder2.build(), null);
                    break;
                }
                break;
        }
    }

    /**
     * Splash wrapper show, sent as code 60002.
     */
    @Override
    public void onADShow() {
        AppUtils.logDebug("adn onADShow");
        AdCallbackWrapper adCallbackWrapper = ((AdSplashWrapper) target).mediationAd;
        if (adCallbackWrapper != null) {
            Caller caller = adCallbackWrapper.caller;
            if (caller != null) {
                caller.call(60002, null, Void.class);
            }
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    /**
     * Type 28 reads the id through OaidProvider and other types through OaidProvider2.
     * OAIDException and RemoteException pass through unchanged, and any other exception is wrapped
     * in a new OAIDException.
     */
    @Override
    public String readOaid(IBinder iBinder) throws RemoteException {
        try {
            switch (this.type) {
                case 28:
                    return ((OaidProvider) target).getOaid(iBinder);
                default:
                    return ((OaidProvider2) target).getOaid(iBinder);
            }
        } catch (OAIDException e) {
            throw e;
        } catch (RemoteException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new OAIDException(e3);
        }
    }

    /**
     * A tap on a preview page acts as back press on the holder's event listener. Type 25 uses the
     * audio holder, 26 the image holder and any other type the video holder; a missing listener
     * makes the tap do nothing.
     */
    @Override
    public void onPreviewTap() {
        switch (this.type) {
            case 25: {
                BasePreviewHolder.OnPreviewEventListener listener = ((PreviewAudioHolder) target).getOnPreviewEventListener();
                if (listener != null) {
                    listener.onBackPressed();
                }
                return;
            }
            case 26: {
                BasePreviewHolder.OnPreviewEventListener listener = ((PreviewImageHolder) target).getOnPreviewEventListener();
                if (listener != null) {
                    listener.onBackPressed();
                }
                return;
            }
            default: {
                BasePreviewHolder.OnPreviewEventListener listener = ((PreviewVideoHolder) target).getOnPreviewEventListener();
                if (listener != null) {
                    listener.onBackPressed();
                }
                return;
            }
        }
    }

    /**
     * Type 24 shows its String target in angle brackets, so "abc" prints as "<abc>". Other types
     * use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 24:
                return "<" + ((String) target) + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves the privacy page through the dialog's verify helper.
     */
    @Override
    public void onClick(Context ctx) {
        ((OneKeyLoginDialog) target).verifyHelper.quitPrivacyPage();
    }

    /**
     * Splash wrapper error: the AdError is wrapped in an AdErrorWrapper under key 50006 and sent
     * as code 60001, the same failure code that onNoAD uses for the holders.
     */
    @Override
    public void onError(AdError adError) {
        AppUtils.logDebug("adnOnError adError = " + adError);
        AdSplashWrapper adSplashWrapper = (AdSplashWrapper) target;
        if (adSplashWrapper.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            adSplashWrapper.caller.call(60001, builder.build(), null);
        }
    }

    /**
     * Posts an a_2 runnable built from the activity and 15 onto the UI thread. onSuccess posts the
     * same runnable, so both outcomes run identical UI code.
     */
    @Override
    public void onFailure() {
        Activity activity = (WallpaperDetailActivity) target;
        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(activity, 15));
    }

    /**
     * No-ad report routed by type: 13 native holder, 14 video interstitial, 15 interstitial, 17
     * native loader, and any other type the splash holder. Except for 17, each wraps the error
     * under 50006 and sends code 60001 when a caller is set.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (this.type) {
            case 13:
                AppUtils.logDebug("onNoAD adError = " + adError);
                AdNativeHolder adNativeHolder = (AdNativeHolder) target;
                if (adNativeHolder.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    builder.add(50006, new AdErrorWrapper(adError));
                    adNativeHolder.caller.call(60001, builder.build(), null);
                    break;
                }
                break;
            case 14:
                AppUtils.logDebug("adnOnError adError = " + adError);
                AdInterstitialVideoHolder splashHolderStatsHelper = (AdInterstitialVideoHolder) target;
                if (splashHolderStatsHelper.caller != null) {
                    MediationValueSetBuilder builder2 = MediationValueSetBuilder.create();
                    builder2.add(50006, new AdErrorWrapper(adError));
                    splashHolderStatsHelper.caller.call(60001, builder2.build(), null);
                    break;
                }
                break;
            case 15:
                AppUtils.logDebug("adnOnError adError = " + adError);
                AdInterstitialHolder splashHolderNoStatsHelper = (AdInterstitialHolder) target;
                if (splashHolderNoStatsHelper.caller != null) {
                    MediationValueSetBuilder builder3 = MediationValueSetBuilder.create();
                    builder3.add(50006, new AdErrorWrapper(adError));
                    splashHolderNoStatsHelper.caller.call(60001, builder3.build(), null);
                    break;
                }
                break;
            case 17:
                AppUtils.logDebug("onNoAD adError = " + adError);
                // The native loader handles the error itself through its static notifyError
                // instead of going through a value set here.
                AdNativeLoader.notifyError((AdNativeLoader) target, adError);
                break;
            default:
                AppUtils.logDebug("onNoAD adError = " + adError);
                AdSplashHolder adSplashHolder = (AdSplashHolder) target;
                if (adSplashHolder.caller != null) {
                    MediationValueSetBuilder builder4 = MediationValueSetBuilder.create();
                    builder4.add(50006, new AdErrorWrapper(adError));
                    adSplashHolder.caller.call(60001, builder4.build(), null);
                    break;
                }
                break;
        }
    }

    /**
     * Every type reaches the default branch and returns without doing anything; onRenderSuccess
     * below behaves the same way.
     */
    @Override
    public void onRenderFail() {
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public void onRenderSuccess() {
        switch (this.type) {
            default:
                return;
        }
    }

    /**
     * Sends the reward map under key 50010 as code 60007. It requires both the splash wrapper's
     * mediation ad and that ad's caller to be present.
     */
    @Override
    public void onReward(Map map) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.v("adn onReward map = ", map);
        AdCallbackWrapper adCallbackWrapper = ((AdSplashWrapper) target).mediationAd;
        if (adCallbackWrapper != null && adCallbackWrapper.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50010, map);
            adCallbackWrapper.caller.call(60007, builder.build(), Void.class);
        }
    }

    /**
     * Runs the same UI-thread runnable as onFailure.
     */
    @Override
    public void onSuccess() {
        Activity activity = (WallpaperDetailActivity) target;
        activity.runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(activity, 15));
    }

    /**
     * Type 14 prepares the video interstitial's mediation ad and sends code 60003. Type 15 does
     * nothing, and other types do the same as type 14 through a splash wrapper.
     */
    @Override
    public void onVideoCached() {
        switch (this.type) {
            case 14:
                AppUtils.logDebug("adn onVideoCached");
                AdInterstitialVideoHolder splashHolderStatsHelper = (AdInterstitialVideoHolder) target;
                if (splashHolderStatsHelper.caller != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    splashHolderStatsHelper.initMediationAd();
                    builder.add(50005, splashHolderStatsHelper.mediationAd);
                    splashHolderStatsHelper.caller.call(60003, builder.build(), null);
                    break;
                }
                break;
            case 15:
                // no-op
                break;
            default:
                AppUtils.logDebug("adn onVideoCached");
                AdSplashWrapper adSplashWrapper = (AdSplashWrapper) target;
                if (adSplashWrapper.caller != null) {
                    MediationValueSetBuilder builder2 = MediationValueSetBuilder.create();
                    adSplashWrapper.initMediationAd();
                    builder2.add(50005, adSplashWrapper.mediationAd);
                    adSplashWrapper.caller.call(60003, builder2.build(), null);
                    break;
                }
                break;
        }
    }

    /**
     * Splash wrapper video completion, sent as code 60005.
     */
    @Override
    public void onVideoComplete() {
        AppUtils.logDebug("adn onVideoComplete");
        AdCallbackWrapper adCallbackWrapper = ((AdSplashWrapper) target).mediationAd;
        if (adCallbackWrapper != null) {
            Caller caller = adCallbackWrapper.caller;
            if (caller != null) {
                caller.call(60005, null, Void.class);
            }
        }
    }

    /**
     * An express video error goes to the AdVideoWrapper's own caller as code 60010, with the
     * wrapped error under 50006.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AppUtils.logDebug("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        AdVideoWrapper adVideoWrapper = (AdVideoWrapper) target;
        if (adVideoWrapper.caller != null) {
            MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorWrapper(adError));
            adVideoWrapper.caller.call(60010, builder.build(), Void.class);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Wraps each loaded ad data item in a new unexposed ad object with its own event listener and
     * sends the list under 50015 as code 60000. Type 13 uses the unified native classes and a
     * native holder; other types use AdNativeAd and a native loader.
     */
    @Override
    public void onADLoaded(List list) {
        switch (this.type) {
            case 13:
                AppUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? Integer.valueOf(list.size()) : 0));
                AdNativeHolder adNativeHolder = (AdNativeHolder) target;
                // A null list sends nothing. An empty list still sends code 60000 with an empty
                // wrapper list, while three items produce three wrappers.
                if (adNativeHolder.caller != null && list != null) {
                    MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                    List arrayList = new ArrayList(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData : (List<NativeUnifiedADData>) list) {
                        AdNativeUnifiedAd nativeAd = new AdNativeUnifiedAd();
                        nativeAd.exposed = false;
                        nativeAd.eventListener = new AdNativeUnifiedCaller(nativeAd);
                        nativeAd.adData = nativeUnifiedADData;
                        arrayList.add(nativeAd);
                    }
                    builder.add(50015, arrayList);
                    adNativeHolder.caller.call(60000, builder.build(), null);
                    break;
                }
                break;
            default:
                AppUtils.logDebug("onADLoaded native list = " + list + " list.size = " + (list != null ? Integer.valueOf(list.size()) : 0));
                AdNativeLoader nativeLoader = (AdNativeLoader) target;
                if (nativeLoader.caller != null && list != null) {
                    MediationValueSetBuilder builder2 = MediationValueSetBuilder.create();
                    List arrayList2 = new ArrayList(list.size());
                    for (NativeUnifiedADData nativeUnifiedADData2 : (List<NativeUnifiedADData>) list) {
                        AdNativeAd nativeAd2 = new AdNativeAd();
                        nativeAd2.exposed = false;
                        nativeAd2.eventListener = new AdNativeCaller(nativeAd2);
                        nativeAd2.adData = nativeUnifiedADData2;
                        arrayList2.add(nativeAd2);
                    }
                    builder2.add(50015, arrayList2);
                    nativeLoader.caller.call(60000, builder2.build(), null);
                    break;
                }
                break;
        }
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Splash zoom-out start is sent as code 60015 and its finish, in the next method, as 60014.
     * Both go through the splash holder's mediation ad.
     */
    @Override
    public void onZoomOut() {
        AppUtils.logDebug("onZoomOut");
        AdSplashCaller adSplashCaller = ((AdSplashHolder) target).mediationAd;
        if (adSplashCaller != null) {
            Caller caller = adSplashCaller.caller;
            if (caller != null) {
                caller.call(60015, null, Void.class);
            }
        }
    }

    @Override
    public void onZoomOutPlayFinish() {
        AppUtils.logDebug("onZoomOutPlayFinish");
        AdSplashCaller adSplashCaller = ((AdSplashHolder) target).mediationAd;
        if (adSplashCaller != null) {
            Caller caller = adSplashCaller.caller;
            if (caller != null) {
                caller.call(60014, null, Void.class);
            }
        }
    }

    /**
     * Type 21 closes the loading state through the static AuthTask.a, and any other type calls
     * dismissLoading on a PayTask target.
     */
    public void dismissLoading() {
        switch (type) {
            case 21:
                AuthTask.a((AuthTask) this.target);
                return;
            default:
                ((PayTask) this.target).dismissLoading();
                return;
        }
    }

    /**
     * Gson object creation: type 3 calls a no-argument Constructor target, and every other type
     * builds an empty EnumSet from a Type target.
     */
    @Override
    public Object construct() {
        switch (type) {
            case 3:
                Constructor constructor = (Constructor) target;
                try {
                    // Passing null to the varargs parameter is accepted as an empty argument list,
                    // so the constructor is called with no arguments.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    // The exception thrown inside the constructor becomes the cause, not the
                    // reflective wrapper around it.
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            default:
                // Builds an empty EnumSet for the element type of the parameterized type
                Type type = (Type) target;
                // For example, EnumSet<Color> gives an empty EnumSet of Color. A raw EnumSet type,
                // or an element type that is not a Class such as a wildcard, throws
                // JsonIOException.
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(elementType instanceof Class)) {
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) elementType);
        }
    }

    @Override
    public boolean isSupportZoomOut() {
        // Always reports that zoom-out is supported, so the zoom-out callbacks above can fire.
        return true;
    }

    /**
     * Each call creates a new RefreshKernelImpl inner instance bound to the target layout.
     */
    public void handleRefreshState(RefreshState state) {
        // The layout's own state machine (its refresh kernel's setState) moves it to state.
        ((SmartRefreshLayout) target).new RefreshKernelImpl().setState(state);
    }

    public void onTabReselect(int i) {
        // A reselected tab is only logged.
        Log.e("BaseFragment", "测试页面切换 onTabReselect：" + i);
    }

    /**
     * Scrolls the list so the selected category's first item sits at the top. For example, tab 2
     * with start index 14 puts item 14 at offset 0, and a position outside classifyList throws
     * from the list lookup.
     */
    public void onTabSelect(int position) {
        Log.e("BaseFragment", "测试页面切换 onTabSelect：" + position);
        WidgetFragment fragment = (WidgetFragment) target;
        GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO dto =
                (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO) fragment.classifyList.get(position);
        fragment.layoutManager.scrollToPositionWithOffset(dto.getStartIndex(), 0);
    }

    /**
     * Unlike the no-argument onVideoComplete, this reads the caller directly from the
     * AdVideoWrapper rather than through a mediation ad, but it sends the same code 60005.
     */
    @Override
    public void onVideoComplete(NativeExpressADView view) {
        AppUtils.logDebug("onVideoComplete nativeExpressADView = " + view);
        Caller caller = ((AdVideoWrapper) target).caller;
        if (caller != null) {
            caller.call(60005, null, Void.class);
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Sets the colour the layout draws behind its header (0: none), through its refresh kernel.
     */
    public void setHeaderDrawAlpha(int i) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
        // The header is read from the layout at call time, so a header installed later is the one
        // that is used.
        smartRefreshLayout.new RefreshKernelImpl().requestDrawBackgroundFor(smartRefreshLayout.getRefreshHeader(), i);
    }

    /**
     * Follows the same rule as setHeaderDrawAlpha, for the footer.
     */
    public void setFooterDrawAlpha(int i) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) target;
        smartRefreshLayout.new RefreshKernelImpl().requestDrawBackgroundFor(smartRefreshLayout.getRefreshFooter(), i);
    }

    /**
     * Replaces the activity's image list and rebuilds the image row from it. The placeholder is
     * shown only when the list is empty.
     */
    @Override
    public void showSelectedMedia(ArrayList mediaList) {
        ReportActivity activity = (ReportActivity) target;
        activity.imageList = mediaList;
        activity.binding.imgPlaceholder.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
        // All item views are removed first, so the row holds exactly one view per entry of the new
        // list.
        activity.binding.imgView.removeAllViews();

        for (LocalMedia media : (List<LocalMedia>) activity.imageList) {
            View itemView = LayoutInflater.from(activity)
                    .inflate(R.layout.report_upload_img_item,
                            activity.binding.imgView, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            View clearIcon = (ImageView) itemView.findViewById(R.id.clear);
            TextView percentText = (TextView) itemView.findViewById(R.id.textValue);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);

            // The thumbnail is loaded from getPath, while the upload below reads the file at
            // getAvailablePath.
            Glide.with(activity)
                    .load(media.getPath())
                    .into(imageView);

            String originalPath = media.getPath();
            File file = new File(media.getAvailablePath());
            // The ServiceHolder reports upload progress to this item's progress bar and percent
            // text. The returned string is handed to the remove listener.
            String uploadedUrl = S3Uploader.uploadImage(originalPath, file,
                    new ServiceHolder(progressBar, percentText, 2, false));

            // The clear icon's listener receives the activity, the media entry, its view and the
            // upload result, so it can remove that one item.
            clearIcon.setOnClickListener(
                    new ReportImageRemoveListener(activity, media, itemView, uploadedUrl));

            activity.binding.imgView.addView(itemView);
        }
    }

    /**
     * All three context methods delegate to the Gson target (the one the tree type adapter works
     * with).
     */
    @Override
    public JsonElement serialize(Object src) {
        return ((Gson) target).toJsonTree(src);
    }

    @Override
    public JsonElement serialize(Object src, Type typ) {
        // The explicit type lets generic values serialize by their declared type rather than their
        // runtime class.
        return ((Gson) target).toJsonTree(src, typ);
    }

    @Override
    public Object deserialize(JsonElement src, Type typ) {
        // Turns an already parsed JsonElement into the requested type with the same Gson instance.
        return ((Gson) target).fromJson(src, typ);
    }

    /**
     * Turns events into query-string records, inserts each into t_sla and then uploads them.
     * target must be the SimpleDateFormat from the type 11 constructor, and a null or empty list
     * only logs.
     */
    public void reportBatchEvents(List events) {
        if (events != null && !events.isEmpty()) {
            g0.s(1, "sla batch report event size:%s", events.size());
            ArrayList records = new ArrayList();

            // Convert each event into a record holding the upload message
            for (o event : (List<o>) events) {
                n record = null;
                if (event != null) {
                    String eventType = event.b;
                    // Events with an empty b value are skipped, and so is every event while
                    // a_2.e() returns null. Skipped events add no record.
                    if (!TextUtils.isEmpty(eventType)) {
                        com.tencent.bugly.proguard.a_2 comInfo = com.tencent.bugly.proguard.a_2.e();
                        if (comInfo == null) {
                            g0.s(2, "sla convert failed because ComInfoManager is null");
                        } else {
                            // The message starts with "&app_version=" and then lists app name,
                            // bundle id, client type, user id, sdk version, event code, result,
                            // time and cost, device id, debug flag and params.
                            StringBuilder builder = new StringBuilder("&app_version=");
                            builder.append(comInfo.u);
                            builder.append("&app_name=");
                            builder.append(comInfo.v);
                            builder.append("&app_bundle_id=");
                            builder.append(comInfo.e);
                            builder.append("&client_type=android&user_id=");
                            builder.append(comInfo.h());
                            builder.append("&sdk_version=");
                            androidx.fragment.app.a_2.z(builder, comInfo.h, "&event_code=", eventType, "&event_result=");
                            // The event result is written as 1 or 0 from the boolean d.
                            int success = event.d ? 1 : 0;
                            long eventTime = event.c;
                            builder.append(success).append("&event_time=")
                                    .append(((SimpleDateFormat) target).format(new Date(eventTime))).append("&event_cost=");
                            long cost = event.e;
                            builder.append(cost).append("&device_id=").append(comInfo.i())
                                    .append("&debug=").append(comInfo.K ? 1 : 0).append("&param_0=").append(event.f)
                                    .append("&param_1=");
                            String eventId = event.a;
                            String message = builder.append(eventId).append("&param_2=ext&param_4=").append(comInfo.w).toString();
                            String extra = event.g;
                            // A param_3 part is added only when the event's g text is non-empty.
                            if (!TextUtils.isEmpty(extra)) {
                                message = android.support.v4.media.a_2.D(message, "&param_3=", extra);
                            }
                            g0.s(1, "sla convert eventId:%s eventType:%s, eventTime:%s success:%s cost:%s from:%s uploadMsg:",
                                    new Object[]{event.a, event.b, Long.valueOf(eventTime), Boolean.valueOf(success != 0),
                                            Long.valueOf(cost), event.f, event.g});
                            record = new n();
                            // The row id joins event id and type with a hyphen, for example
                            // "42-launch". deleteReportedRecords later matches on this _id.
                            record.a = eventId + "-" + eventType;
                            record.b = eventTime;
                            record.c = message;
                        }
                    } else {
                        g0.s(2, "sla convert event is null");
                    }
                } else {
                    g0.s(2, "sla convert event is null");
                }
                if (record != null) {
                    records.add(record);
                }
            }

            Iterator it2 = records.iterator();
            while (it2.hasNext()) {
                n record = (n) it2.next();
                g0.s(1, "sla save id:%s time:%s msg:%s", new Object[]{record.a, Long.valueOf(record.b), record.c});
                try {
                    ContentValues values = new ContentValues();
                    // The id, time and message go into the _id, _tm and _dt columns.
                    values.put("_id", record.a);
                    values.put("_tm", Long.valueOf(record.b));
                    values.put("_dt", record.c);
                    g1_2.d().c("t_sla", values);
                } catch (Throwable e) {
                    g0.t(3, e);
                }
            }

            // Upload off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the records are wrapped in a DelayedTask with argument 1 and
                // handed to v_2.a().c. On any other thread reportBatch runs right away on the
                // current thread.
                v_2.a().c(new DelayedTask(records, 1));
                return;
            } else {
                reportBatch(records);
                return;
            }
        }
        // Reached only for a null or empty event list, because both upload branches return before
        // this line.
        g0.s(2, "sla batch report event is null");
    }

    /**
     * Needs a LinkedList target, as created by the default one-argument constructor. It returns
     * the last item without removing it; when the list is empty it returns a new StackItem that is
     * not added to the list.
     */
    public StackItem peekLastOrNew() {
        LinkedList items = (LinkedList) target;
        return items.size() > 0 ? (StackItem) items.getLast() : new StackItem();
    }

    /**
     * Builds the default style on first call, using the library's enter and exit animations for
     * both the primary and secondary pairs. It stores the style in target, so later calls return
     * the same object; target must be null or a WindowAnimationStyle.
     */
    public WindowAnimationStyle getWindowAnimationStyle() {
        if (target == null) {
            int enterAnim = com.luck.picture.lib.R.anim.ps_anim_enter;
            int exitAnim = com.luck.picture.lib.R.anim.ps_anim_exit;
            WindowAnimationStyle animationStyle = new WindowAnimationStyle();
            animationStyle.enterAnim = enterAnim;
            animationStyle.exitAnim = exitAnim;
            animationStyle.secondaryEnterAnim = enterAnim;
            animationStyle.secondaryExitAnim = exitAnim;
            target = animationStyle;
        }
        return (WindowAnimationStyle) target;
    }
}
