/*
 * Decides whether and how to show each ad request, then starts a load through the ad SDK for
 * banner, splash, interstitial, reward or feed ads. The checks cover blacklist, review mode, VIP,
 * configuration, fast launch and pacing rules. Configuration arrives through setAdConfigs, keyed
 * by event id, and setTypeConfigs, re-keyed by ad type, and both showAd and loadFeedAd read these
 * two maps. For the two "multiple" types it sends two loads whose per-slot state fields are later
 * fed into dispatchDualSplash or dispatchDualInterstitial. Those methods pick the one ad to show,
 * raise a membership hint window when a second ad is ready, and reset all shared state once both
 * slots have ended. isAdShowing and lastShowAdEventId act as a busy marker that keeps a new
 * non-banner ad from starting until that reset.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;

import adconfig.AdConfigItem;
import adconfig.AdShowRecord;
import app.ui.MessageHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state sits in public mutable fields so the load listeners, which are handed this controller,
 * can read and write slot states and ad instances directly; only showAd is synchronized.
 */
public final class AdController {

    /* ====================== 广告加载/展示状态 常量区 ====================== */

    public static final int STATE_IDLE = 0;

    /**
     * Values are cast to AdConfigItem when showAd and loadFeedAd look them up; the whole map is
     * replaced on each setAdConfigs call.
     */
    public final HashMap adConfigs = new HashMap<>();              // 广告配置集合，key 为 eventId
    /**
     * Values are AdShowRecord entries holding per-type pacing data (showTimes, maxShowTimes,
     * minInterval, intervalStep, lastShowTime); lookups use adConfig.getType() as the key.
     */
    public final HashMap typeConfigs = new HashMap<>();            // 广告类型配置集合，key 为 type
    /**
     * Kept so a later call can dismiss the current hint; at most one is referenced because
     * showVipHintWindow cancels the previous window before building a new one.
     */
    public EasyWindow vipHintWindow;   // 会员提示弹窗实例
    /**
     * In the dual splash dispatch, 0 is idle, 1 means loaded and waiting, 2 is set just before the
     * ad is shown, 3 is treated as showing, -9 as finished and -2 as forced off; any negative
     * value counts as ended.
     */
    public int firstSplashState = STATE_IDLE;   // 第一个广告（一号位）的状态
    public int secondSplashState = STATE_IDLE;  // 第二个广告（二号位）的状态
    /**
     * Read by dispatchDualSplash when its slot state is 1, and set back to null when both slots
     * end.
     */
    public CSJSplashAd firstSplashAd = null;
    public CSJSplashAd secondSplashAd = null;
    /**
     * Uses the same state values as the splash slots and is read and reset by
     * dispatchDualInterstitial.
     */
    public int firstFullScreenState = STATE_IDLE;   // 第一个广告（一号位）的状态
    public int secondFullScreenState = STATE_IDLE;  // 第二个广告（二号位）的状态
    public TTFullScreenVideoAd firstFullScreenAd;
    public TTFullScreenVideoAd secondFullScreenAd;
    public TTRewardVideoAd rewardVideoAd;         // 激励视频广告实例

    /**
     * showAd and loadFeedAd refuse to load only when both this flag and fastLaunchActive are true;
     * either one alone has no effect.
     */
    public boolean fastLaunchEnabled;       // 是否启用快速启动检查
    public boolean fastLaunchActive = false; // 标记是否处于快速启动警告模式
    /**
     * Set by showAd for splash, dual splash, interstitial, dual interstitial and reward requests,
     * and cleared by the end branch of either dual dispatch; while it is set, showAd drops any
     * non-banner request without calling back.
     */
    public final AtomicBoolean isAdShowing = new AtomicBoolean(false); // 标记广告是否正在展示（加载+展示阶段）
    /**
     * Holds the event id that last set isAdShowing; it appears only in the rejection log and is
     * reset to empty at the end of a dual round.
     */
    public String lastShowAdEventId = "";  // 上一次展示的广告ID
    /**
     * Receives message 0 800 ms after a dual interstitial round ends.
     */
    public final MessageHandler delayHandler; // 防抖延时器
    /**
     * Activity opened when the hint window's message text is clicked; when it is null the click
     * only closes the window.
     */
    public Class targetClass = null; // 目标页面

    /**
     * The handler is bound to the main looper, so its delayed messages are handled on the UI
     * thread.
     */
    public AdController() {
        this.delayHandler = new MessageHandler(this, Looper.getMainLooper(), 4);
    }

