/*
 * Drives app start-up from a splash screen: it waits on a stored consent flag and a set of runtime
 * permissions, then runs network requests one after another, each started from the previous one's
 * callback, that store remote SDK keys, read a fast-launch switch and load ad settings before the
 * ad, analytics and Umeng SDKs are initialized. A separate guest-login path starts several
 * independent requests, and among them only the user-info request retries, through a delayed
 * Handler message. The two flags userInfoInitialized and adSdkInitialized are shared across
 * callbacks, and the shown code calls showSplashAd only when both are true. initData must run
 * before a retry can be queued, since it creates the handler, and onDestroy clears that handler so
 * later retries are dropped.
 */
package com.bravotor.lib_base.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.applog.util.UriConstants;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import com.bravotor.lib_base.data.net.api.GetCheckWhiteUserApi;
import com.bravotor.lib_base.data.net.api.GetLauncherVipApi;
import com.bravotor.lib_base.data.net.api.GetMaxRequestPromotionApi;
import com.bravotor.lib_base.data.net.api.GetQuickStartApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVersionApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.lib_base.dialog.RequestPermissionsDialog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.UMVerifyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;
import device.identifier.IdentifierClient;
import app.sdk.AppSdkHelper;
import app.ads.AdController;
import app.ads.AdManagerHolder;
import app.ads.ToastHelper;

/**
 * Splash entry point. onResume runs the chain: privacy agreement, then permissions, then
 * getAppVestConfig, getQuickStartPromotion and getAdConfig in that order. showSplashAd is reached
 * only once both userInfoInitialized and adSdkInitialized are true. Once getAppVestConfig has been
 * reached, later resumes do not start the chain again.
 */