    /**
     * Exceptions from cancel are swallowed, and the field still references the cancelled window
     * afterwards, so later calls cancel it again.
     */
    public final void cancelHintWindow() {
        try {
            if (vipHintWindow != null) {
                vipHintWindow.cancel();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Replaces any current hint with a new top-centred window lasting 7200 * 1000 ms, which is two
     * hours, unless cancelled. Any exception while building or showing is swallowed, so the caller
     * cannot tell whether the window appeared.
     */
    public final void showVipHintWindow(Activity act, int layout, final AdCallback adCallback) {
        try {
            if (vipHintWindow != null) {
                vipHintWindow.cancel();
            }
            // Checked after the cancel, so a null activity still dismisses the old hint but leaves
            // no new one.
            if (act == null) return;
            vipHintWindow = new EasyWindow<>(act)
                    .setDuration(7200 * 1000)
                    .setContentView(new CustomToastStyle(layout).createView(act))
                    .setOnClickListener(android.R.id.message, (easyWindow, view) -> {
                        // The click closes the hint first, then starts targetClass from the same
                        // activity if one is set.
                        cancelHintWindow();
                        if (targetClass != null) {
                            act.startActivity(new Intent(act, targetClass));
                        }
                    })
                    .setAnimStyle(android.R.style.Animation_Translucent)
                    .setText(android.R.id.message, "开通会员免广告>")
                    .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .setYOffset((int) act.getResources().getDimension(R.dimen.base_dp_50));
            vipHintWindow.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Runs one step of the two-slot splash state machine: the config flags may first force slots
     * off, then the pair of states selects one outcome. Example: with states 1 and 0, slot one
     * moves to 2 and is shown in the container; a later call with 1 and 3 only raises the hint;
     * once both are negative everything resets and onAdClose fires. Exceptions are logged and
     * swallowed.
     */
    public static void dispatchDualSplash(AdController adCtrl, final Activity act, final AdConfigItem finalConfigItem, ViewGroup adContainer, final AdCallback adCallback) {
        try {
            // 对所有用户的双开屏开关
            if (!finalConfigItem.firstForAll && !finalConfigItem.secondForAll) {
                // With both all-user flags off, a slot that has just loaded (state 1) ends the
                // round: both slots become -2, so the end branch below runs in this same call.
                if (adCtrl.firstSplashState == 1 || adCtrl.secondSplashState == 1) {
                    Log.e("d0", "广告SDK 双开屏 但对所有用户关闭");
                    adCtrl.firstSplashState = -2;
                    adCtrl.secondSplashState = -2;
                }
            } else if (!finalConfigItem.firstForAll || !finalConfigItem.secondForAll) {
                // With exactly one all-user flag on, only one ad may show: once either slot has
                // finished (-9) the other is forced to -2, both are negative, and the round ends
                // instead of showing a second ad.
                if (adCtrl.firstSplashState == -9) {
                    Log.e("d0", "广告SDK 双开屏 对所有用户单开屏，一号已展示完成");
                    adCtrl.secondSplashState = -2;
                } else if (adCtrl.secondSplashState == -9) {
                    Log.e("d0", "广告SDK 双开屏 对所有用户单开屏，二号已展示完成");
                    adCtrl.firstSplashState = -2;
                }
            }
            // 对非归因用户的双开屏开关
            if (!MyBaseConfig.isPromotionUser()) {
                // The same two gates repeat with the non-promotion flags, but only for
                // non-promotion users; promotion users are governed by the all-user flags alone.
                if (!finalConfigItem.firstForNonPromotion && !finalConfigItem.secondForNonPromotion) {
                    if (adCtrl.firstSplashState == 1 || adCtrl.secondSplashState == 1) {
                        Log.e("d0", "广告SDK 双开屏 但对归因用户关闭");
                        adCtrl.firstSplashState = -2;
                        adCtrl.secondSplashState = -2;
                    }
                } else if (!finalConfigItem.firstForNonPromotion || !finalConfigItem.secondForNonPromotion) {
                    if (adCtrl.firstSplashState == -9) {
                        Log.e("d0", "广告SDK 双开屏 对非归因用户单开屏，一号已展示完成");
                        adCtrl.secondSplashState = -2;
                    } else if (adCtrl.secondSplashState == -9) {
                        Log.e("d0", "广告SDK 双开屏 对非归因用户单开屏，二号已展示完成");
                        adCtrl.firstSplashState = -2;
                    }
                }
            }

            // 结束逻辑
            if (adCtrl.firstSplashState < 0 && adCtrl.secondSplashState < 0) {
                // Reached when both slots are negative, such as -9 and -2 after the single-ad
                // gate; state is cleared before onAdClose, so a new ad requested from that
                // callback is not rejected as busy.
                Log.e("d0", "广告SDK 双开屏 结束逻辑：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 清理动作
                adCtrl.firstSplashAd = null;
                adCtrl.secondSplashAd = null;
                adCtrl.firstSplashState = STATE_IDLE;
                adCtrl.secondSplashState = STATE_IDLE;
                // 标记广告结束，以便后续展示新广告
                adCtrl.isAdShowing.set(false);
                adCtrl.lastShowAdEventId = "";
                // 在容器上关闭提示窗并清理广告视图
                if (adContainer != null) {
                    // Posted to the container's queue so the hint dismissal and view teardown run
                    // on its UI thread after this call has returned.
                    adContainer.post(() -> {
                        adCtrl.cancelHintWindow();
                        destroyExpressAds(adContainer);
                    });
                }
                // 返回关闭给调用方
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
            }
            // 展示逻辑
            else if (adCtrl.firstSplashState == 1 && (adCtrl.secondSplashState != 2 && adCtrl.secondSplashState != 3)) {
                // 一号广告加载成功，二号加载中或加载失败
                Log.e("d0", "广告SDK 双开屏 一号广告加载成功，装载中：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示一号广告
                adCtrl.firstSplashState = 2;
                // The container is emptied before the SDK draws into it, so only the chosen ad's
                // view remains.
                adContainer.removeAllViews();
                // 展示广告
                adCtrl.firstSplashAd.showSplashView(adContainer);
            } else if (adCtrl.secondSplashState == 1 && (adCtrl.firstSplashState != 2 && adCtrl.firstSplashState != 3)) {
                // 二号广告加载成功，一号加载中或加载失败
                Log.e("d0", "广告SDK 双开屏 二号广告加载成功，装载中：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示二号广告
                adCtrl.secondSplashState = 2;
                // Same clearing as for slot one; only one slot can reach this point per call
                // because each branch sets its own slot to 2.
                adContainer.removeAllViews();
                // 展示广告
                adCtrl.secondSplashAd.showSplashView(adContainer);
            } else if (adCtrl.firstSplashState == 1 && (adCtrl.secondSplashState == 2 || adCtrl.secondSplashState == 3)) {
                // 一号广告加载成功，二号广告展示中
                Log.e("d0", "广告SDK 双开屏 二号广告正在展示中，一号广告暂缓展示：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
            } else if (adCtrl.secondSplashState == 1 && (adCtrl.firstSplashState == 2 || adCtrl.firstSplashState == 3)) {
                // 二号广告加载成功，一号广告展示中
                Log.e("d0", "广告SDK 双开屏 一号广告正在展示中，二号广告暂缓展示：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
            } else if (adCtrl.firstSplashState == 3) {
                // 一号广告展示中
                Log.e("d0", "广告SDK 双开屏 一号广告展示中：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
                // 返回展示给调用方
                if (adCallback != null) {
                    // onAdShow comes from this branch, not from the one that calls showSplashView,
                    // so the caller hears of a show only after a slot has reached 3.
                    adCallback.onAdShow();
                }
            } else if (adCtrl.secondSplashState == 3) {
                // 二号广告展示中
                Log.e("d0", "广告SDK 双开屏 二号广告展示中：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
                // 返回展示给调用方
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
            } else if (adCtrl.firstSplashState == -9) {
                // Example: states -9 and 0 with both flags on; no gate fires and nothing is ready,
                // so the round waits for the other slot's next dispatch call.
                Log.e("d0", "广告SDK 双开屏 一号广告已结束：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
            } else if (adCtrl.secondSplashState == -9) {
                Log.e("d0", "广告SDK 双开屏 二号广告已结束：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
            } else {
                // Reached for pairs such as 0 and 0, or 2 and 0, where nothing is loaded yet or a
                // show has been requested but not yet reported.
                Log.e("d0", "广告SDK 双开屏 未知状态：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
            }
        } catch (Exception e) {
            Log.e("d0", "广告SDK 双开屏 抛出异常：" + adCtrl.firstSplashState + "--" + adCtrl.secondSplashState);
            e.printStackTrace();
        }
    }

    /**
     * Applies the dispatchDualSplash state machine to the full-screen slots. A slot is shown by
     * passing the activity to showFullScreenVideoAd, not a container. The end branch cancels the
     * hint directly and queues the delay message, with no view cleanup.
     */
    public static void dispatchDualInterstitial(AdController adCtrl, final Activity act, final AdConfigItem finalConfigItem, final AdCallback adCallback) {
        try {
            // 对所有用户的双插屏开关
            if (!finalConfigItem.firstForAll && !finalConfigItem.secondForAll) {
                // With both all-user flags off, a freshly loaded slot ends the round at once.
                if (adCtrl.firstFullScreenState == 1 || adCtrl.secondFullScreenState == 1) {
                    Log.e("d0", "广告SDK 双插屏 但对所有用户关闭");
                    adCtrl.firstFullScreenState = -2;
                    adCtrl.secondFullScreenState = -2;
                }
            } else if (!finalConfigItem.firstForAll || !finalConfigItem.secondForAll) {
                // Example: states -9 and 1 become -9 and -2, so the end branch runs instead of the
                // second interstitial being shown.
                if (adCtrl.firstFullScreenState == -9) {
                    Log.e("d0", "广告SDK 双插屏 对所有用户单开屏，一号已展示完成");
                    adCtrl.secondFullScreenState = -2;
                } else if (adCtrl.secondFullScreenState == -9) {
                    Log.e("d0", "广告SDK 双插屏 对所有用户单开屏，二号已展示完成");
                    adCtrl.firstFullScreenState = -2;
                }
            }
            // 对非归因用户的双插屏开关
            if (!MyBaseConfig.isPromotionUser()) {
                // Only non-promotion users reach this gate.
                if (!finalConfigItem.firstForNonPromotion && !finalConfigItem.secondForNonPromotion) {
                    if (adCtrl.firstFullScreenState == 1 || adCtrl.secondFullScreenState == 1) {
                        Log.e("d0", "广告SDK 双插屏 但对归因用户关闭");
                        adCtrl.firstFullScreenState = -2;
                        adCtrl.secondFullScreenState = -2;
                    }
                } else if (!finalConfigItem.firstForNonPromotion || !finalConfigItem.secondForNonPromotion) {
                    if (adCtrl.firstFullScreenState == -9) {
                        Log.e("d0", "广告SDK 双插屏 对非归因用户单开屏，一号已展示完成");
                        adCtrl.secondFullScreenState = -2;
                    } else if (adCtrl.secondFullScreenState == -9) {
                        Log.e("d0", "广告SDK 双插屏 对非归因用户单开屏，二号已展示完成");
                        adCtrl.firstFullScreenState = -2;
                    }
                }
            }

            // 结束逻辑
            if (adCtrl.firstFullScreenState < 0 && adCtrl.secondFullScreenState < 0) {
                Log.e("d0", "广告SDK 双插屏 结束逻辑：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 清理动作
                adCtrl.firstFullScreenAd = null;
                adCtrl.secondFullScreenAd = null;
                adCtrl.firstFullScreenState = STATE_IDLE;
                adCtrl.secondFullScreenState = STATE_IDLE;
                // 标记广告结束，以便后续展示新广告
                adCtrl.isAdShowing.set(false);
                // The delay message is queued next, before onAdClose, so the callback itself does
                // not wait the 800 ms.
                adCtrl.lastShowAdEventId = "";
                // 800ms防抖延时关闭
                adCtrl.delayHandler.sendEmptyMessageDelayed(0, 800);
                // 取消会员提示弹窗
                adCtrl.cancelHintWindow();
                // 返回关闭给调用方
                if (adCallback != null) {
                    // Called synchronously in this dispatch call; the busy flag is already clear,
                    // so the caller may request a new ad here.
                    adCallback.onAdClose();
                }
            }
            // 展示逻辑
            else if (adCtrl.firstFullScreenState == 1 && (adCtrl.secondFullScreenState != 2 && adCtrl.secondFullScreenState != 3)) {
                // 一号广告加载成功，二号加载中或加载失败
                Log.e("d0", "广告SDK 双插屏 一号广告加载成功，装载中：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示一号广告
                adCtrl.firstFullScreenState = 2;
                // 展示广告
                adCtrl.firstFullScreenAd.showFullScreenVideoAd(act);
            } else if (adCtrl.secondFullScreenState == 1 && (adCtrl.firstFullScreenState != 2 && adCtrl.firstFullScreenState != 3)) {
                // 二号广告加载成功，一号加载中或加载失败
                Log.e("d0", "广告SDK 双插屏 二号广告加载成功，装载中：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示二号广告
                adCtrl.secondFullScreenState = 2;
                // 展示广告
                adCtrl.secondFullScreenAd.showFullScreenVideoAd(act);
            } else if (adCtrl.firstFullScreenState == 1 && (adCtrl.secondFullScreenState == 2 || adCtrl.secondFullScreenState == 3)) {
                // 一号广告加载成功，二号广告展示中
                Log.e("d0", "广告SDK 双插屏 二号广告正在展示中，一号广告暂缓展示：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
            } else if (adCtrl.secondFullScreenState == 1 && (adCtrl.firstFullScreenState == 2 || adCtrl.firstFullScreenState == 3)) {
                // 二号广告加载成功，一号广告展示中
                Log.e("d0", "广告SDK 双插屏 一号广告正在展示中，二号广告暂缓展示：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
            } else if (adCtrl.firstFullScreenState == 3) {
                // 一号广告展示中
                Log.e("d0", "广告SDK 双插屏 一号广告展示中：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
                // 返回展示给调用方
                if (adCallback != null) {
                    // As in the splash dispatch, onAdShow is reported only once a slot's state is
                    // 3.
                    adCallback.onAdShow();
                }
            } else if (adCtrl.secondFullScreenState == 3) {
                // 二号广告展示中
                Log.e("d0", "广告SDK 双插屏 二号广告展示中：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
                // 展示拉起VIP提示框
                adCtrl.showVipHintWindow(act, R.layout.base_dialog_open_vip_hint, adCallback);
                // 返回展示给调用方
                if (adCallback != null) {
                    adCallback.onAdShow();
                }
            } else if (adCtrl.firstFullScreenState == -9) {
                Log.e("d0", "广告SDK 双插屏 一号广告已结束：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
            } else if (adCtrl.secondFullScreenState == -9) {
                Log.e("d0", "广告SDK 双插屏 二号广告已结束：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
            } else {
                // Reached for pairs such as 0 and 0, or 2 and 0, where nothing is loaded yet or a
                // show has been requested but not yet reported.
                Log.e("d0", "广告SDK 双插屏 未知状态：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
            }
        } catch (Exception e) {
            Log.e("d0", "广告SDK 双插屏 抛出异常：" + adCtrl.firstFullScreenState + "--" + adCtrl.secondFullScreenState);
            e.printStackTrace();
        }
    }

    /**
     * 推广上报事件
     */
    public static void reportGrowthEvent(String typeStr) {
        // The event name is "growth_" plus typeStr; the payload carries the stored device id, or
        // an empty string if none is stored, and an empty ad_json.
        Log.e("d0", "AdSpark上报事件埋点 ：" + typeStr);
        JSONObject json = new JSONObject();
        // A JSONException only skips the remaining puts; the event is still sent with whatever was
        // added.
        try {
            json.put("key_did", MmkvHolder.kvStore.getString("KEY_BASE_DID", ""));
            json.put("ad_json", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.a.m("growth_" + typeStr, json);
    }

    /**
     * 推广上报事件，附带 eCPM 信息
     */
    public static void reportEcpmInfo(String typeStr, MediationAdEcpmInfo info) {
        // Each eCPM field from the SDK info becomes a property. CustomData is first serialized to
        // its own JSON string, then the whole object is serialized again into the ad_json string,
        // so receivers get nested JSON text.
        try {
            Gson gson = new Gson();
            JsonObject jo = new JsonObject();
            jo.addProperty("SdkName", info.getSdkName());
            jo.addProperty("CustomSdkName", info.getCustomSdkName());
            jo.addProperty("SlotId", info.getSlotId());
            jo.addProperty("LevelTag", info.getLevelTag());
            jo.addProperty("Ecpm", info.getEcpm());
            jo.addProperty("ReqBiddingType", info.getReqBiddingType());
            jo.addProperty("ErrorMsg", info.getErrorMsg());
            jo.addProperty("RequestId", info.getRequestId());
            jo.addProperty("RitType", info.getRitType());
            jo.addProperty("SegmentId", info.getSegmentId());
            jo.addProperty("Channel", info.getChannel());
            jo.addProperty("SubChannel", info.getSubChannel());
            jo.addProperty("AbTestId", info.getAbTestId());
            jo.addProperty("ScenarioId", info.getScenarioId());
            jo.addProperty("SubRitType", info.getSubRitType());
            jo.addProperty("CustomData", gson.toJson(info.getCustomData()));
            JSONObject json = new JSONObject();
            // The device id is read from the same key as in reportGrowthEvent, so both events
            // carry matching ids.
            json.put("key_did", MmkvHolder.kvStore.getString("KEY_BASE_DID", ""));
            json.put("ad_json", gson.toJson(jo));
            AppLog.a.m("growth_" + typeStr, json);
        } catch (JSONException e) {
            // On a JSONException the event is resent through reportGrowthEvent with an empty
            // ad_json, so it is still logged; other exception types propagate to the caller.
            reportGrowthEvent(typeStr);
            e.printStackTrace();
        }
    }

    /**
     * Each child that carries a TTNativeExpressAd under the fixed view-tag key has destroy called
     * before all children are removed. The count is read once and nothing is removed inside the
     * loop, so indexes stay valid, and a failure on one child does not stop the rest.
     */
    public static void destroyExpressAds(ViewGroup adContainer) {
        try {
            int childCount = adContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                try {
                    //处理每个子 View
                    View child = adContainer.getChildAt(i);
                    if (child != null) {
                        Object tag = child.getTag(69985538);
                        if (tag != null && tag instanceof TTNativeExpressAd) {
                            ((TTNativeExpressAd) tag).destroy();
                        }
                    }
                } catch (Exception ignored) {

                }
            }
            // Runs after the loop, so the views are removed even when some destroy calls threw.
            adContainer.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * 更新广告配置 基于eventId
     */
    public final void setAdConfigs(HashMap configs) {
        // Clearing first means an empty or smaller input drops old event ids instead of leaving
        // stale entries behind.
        adConfigs.clear();
        if (configs.isEmpty()) return;
        adConfigs.putAll(configs);
    }

    /***
     * 更新广告配置 基于广告Type
     */
    public final void setTypeConfigs(HashMap typeConfigs) {
        // Cleared for the same reason; an empty input leaves no type records, and showAd then
        // rejects every request.
        this.typeConfigs.clear();
        if (typeConfigs.isEmpty()) return;
        // 遍历广告类型配置，转换为以广告类型为键的集合
        for (Object o : typeConfigs.values()) {
            AdShowRecord itemType = (AdShowRecord) o;
            this.typeConfigs.put(itemType.getType(), itemType); // 将广告类型配置转换为以type为键的集合
        }
    }

    /**
     * 显示广告，支持所有类型广告
     */
    public final synchronized void showAd(String eventId, final ViewHost host, final AdCallback adCallback) {
        // Gates run in a fixed order and stop at the first failure. Most rejections call
        // onAdClose, but a busy controller and a pacing violation return without any callback. On
        // success, each type's load method is called with the chosen slot id, and all types except
        // banner and infoFlow set the busy marker first.
        AdConfigItem adConfig;
        // eventId为空时不查配置
        if (TextUtils.isEmpty(eventId)) {
            adConfig = null;
        } else {
            adConfig = (AdConfigItem) adConfigs.get(eventId);
        }
        // Computed before any check because banners skip the busy check, the show-count cap and
        // the pacing interval.
        boolean isBanner = adConfig != null && adConfig.getType() == AdTypeEnum.banner;
        // 检查当前是否有广告正在加载+展示，Banner广告不影响下一个广告的逻辑
        // 如果当前有广告正在加载或显示，直接返回
        if (!isBanner && isAdShowing.get()) {
            Log.e("d0", "上个广告逻辑还未执行结束，新广告无法展示，eventId=" + eventId + ",lastShowAdEventId=" + lastShowAdEventId);
            return;
        }
        // 校验1.黑名单用户 不展示广告，直接返回
        if (MyBaseConfig.isIsBlackUser()) {
            Log.e("d0", "黑名单用户，无需展示广告，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验2.审核模式都不展示
        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("d0", "审核中，无需展示广告，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验3.开通会员后 不展示广告，直接返回
        boolean vipStatus = MmkvHolder.kvStore.getBoolean("KEY_BASE_USER_IS_VIP", false);
        // A missing VIP key reads as false, so users without a stored flag are treated as
        // non-members.
        if (vipStatus) {
            Log.e("d0", "已开通会员，无需展示广告，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验5.后台未配置 直接返回
        if (adConfig == null) {
            Log.e("d0", "不存在对应广告配置，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验6.后台未启用 直接返回
        if (!adConfig.enabled) {
            Log.e("d0", "广告配置已禁用，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验7.后台未配置为非归因用户生效 直接返回
        // 获取用户归因状态（归因用户/非归因用户）
        boolean isPromotionUser = MyBaseConfig.isPromotionUser();
        // Non-promotion users need nonPromotionEnabled; promotion users pass this check whatever
        // its value.
        if (!isPromotionUser && !adConfig.nonPromotionEnabled) {
            Log.e("d0", "此广告不对非归因用户生效，eventId=" + eventId);
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 校验8.已达最大展示次数 直接返回
        if (!isBanner && adConfig.maxShowTimes > 0 && adConfig.showTimes >= adConfig.maxShowTimes) {
            // The cap applies only when maxShowTimes is above 0; with maxShowTimes 3 and showTimes
            // 3 the request is refused, while 0 means no cap.
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            Log.e("d0", "已达展示次数上限，eventId=" + eventId + "，ShowTimes=" + adConfig.showTimes + ",MaxShowTimes=" + adConfig.maxShowTimes);
            return;
        }
        // 配置项都通过，开始调用广告接口
        // 根据用户状态选择广告ID
        String adSlotId = isPromotionUser ? adConfig.promotionSlotId : adConfig.slotId;// 广告代码ID
        // 从配置缓存中获取该类型广告的展示记录（包含频次限制）
        AdShowRecord itemObj = (AdShowRecord) typeConfigs.get(adConfig.getType());
        // The type record is required even for banners, which still skip its interval check.
        if (itemObj == null) {
            Log.e("d0", "不存在对应广告类型的配置，eventId=" + eventId + "，type=" + adConfig.getType());
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 检查是否处于快速启动状态
        if (fastLaunchEnabled && fastLaunchActive) {
            Log.e("d0", "快速启动状态，不展示广告，eventId=" + eventId + "，type=" + adConfig.getType());
            if (adCallback != null) {
                adCallback.onAdClose();
            }
            return;
        }
        // 取实际的展示次数，不超过上限
        int ShowTimes = itemObj.showTimes;
        // Clamping stops the interval growing after the cap. Example: showTimes 5, maxShowTimes 3,
        // minInterval 30, intervalStep 10 gives 30 + 3 × 10 = 60 s, so a request within 60,000 ms
        // of lastShowTime is dropped.
        if (ShowTimes > itemObj.maxShowTimes) {
            ShowTimes = itemObj.maxShowTimes;
        }
        // 间隔 = 最小间隔 + 展示次数 × 递增间隔（秒）
        int minInterval = itemObj.minInterval;          // 最小展示间隔（秒）
        // Computed in seconds as int; the comparison below multiplies by 1000L, so the millisecond
        // value is a long.
        int interval = minInterval + ShowTimes * itemObj.intervalStep;
        // 获取当前时间戳（毫秒），用于计算展示间隔
        long currentTime = System.currentTimeMillis();
        // Banner广告没有展示间隔的限制
        if (!isBanner) {
            // 过滤重复的请求，防止多次快速点击
            if ((currentTime - itemObj.lastShowTime) < interval * 1000L) {
                // This rejection calls no callback, unlike most of the checks above.
                Log.e("d0", "规定时间间隔内重复展示，eventId=" + eventId + "ShowTimes=" + ShowTimes + ",interval=" + interval + ",距离上次展示时间=" + (currentTime - itemObj.lastShowTime) + ",间隔时间=" + interval * 1000L);
                return;
            }
        }
        // 已经是万事俱备，开始展示了
        // 如果是正式包，直接跳过这个逻辑，否则需要读取debug信息
        if (MyBaseConfig.getEnvironment() != EnvironmentEnum.PROD) {
            // 调试中，禁用所有广告
            if (MyBaseConfig.getDebugAdFree() == -1) {
                // Only non-production builds consult the debug flag, and a value of -1 there
                // disables every ad.
                Log.e("d0", "调试中，禁用所有广告，eventId=" + eventId);
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
                return;
            }
        }
        Log.e("d0", "广告逻辑已通过，进入展示逻辑，eventId=" + eventId + "，isPromotionUser=" + isPromotionUser + "，adSlotId=" + adSlotId);
        // Banners never set isAdShowing, so they can load alongside a full-screen ad. The infoFlow
        // type does nothing here; feed ads are loaded through loadFeedAd.
        if (adConfig.getType() == AdTypeEnum.banner) {
            // Banner 自定义
            if (host.getContainer() == null) {
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
                Log.e("d0", "Banner广告盒子为null，eventId=" + eventId);
                return;
            }
            loadBannerAd(host.getActivity(), adSlotId, eventId, host.getContainer(), adCallback);
        } else if (adConfig.getType() == AdTypeEnum.splash) {
            // 开屏广告-单聚合
            if (host.getContainer() == null) {
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
                Log.e("d0", "闪屏广告盒子为null，eventId=" + eventId);
                return;
            }
            // 更新广告ID标记
            isAdShowing.set(true);
            lastShowAdEventId = eventId;
            Activity activity = host.getActivity();
            ViewGroup adContainer = host.getContainer();
            final AdController adCtrl = this;
            // A new native loader is created per request from the host's activity.
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            // Measured sizes are 0 when the container has not been laid out yet, and are passed to
            // the SDK unchanged.
            int width = adContainer.getMeasuredWidth();
            int height = adContainer.getMeasuredHeight();
            // 3.5S 超时
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adSlotId)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(width, height)
                    .build();
            // isAdShowing stays set when this call returns; this method does not clear it.
            mTTAdNative.loadSplashAd(adSlot, new SingleSplashListener(activity, adContainer, eventId,
                    adConfig, itemObj, adCallback, adCtrl), 3500);
        } else if (adConfig.getType() == AdTypeEnum.multipleSplash) {
            // 开屏广告-聚合-穿山甲双开屏互斥拉起
            if (host.getContainer() == null) {
                if (adCallback != null) {
                    adCallback.onAdClose();
                }
                Log.e("d0", "双闪屏广告盒子为null，eventId=" + eventId);
                return;
            }
            // 更新广告ID标记
            isAdShowing.set(true);
            lastShowAdEventId = eventId;
            // For dual splash the busy marker is cleared by the end branch of dispatchDualSplash.
            loadMultipleSplashAd(host.getActivity(), adSlotId, eventId, host.getContainer(),
                    adConfig, itemObj, adCallback);
        } else if (adConfig.getType() == AdTypeEnum.interaction) {
            // 插屏广告-单聚合
            // 更新广告ID标记
            isAdShowing.set(true);
            lastShowAdEventId = eventId;
            loadInteractionAd(host.getActivity(), adSlotId, eventId, adConfig, itemObj, adCallback);
        } else if (adConfig.getType() == AdTypeEnum.multipleInteraction) {
            // 插屏广告-聚合-穿山甲双插屏互斥拉起
            // 更新广告ID标记
            isAdShowing.set(true);
            lastShowAdEventId = eventId;
            // For dual interstitials the busy marker is cleared by the end branch of
            // dispatchDualInterstitial.
            loadMultipleInteractionAd(host.getActivity(), adSlotId, eventId, adConfig, itemObj, adCallback);
        } else if (adConfig.getType() == AdTypeEnum.infoFlow) {
            // 信息流广告-单聚合
            // 成功后等待调用方直接拉起广告即可
        } else if (adConfig.getType() == AdTypeEnum.reward) {
            // 激励视频-单聚合
            // 更新广告ID标记
            isAdShowing.set(true);
            lastShowAdEventId = eventId;
            loadRewardAd(host.getActivity(), adSlotId, eventId, adConfig, itemObj, adCallback);
        }
    }

    /**
     * Banner广告
     */
    public final void loadBannerAd(@NonNull Activity activity,
                                   String adSlotId, String eventId,
                                   @NonNull ViewGroup adContainer,
                                   @Nullable AdCallback adCallback) {
        // Only the image size is set from the measured container; unlike splash, no express view
        // size is passed.
        int height = adContainer.getMeasuredHeight();
        int width = adContainer.getMeasuredWidth();
        Log.e("d0", "广告SDK Banner广告准备加载：" + eventId + "，宽=" + width + ",高=" + height);
        // The result goes to BannerLoadListener, which receives this controller, the activity and
        // the container.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadBannerExpressAd(new AdSlot.Builder()
                        .setCodeId(adSlotId)
                        .setImageAcceptedSize(width, height)
                        .build(), new BannerLoadListener(AdController.this, adCallback, activity, adContainer, eventId));
    }

    /**
     * 双聚合插屏广告-加载
     */
    public final void loadMultipleInteractionAd(Activity activity,
                                                String adSlotId, String eventId,
                                                AdConfigItem configItem, AdShowRecord itemObj,
                                                AdCallback adCallback) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Both slots are reset before either request is sent, so state left from an earlier round
        // cannot satisfy a dispatch check in this one.
        firstFullScreenAd = null;
        secondFullScreenAd = null;
        firstFullScreenState = STATE_IDLE;
        secondFullScreenState = STATE_IDLE;
        // Two separate requests use the same slot id, vertical orientation and unmuted playback,
        // each with its own listener class.
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build(),
                new InterstitialLoadListener1(activity, eventId, configItem, itemObj,
                        adCallback, AdController.this));
        mTTAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build(),
                new InterstitialLoadListener2(activity, eventId, configItem, itemObj,
                        adCallback, AdController.this));
    }

    /**
     * 双聚合开屏广告-加载
     */
    public final void loadMultipleSplashAd(@NonNull Activity activity,
                                           String adSlotId, String eventId,
                                           @NonNull ViewGroup adContainer,
                                           AdConfigItem configItem, AdShowRecord itemObj,
                                           AdCallback adCallback) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        int width = adContainer.getMeasuredWidth();
        int height = adContainer.getMeasuredHeight();
        // 3.5S 超时
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height)
                .build();
        // Slots are reset before any request for the same reason as the dual interstitial.
        firstSplashAd = null;
        secondSplashAd = null;
        firstSplashState = STATE_IDLE;
        secondSplashState = STATE_IDLE;
        // The first request goes out at once with a 3500 ms timeout; the second is posted on the
        // container 1000 ms later, so the two slot loads are staggered.
        mTTAdNative.loadSplashAd(
                adSlot,
                new DoubleSplashLoader(activity, adContainer, eventId, configItem, itemObj,
                        adCallback, AdController.this),
                3500);
        // 延迟1秒执行第二个开屏任务
        adContainer.postDelayed(
                new SplashAdRunnable(AdController.this, mTTAdNative, adSlotId, width, height,
                        activity, configItem, adContainer, adCallback, eventId, itemObj),
                1000);
    }

    /**
     * 插屏广告-加载
     */
    public final void loadInteractionAd(Activity activity,
                                        String adSlotId, String eventId,
                                        AdConfigItem configItem, AdShowRecord itemObj,
                                        AdCallback adCallback) {
        // A single interstitial uses none of the dual slot fields; its result goes to
        // FullScreenVideoListener.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(activity, eventId,
                configItem, itemObj, adCallback, AdController.this));
    }

    /**
     * 激励视频广告-加载
     */
    public final void loadRewardAd(Activity activity, String adSlotId, String eventId,
                                   AdConfigItem configItem, AdShowRecord itemObj,
                                   AdCallback adCallback) {
        // Loaded vertical and unmuted; this method does not set the rewardVideoAd field.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false).build())
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardLoadListener(activity, eventId,
                configItem, itemObj, adCallback, AdController.this));
    }

    /********************************** 信息流-单聚合 **********************************/

    public final void loadFeedAd(@NonNull Activity activity,
                                  String eventId, int width, int height,
                                  int adCount,
                                  @NonNull final ListCallback adCallback) {
        // 1. 预校验
        AdConfigItem adConfig = null;
        // Uses the same gates as showAd except the busy marker, show-count cap and pacing
        // interval. Every rejection ends in onItemsLoaded with an empty list rather than a close
        // callback, and an empty eventId leaves adConfig null so the config check rejects it.
        if (!TextUtils.isEmpty(eventId)) {
            adConfig = (AdConfigItem) adConfigs.get(eventId);
        }
        if (MyBaseConfig.isIsBlackUser()) {
            Log.e("d0", "黑名单用户，无需展示广告，eventId=" + eventId);
            // A new list is passed on each rejection, so no list instance is shared between
            // callers.
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("d0", "审核中，无需展示广告，eventId=" + eventId);
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        if (MmkvHolder.kvStore.getBoolean("KEY_BASE_USER_IS_VIP", false)) {
            Log.e("d0", "已开通会员，无需展示广告，eventId=" + eventId);
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        if (adConfig == null) {
            Log.e("d0", "不存在对应广告配置，eventId=" + eventId);
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        if (!adConfig.enabled) {
            Log.e("d0", "广告配置已禁用，eventId=" + eventId);
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        boolean isPromotionUser = MyBaseConfig.isPromotionUser();
        if (!isPromotionUser && !adConfig.nonPromotionEnabled) {
            Log.e("d0", "此广告不对非归因用户生效，eventId=" + eventId);
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        // Promotion users get promotionSlotId, all others slotId, matching showAd.
        String adSlotId = isPromotionUser ? adConfig.promotionSlotId : adConfig.slotId;
        AdShowRecord itemObj = (AdShowRecord) typeConfigs.get(adConfig.getType());
        if (itemObj == null) {
            Log.e("d0", "不存在对应广告类型的配置，eventId=" + eventId + "，type=" + adConfig.getType());
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        if (fastLaunchEnabled && fastLaunchActive) {
            Log.e("d0", "快速启动状态，不展示广告，eventId=" + eventId + "，type=" + adConfig.getType());
            adCallback.onItemsLoaded(new ArrayList<>());
            return;
        }
        // 调试状态下，禁用所有广告
        if (MyBaseConfig.getEnvironment() != EnvironmentEnum.PROD) {
            // 调试中，禁用所有广告
            if (MyBaseConfig.getDebugAdFree() == -1) {
                Log.e("d0", "调试中，禁用所有广告，eventId=" + eventId);
                adCallback.onItemsLoaded(new ArrayList<>());
                return;
            }
        }
        Log.e("d0", "广告逻辑已通过，进入展示逻辑，eventId=" + eventId + "，isPromotionUser=" + isPromotionUser + "，adSlotId=" + adSlotId + "，width=" + width + "，height=" + height);

        // 2. 构建 AdSlot 并触发信息流加载
        AdSlot feedAdSlot = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setImageAcceptedSize(width, height) // 图片尺寸
                .setExpressViewAcceptedSize(width, height) // 模板广告尺寸
                .setAdCount(adCount) // 信息流广告条数
                .build();
        // Loaded items reach the caller through FeedLoadListener wrapping the callback; adCount
        // sets how many ads are requested in this one call.
        TTAdNative TTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        TTAdNative.loadFeedAd(feedAdSlot, new FeedLoadListener(adCallback));
    }

}