public abstract class BaseSplashActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    private final static String TAG = "BaseSplashActivity";
    public final static int defaultCode = 0;

    /*
        刷新用户信息重试的消息
     */
    private final static int WHAT_BASE_SETTING_FINISHED = 3510;

    /**
     * Created on the main looper in initData and set to null in onDestroy; refreshUserInfo checks
     * it for null, so retries requested before initData or after destruction are skipped.
     */
    public SplashHandler splashHandler;
    public boolean splashShown = false;
    /**
     * Set once, on the first 200 answer from getUserInfo; later retries find it already true and
     * do not call showSplashAd again from that path.
     */
    public boolean userInfoInitialized = false;     // 用户信息是否初始化完成
    /**
     * initAdSdk sets this directly when ads are disabled or the app is in review; in the branch
     * that really starts the SDK it is left to AdSdkInitCallback.
     */
    public boolean adSdkInitialized = false;        // GroMore(AdSdk) 是否初始化完成
    /**
     * Only ever set to true in the shown code, never reset, so the chain starts at most once per
     * activity instance.
     */
    private boolean setupChainStarted = false;      // 初始化流程是否已开始

    /**
     * 刷新用户信息失败后延时重试，超过 50 次后不再重试
     * @param retryCount 重试次数
     */
    public static void refreshUserInfo(BaseSplashActivity<?> activity, int retryCount) {
        // Counts start at 1 from requestSilentLogin, and each failure passes count + 1, so the call
        // carrying 51 is the first one dropped. At 300 ms per delay, 50 retries add at least 15 s
        // on top of request time.
        if (retryCount > 50) {
            // Past the limit nothing is scheduled and no other call is made here, so
            // userInfoInitialized keeps whatever value it already has.
            Log.e(TAG, "EasyHttp 刷新用户信息，尝试次数达到" + retryCount + "次，进入下一步初始化");
        } else if (activity.splashHandler != null) {
            Log.e(TAG, "EasyHttp 刷新用户信息，非归因用户，延时300毫秒后重试");
            // The count travels in arg1 of the message; a failure at count 7 queues a message
            // whose arg1 is 8.
            Message message = new Message();
            message.what = WHAT_BASE_SETTING_FINISHED;
            message.arg1 = retryCount;
            // Clearing any pending message first keeps at most one retry queued: if a retry
            // carrying 4 is still waiting when another failure queues 5, only 5 survives and the
            // 300 ms delay starts over.
            activity.splashHandler.removeMessages(WHAT_BASE_SETTING_FINISHED);
            activity.splashHandler.sendMessageDelayed(message, 300L);
        }
    }

    /**
     * 初始化广告 SDK（GroMore）
     */
    public static void initAdSdk(BaseSplashActivity<?> activity) {
        // Non-production builds with debugAdFree set to -1 skip SDK setup entirely but still mark
        // the SDK as ready, so the splash gate can open without ads.
        if ((MyBaseConfig.getEnvironment() != EnvironmentEnum.PROD) && (MyBaseConfig.getDebugAdFree() == -1)) {
            Log.e(TAG, "调试模式，已禁用所有广告");
            activity.adSdkInitialized = true;
        } else if (MyBaseConfig.isIsReviewStatus()) {
            Log.e(TAG, "审核中，不再初始化GroMore");
            activity.adSdkInitialized = true;
        } else {
            // Mediation is on and multi-process support off; a SplashAdController built around
            // this activity is handed to the SDK as its custom controller.
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(MyBaseConfig.getTtAdSdkAppId())
                    .useMediation(true)
                    .debug(MyBaseConfig.isDebug())
                    .themeStatus(0)
                    .supportMultiProcess(false)
                    .customController(new SplashAdController(activity))
                    .build();

            // start is called right after init, and AdSdkInitCallback receives its result;
            // adSdkInitialized is not touched in this branch.
            TTAdSdk.init(activity, config);
            TTAdSdk.start(new AdSdkInitCallback(activity));
        }
    }

    /**
     * 初始化 appLog
     */
    public static void initAppLog(BaseSplashActivity<?> activity) {
        // The config takes the ad-spark app id and channel from MyBaseConfig; several fields are
        // set on it below before it is passed into initialization under the lock.
        final InitConfig config = new InitConfig(MyBaseConfig.getAdSparkAppId(), MyBaseConfig.getChannelId());
        config.e = UriConstants.a;

        boolean notDebug = !MyBaseConfig.isDebug();
        com.bytedance.bdtracker.d appLogInstance = AppLog.a;
        appLogInstance.t = notDebug;

        config.h = MyBaseConfig.isDebug();

        // The link listener and the observer are attached before the default instance is
        // initialized below, so they are in place before it starts.
        AppLog.setALinkListener(new IdentifierClient(4));

        appLogInstance.c(new AppLogObserver(activity));

        config.b = true;
        config.f = false;
        config.i = true;

        // 初始化默认 AppLog 实例，只允许初始化一次
        synchronized (AppLog.class) {
            // The static flag is tested and set inside the lock, so only the first caller
            // initializes the default instance; any later call only logs the assertion.
            if (!AppLog.b) {
                AppLog.b = true;
                if (TextUtils.isEmpty(config.g) && !TextUtils.isEmpty("applog_stats")) {
                    config.g = "applog_stats";
                }
                appLogInstance.k(activity, config, activity);
            } else {
                LoggerImpl.q()
                        .b(null, "[Assert failed] {}",
                        "Default AppLog is initialized, please create another instance by `new AppLogInstance()`");
            }
        }

        appLogInstance.o(1, "csj_attribution");

        // 设置基础设置完成的超时处理
        activity.binding.getRoot().postDelayed(new SplashTimeoutTask(activity), 4000L);
    }

    /**
     * 权限被拒绝
     */
    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // This request code, INIT_NECESSARY_CODE.ordinal() + 15830, must match onPermissionsGranted
        // and the code used when requesting. For ordinal 0 it is 15830. Only the first denied
        // permission gets a prompt.
        if (requestCode == PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830) {
            // An empty list prompts nothing.
            Iterator<String> iterator = list.iterator();
            if (iterator.hasNext()) {
                handlePermissionRefused(iterator.next());
            }
        }
    }

    /**
     * 权限已授予，全部必要权限都通过后开始初始化
     */
    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Every permission the code requires must appear in the granted list; with required [A, B]
        // and granted [A], B gets the refusal prompt and the chain is not started from here.
        PermissionCode code = PermissionCode.INIT_NECESSARY_CODE;
        if (requestCode == code.ordinal() + 15830) {
            for (String perm : code.getPerms()) {
                if (!list.contains(perm)) {
                    handlePermissionRefused(perm);
                    return;
                }
            }
            // Reached only when no required permission is missing; getAppVestConfig then marks the
            // chain as started.
            getAppVestConfig();
        }
    }

    @Override
    public void onClick(View view) {}

    @Override
    public final void onDestroy() {
        // Pending retries are removed before the field is cleared, so none is delivered after
        // destruction, and refreshUserInfo's null check blocks new ones.
        Handler handler = splashHandler;
        if (handler != null) {
            handler.removeMessages(WHAT_BASE_SETTING_FINISHED);
        }
        splashHandler = null;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e(TAG, "生命周期回调：onResume");
        // Past this point the code runs on every resume until getAppVestConfig has been called, so
        // the version request and the dialogs can repeat, for example after the user returns from
        // a permission prompt.
        if (setupChainStarted) {
            return;
        }
        String channelId = MyBaseConfig.getChannelId();
        String versionName = MyBaseConfig.getVersionName();
        // The version request is not awaited: the steps below continue at once, and its answer can
        // only switch review status on, never off.
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetVersionApi(channelId, versionName))
                .request(new OnHttpListener<GetVersionApi.GetVersionBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("onGetVersion 接口请求失败："), TAG);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetVersionApi.GetVersionBean bean) {
                        Log.d(TAG, "onGetVersion 接口请求成功：" + new Gson().toJson(bean));
                        try {
                            // Objects.equals makes a null status simply not match; a missing data
                            // object throws and is swallowed by the catch.
                            if (Objects.equals(bean.getData().getReviewStatus(), 1)) {
                                MyBaseConfig.setIsReviewStatus(true);
                            }
                        } catch (Exception e) {
                            // 数据缺失时保持原审核状态
                        }
                    }
                });

        // Consent is read from local storage with false as the default, so a fresh install always
        // sees the privacy dialog first.
        if (!AppSdkHelper.kvStore.getBoolean("KEY_BASE_AGREE_AGREEMENT", false)) {
            // 未同意隐私协议，先弹隐私政策
            new PrivacyProtectionDialog(this, new SettingsDialogListener(this)).show();
        } else {
            if (!hasPermissions(PermissionCode.INIT_NECESSARY_CODE)) {
                // One description line is passed for the whole permission set, however many
                // permissions INIT_NECESSARY_CODE lists.
                String[] descriptions = {"程序启动,需要获取设备信息"};
                RequestPermissionsDialog dialog = new RequestPermissionsDialog(this);
                dialog.message = "请授权程序启动所需的必要权限后重试";
                dialog.permissions = descriptions;
                dialog.callback = new SettingsDialogListener(this);
                dialog.show();
                // Returning here leaves the chain to onPermissionsGranted once the user grants
                // access.
                return;
            }
            // Consent is given and permissions are held, so the chain starts directly.
            getAppVestConfig();
        }
    }

    @Override
    public void onSingleClick(View view) {}

    @Override
    public final void initData() {
        boolean isFirstStart = AppSdkHelper.kvStore.getBoolean("KEY_BASE_FIRST_START", true);
        // fastLaunchEnabled follows the first-start flag, which defaults to true when absent;
        // fastLaunchActive is decided later by getQuickStartPromotion.
        AdManagerHolder.manager.fastLaunchEnabled = isFirstStart;
        // The handler must exist before refreshUserInfo can queue a retry; until then a failed
        // user-info call schedules nothing.
        splashHandler = new SplashHandler(this, Looper.getMainLooper());
    }

    /**
     * 游客静默登录
     */
    public final void requestSilentLogin() {
        // Device identifiers from MyBaseConfig go into the login body; the two trailing arguments
        // are always empty strings.
        String csjDeviceId = MyBaseConfig.getCsjDeviceId();
        String imei = MyBaseConfig.getImei();
        String versionName = MyBaseConfig.getVersionName();
        String openAndroidId = MyBaseConfig.getOpenAndroidId();
        String androidId = MyBaseConfig.getAndroidId();
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostSilenceLoginApi(csjDeviceId, versionName, openAndroidId, androidId, imei, "", ""))
                .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("游客静默登录 接口请求失败："), TAG);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean bean) {
                        Log.d(TAG, "游客静默登录 接口请求成功");
                        // The guest token is stored first, and then five requests start together;
                        // their answers can arrive in any order, none waits on another, and only
                        // getUserInfo retries.
                        AppSdkHelper.kvStore.putString("KEY_BASE_GUEST_TOKEN", bean.getToken());
                        getIsShowVip();
                        getRefreshMaxRequestPromotion();
                        checkWhiteList();
                        getVipItems();
                        getUserInfo(1);
                    }
                });
    }

    /**
     * 权限被拒绝后的提示
     */
    public final void handlePermissionRefused(String Perm) {
        // shouldShowRequestPermissionRationale returns false both when the user chose not to be
        // asked again and when no earlier request was refused, so either case gets the settings
        // dialog instead of the toast.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Perm)) {
            // 已勾选不再询问，引导前往设置页
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.binding.tvInfoTitle.setText("申请授权失败");
            dialog.binding.tvInfoContent.setText("请前往设置页开启\"电话\"权限后重试");
            dialog.binding.btnRight.setText("确定");
            dialog.setRightClickListener(new SettingsDialogListener(this));
            // The left button is hidden, leaving only the confirm button, which is wired to
            // SettingsDialogListener.
            dialog.binding.btnLeft.setVisibility(View.GONE);
            dialog.show();
        } else {
            ToastHelper.showToast("由于缺少电话权限，无法获取设备信息，请前往设置页授权后重试");
        }
    }

    final void getAppVestConfig() {
        // Set before the request is sent, so onResume stops re-entering even while this call or
        // its 5 s retry is still pending.
        setupChainStarted = true;
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetAppVestConfigApi())
                .request(new OnHttpListener<GetAppVestConfigApi.GetAppVestConfigBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("initVestConfig 接口请求失败："), TAG);
                        // 5 秒后重试
                        binding.getRoot().postDelayed(new SplashRetryTask(BaseSplashActivity.this), 5000L);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetAppVestConfigApi.GetAppVestConfigBean bean) {
                        Log.d(TAG, "initVestConfig 接口请求成功：" + bean.getCode());
                        // A non-200 code or empty data skips the key updates but still proceeds;
                        // each key is written only when the server sends a non-empty value, so an
                        // empty field keeps the stored one.
                        if (Objects.equals(bean.getCode(), 200) && bean.getData() != null) {
                            // GroMore AppId
                            if (!TextUtils.isEmpty(bean.getData().getTtAdAppid())) {
                                AppSdkHelper.kvStore.putString("KEY_SDK_TTADSDK_APPID", bean.getData().getTtAdAppid());
                            }

                            // AppLog AppId
                            if (!TextUtils.isEmpty(bean.getData().getAdSparkAppid())) {
                                AppSdkHelper.kvStore.putString("KEY_SDK_ADSPARK_APPID", bean.getData().getAdSparkAppid());
                            }

                            // Umeng AppKey
                            if (!TextUtils.isEmpty(bean.getData().getUmengAppKey())) {
                                AppSdkHelper.kvStore.putString("KEY_SDK_UMENG_APPKEY", bean.getData().getUmengAppKey());
                            }

                            // Umeng AppSecret
                            if (!TextUtils.isEmpty(bean.getData().getUmengAppSecret())) {
                                AppSdkHelper.kvStore.putString("KEY_SDK_UMENG_APPSECRET", bean.getData().getUmengAppSecret());
                            }
                        }
                        // Called after any successful answer, whatever its code, so the chain
                        // moves on even when no keys were updated.
                        getQuickStartPromotion();
                    }
                });
    }

    private void getQuickStartPromotion() {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetQuickStartApi(MyBaseConfig.getVersionName()))
                .request(new OnHttpListener<GetQuickStartApi.GetQuickStartBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        Log.d(TAG, "getQuickStartPromotion 接口请求失败：" + e.getMessage());
                        // A failure switches fast launch off and still continues to getAdConfig,
                        // so this step never stops the chain.
                        AdManagerHolder.manager.fastLaunchActive = false;
                        e.printStackTrace();
                        getAdConfig();
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetQuickStartApi.GetQuickStartBean bean) {
                        Log.d(TAG, "getQuickStartPromotion 接口请求成功：" + new Gson().toJson(bean));
                        // Only a 200 answer changes the flag: value "1" turns it on, any other
                        // value turns it off, a missing data object throws and turns it off, and a
                        // non-200 code leaves it as it was.
                        if (bean.getCode() == 200) {
                            try {
                                AdManagerHolder.manager.fastLaunchActive = Objects.equals(bean.getData().getValue(), "1");
                            } catch (Exception e) {
                                AdManagerHolder.manager.fastLaunchActive = false;
                            }
                        }
                        getAdConfig();
                    }
                });
    }

    /**
     * 拉取广告配置，成功后初始化 GroMore、AppLog 和友盟
     */
    private void getAdConfig() {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetAdConfigApi())
                .request(new OnHttpListener<GetAdConfigApi.GetAdConfigBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("onGetAdConfig 接口请求失败："), TAG);
                        // 使用缓存的配置
                        HashMap<String, AdConfigItem> adConfigs = AppSdkHelper.loadMapFromJson("KEY_BASE_AD_CONFIG", AdConfigItem.class);
                        AdController adManager = AdManagerHolder.manager;
                        adManager.setAdConfigs(adConfigs);
                        adManager.setTypeConfigs(AppSdkHelper.loadMapFromJson("KEY_BASE_AD_TYPE_CONFIG", AdShowRecord.class));
                        // Only the ad SDK is set up on this path; AppLog, Umeng and the delayed
                        // SplashTimeoutTask are set up only after a successful parse.
                        initAdSdk(BaseSplashActivity.this);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetAdConfigApi.GetAdConfigBean getAdConfigBean) {
                        try {
                            Log.d(TAG, "onGetAdConfig 接口请求成功：" + new Gson().toJson(getAdConfigBean));

                            HashMap<String, AdConfigItem> adConfigs = new HashMap<>();
                            HashMap<String, AdShowRecord> showRecords = new HashMap<>();

                            // Each entry goes into two maps, one keyed by event id and one by the
                            // name of its ad type; two events of the same type share a key, so the
                            // later entry's record replaces the earlier one, as happens with a
                            // repeated event id.
                            for (GetAdConfigApi.GetAdConfigBean.DataDTO itBean : getAdConfigBean.getData()) {
                                AdConfigItem adConfigItem = new AdConfigItem(itBean);
                                adConfigs.put(itBean.getEventId(), adConfigItem);
                                AdShowRecord adShowRecord = new AdShowRecord(itBean);
                                // The record takes its type from the config item built from the
                                // same entry, and that type's name becomes its key on the next
                                // line.
                                adShowRecord.type = adConfigItem.getType();
                                showRecords.put(adShowRecord.getType().name(), adShowRecord);
                            }

                            AdController adManager = AdManagerHolder.manager;
                            adManager.setAdConfigs(adConfigs);
                            // The cache is written only after each map is handed to the
                            // controller, and these keys are the ones the failure paths read back.
                            AppSdkHelper.saveMapAsJson("KEY_BASE_AD_CONFIG", adConfigs);
                            adManager.setTypeConfigs(showRecords);
                            AppSdkHelper.saveMapAsJson("KEY_BASE_AD_TYPE_CONFIG", showRecords);

                            // The ad SDK comes first, then AppLog, then Umeng; a throw anywhere in
                            // this try block, including inside the SDK calls, sends control to the
                            // catch, which falls back to the cached maps.
                            initAdSdk(BaseSplashActivity.this);
                            initAppLog(BaseSplashActivity.this);

                            // 友盟 SDK
                            UMConfigure.preInit(BaseSplashActivity.this, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId());
                            // preInit comes before init with the same key and channel; the verify
                            // helper is then given the Umeng app secret from MyBaseConfig.
                            UMConfigure.init(BaseSplashActivity.this, MyBaseConfig.getUmengAppKey(), MyBaseConfig.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
                            UMVerifyHelper.getInstance(BaseSplashActivity.this, new AppSdkHelper(4)).setAuthSDKInfo(MyBaseConfig.getUmengAppSecret());
                        } catch (Exception e) {
                            // 使用缓存的配置
                            HashMap<String, AdConfigItem> adConfigs = AppSdkHelper.loadMapFromJson("KEY_BASE_AD_CONFIG", AdConfigItem.class);
                            AdController adManager = AdManagerHolder.manager;
                            adManager.setAdConfigs(adConfigs);
                            adManager.setTypeConfigs(AppSdkHelper.loadMapFromJson("KEY_BASE_AD_TYPE_CONFIG", AdShowRecord.class));
                            initAdSdk(BaseSplashActivity.this);
                            Log.d(TAG, "onGetAdConfig 接口请求失败：" + e.getMessage());
                        }
                    }
                });
    }

    private void getIsShowVip() {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetLauncherVipApi(MyBaseConfig.getVersionName()))
                .request(new OnHttpListener<GetLauncherVipApi.GetLauncherVipBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("getIsShowVip 接口请求失败："), TAG);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetLauncherVipApi.GetLauncherVipBean bean) {
                        Log.d(TAG, "getIsShowVip 接口请求成功：" + new Gson().toJson(bean));
                        if (bean.getCode() == 200) {
                            try {
                                // Value 1 stores true and any other integer stores false; a
                                // non-numeric value or missing data throws and keeps the stored
                                // flag.
                                int value = Integer.parseInt(bean.getData().getValue());
                                AppSdkHelper.kvStore.putBoolean("KEY_BASE_LAUNCHER_VIP", value == 1);
                            } catch (Exception e) {
                                // 数值无效时不更新
                            }
                        }
                    }
                });
    }

    private void getRefreshMaxRequestPromotion() {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetMaxRequestPromotionApi(MyBaseConfig.getVersionName()))
                .request(new OnHttpListener<GetMaxRequestPromotionApi.GetCustomerPhoneBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("getRefreshMaxRequestPromotion 接口请求失败："), TAG);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetMaxRequestPromotionApi.GetCustomerPhoneBean bean) {
                        Log.d(TAG, "getRefreshMaxRequestPromotion 接口请求成功：" + new Gson().toJson(bean));
                        if (bean.getCode() == 200) {
                            try {
                                // The parsed integer is stored as it is, so 0 or a negative number
                                // is kept too; a non-numeric value keeps the previous one.
                                int value = Integer.parseInt(bean.getData().getValue());
                                AppSdkHelper.kvStore.putInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", value);
                            } catch (Exception e) {
                                // 数值无效时不更新
                            }
                        }
                    }
                });
    }

    private void checkWhiteList() {
        // The device id defaults to an empty string when none is stored and is sent as it is.
        String did = AppSdkHelper.kvStore.getString("KEY_BASE_DID", "");
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetCheckWhiteUserApi(did))
                .request(new OnHttpListener<GetCheckWhiteUserApi.GetCheckWhiteUserBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("onCheckWhiteList 接口请求失败："), TAG);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetCheckWhiteUserApi.GetCheckWhiteUserBean bean) {
                        // The response code is not checked here: only an explicit TRUE in data
                        // sets the flag, and null or FALSE clears it.
                        MyBaseConfig.setIsBlackUser(Objects.equals(bean.getData(), Boolean.TRUE));
                        Log.d(TAG, "onCheckWhiteList 接口请求成功：" + new Gson().toJson(bean));
                    }
                });
    }

    private void getVipItems() {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetVipItemsApi())
                .request(new OnHttpListener<GetVipItemsApi.GetVipItemsBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("onGetVipItems 接口请求失败："), TAG);
                        // On failure the splash ad is shown if both flags are already set;
                        // otherwise only the two flags are logged.
                        if (userInfoInitialized && adSdkInitialized) {
                            showSplashAd();
                            return;
                        }
                        Log.e(TAG, "showSplashAd isInitUserInfo=" + userInfoInitialized + ",,isInitAdSdk=" + adSdkInitialized);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetVipItemsApi.GetVipItemsBean bean) {
                        Log.d(TAG, "onGetVipItems 接口请求成功：" + new Gson().toJson(bean));
                        if (bean.getCode() == 200) {
                            // Entries are read in order; a pay-type 1 entry with an empty appid
                            // ends the whole callback, so later entries are not read and the
                            // stored id stays as it was, while type 2 entries do nothing.
                            for (GetVipItemsApi.GetVipItemsBean.DataDTO.PayChannelListDTO dto : bean.getData().getPayChannelList()) {
                                if (Objects.equals(dto.getPayType(), 1)) {
                                    // 微信支付
                                    if (TextUtils.isEmpty(dto.getAppid())) {
                                        return;
                                    }
                                    AppSdkHelper.kvStore.putString("KEY_BASE_WECHAT_APPID", dto.getAppid());
                                } else if (Objects.equals(dto.getPayType(), 2)) {
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     * @param retryCount 重试次数
     */
    public final void getUserInfo(final int retryCount) {
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        a_2.w(e, new StringBuilder("GetUserInfoApi 刷新用户信息 接口请求失败："), TAG);
                        // A request that got no answer keeps the stored user token and retries.
                        refreshUserInfo(BaseSplashActivity.this, retryCount + 1);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean bean) {
                        if (Objects.equals(bean.getCode(), 200)) {
                            GetUserInfoApi.GetUserInfoBean.DataDTO data = bean.getData();
                            AppSdkHelper.kvStore.putString("KEY_BASE_USER_NAME", data.getNickname());
                            AppSdkHelper.kvStore.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                            AppSdkHelper.kvStore.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                            AppSdkHelper.kvStore.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                            AppSdkHelper.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                            AppSdkHelper.kvStore.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                            AppSdkHelper.kvStore.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                            AppSdkHelper.kvStore.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                            // 非归因用户，稍后重试
                            if (Objects.equals(data.getIsPromotion(), Boolean.FALSE)) {
                                refreshUserInfo(BaseSplashActivity.this, retryCount + 1);
                            }
                            // Example: the first 200 at count 1 with promotion FALSE and the ad
                            // SDK ready queues a retry carrying 2 and calls showSplashAd once; the
                            // retry's own 200 answer skips this block.
                            if (!userInfoInitialized) {
                                userInfoInitialized = true;
                                if (!adSdkInitialized) {
                                    Log.e(TAG, "showSplashAd isInitUserInfo=" + userInfoInitialized + ",,isInitAdSdk=" + adSdkInitialized);
                                    return;
                                }
                                showSplashAd();
                            }
                            return;
                        }
                        // A 401 clears the user token and retries. A failure or any other code
                        // retries without clearing it.
                        if (Objects.equals(bean.getCode(), 401)) {
                            Log.e(TAG, "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
                            // The token is removed only if one is stored, and the retry below then
                            // runs without it.
                            if (!TextUtils.isEmpty(AppSdkHelper.kvStore.getString("KEY_BASE_USER_TOKEN", ""))) {
                                AppSdkHelper.kvStore.remove("KEY_BASE_USER_TOKEN");
                            }
                            refreshUserInfo(BaseSplashActivity.this, retryCount + 1);
                            return;
                        }
                        Log.e(TAG, "EasyHttp 刷新用户信息，未知错误码=" + bean.getCode());
                        refreshUserInfo(BaseSplashActivity.this, retryCount + 1);
                    }
                });
    }

    public abstract void loadSplashAd();

    /**
     * 用户信息和广告 SDK 都初始化完成后展示开屏广告
     */
    public abstract void showSplashAd();
}
