/*
 * Runs the VIP purchase flow. On the first resume it loads the packages and payment channels, then
 * posts an order for the package the subclass has selected, using the chosen channel. Results come
 * back through this package's listeners. VipItemsListener fills payTypes and payType, the pay
 * listeners handle the created order, CheckPayStatusListener polls checkPayStatus, and
 * UserInfoListener drives refreshUserInfo, which ends in onVipUserReady or another createPayOrder.
 * initView must run before onDestroy, because onDestroy unregisters the two receivers that
 * initView registers.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.kwad.sdk.utils.a0;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PayTypeEnum;
import com.bravotor.lib_base.data.net.api.GetCheckPayStatusApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.dialog.AgreementSpan;
import com.bravotor.lib_base.dialog.OneKeyLoginDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.umverify.UMVerifyHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

public abstract class BaseVipPayActivity<VB extends ViewBinding> extends BaseActivity<VB> {
    public String payInfo;
    public IWXAPI wxApi;
    public PayTypeEnum payType = PayTypeEnum.None;
    public final ArrayList<PayTypeEnum> payTypes = new ArrayList<>();
    /**
     * Static, so every instance shares it; each initView run that finds no stored user token
     * replaces it with a new pool.
     */
    public static ThreadPoolExecutor threadPool;
    public OneKeyLoginDialog payDialog;
    public UMVerifyHelper verifyHelper;
    public String srcPage = "";
    /**
     * checkPayStatus sends no request while this is empty.
     */
    public String orderId = "";

    public boolean retryEnabled = true;

    /**
     * onResume loads the VIP items only while this is true and then clears it, so only the first
     * resume loads them unless something sets it back to true.
     */
    public boolean needRefreshVip = true;

    /**
     * May return null, in which case createPayOrder sends nothing.
     */
    public abstract GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO getSelectedVip();

    /**
     * VipItemsListener always passes a non-null list, which is empty when the server sends no
     * members.
     */
    public abstract void onVipItemsLoaded(List<GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO> vipList);

    /**
     * Called once for each WeChat or Alipay channel in a load, after payTypes and payType have
     * been updated for that channel.
     */
    public abstract void onPayTypesChanged();

    public abstract void onVipUserReady();

    public abstract void handleBack();

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    public final MultiActionReceiver payResultReceiver = new MultiActionReceiver(this, 0);

    public final MultiActionReceiver wxRefreshReceiver = new MultiActionReceiver(this, 1);

    public final AgreementSpan payResultDialog = new AgreementSpan(this, 2);

    /**
     * Called with count 1, it sends at most three user-info requests (counts 1, 2 and 3), because
     * UserInfoListener retries with count + 1 after a 401, another error code or a failure. At
     * count 4 it sends nothing and decides from the stored VIP flag: onVipUserReady if it is set,
     * otherwise a new order.
     */
    public static void refreshUserInfo(final BaseVipPayActivity recActivity, int count) {
        if (count > 3) {
            if (MyBaseConfig.isVipUser()) {
                recActivity.onVipUserReady();
            } else {
                recActivity.createPayOrder();
            }
        } else {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetUserInfoApi())
                    .request(new UserInfoListener(recActivity, count));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request goes out before the flag is cleared, so a failed load is not retried on
        // later resumes.
        if (needRefreshVip) {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetVipItemsApi())
                    .request(new VipItemsListener(this));
        }
        needRefreshVip = false;
    }

    public final void createPayOrder() {
        GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO vip = getSelectedVip();
        if (vip == null) {
            return;
        }

        // The device id sent as the union id comes from MyBaseConfig, not from the login state.
        Long packageId = vip.getId();
        String unionId = MyBaseConfig.getCsjDeviceId();

        // The channel codes 2 for Alipay and 1 for WeChat are the same payType values that
        // VipItemsListener maps to these enum values.
        if (Objects.equals(PayTypeEnum.AliPay, payType)) {
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostPayAliApi(packageId, 2, MyBaseConfig.getChannelId(), MyBaseConfig.getVersionName(), unionId))
                    .request(new PayAliListener(this));
        } else if (Objects.equals(PayTypeEnum.WechatPay, payType)) {
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostPayAliApi(packageId, 1, MyBaseConfig.getChannelId(), MyBaseConfig.getVersionName(), unionId))
                    .request(new PayWeChatListener(this));
        } else {
            // Reached while payType is still None, meaning no loaded channel was marked selected
            // and none was picked; the toast asks the user to choose a payment method.
            ToastHelper.showToast("请选择支付方式");
        }
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so srcPage can end up null and
            // not the empty default.
            srcPage = intent.getStringExtra("srcPage");
        }

        // The one-key login setup and the thread pool are built only when no user token is stored.
        if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            verifyHelper = UMVerifyHelper.getInstance(this, new VipLoginListener(this, 1));
            verifyHelper.checkEnvAvailable(2);

            OneKeyLoginDialog loginDialog = new OneKeyLoginDialog();
            loginDialog.activity = this;
            loginDialog.context = getApplicationContext();
            loginDialog.verifyHelper = verifyHelper;
            loginDialog.isShowing = false;
            loginDialog.loginListener = new VipLoginListener(this, 2);
            getPackageName();
            payDialog = loginDialog;

            // Core and maximum sizes are both the processor count, so the zero keep-alive never
            // removes threads. With all threads busy and 10 tasks queued, CallerRunsPolicy runs
            // the next task on the thread that submits it, so no task is rejected.
            threadPool = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                0,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(10),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
        }
        // VipItemsListener writes this key when a WeChat channel arrives, so the id reflects the
        // last load that stored it.
        String weChatAppId = MmkvHolder.kvStore.getString("KEY_BASE_WECHAT_APPID", "");
        wxApi = WXAPIFactory.createWXAPI(this, weChatAppId, true);
        wxApi.registerApp(weChatAppId);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bravotor.REC_ACTION_WECHAT_RESULT");

        int apiVersion = Build.VERSION.SDK_INT;
        // From API 33 on, both receivers go through a separate registration call; older versions
        // call registerReceiver directly.
        if (apiVersion >= Build.VERSION_CODES.TIRAMISU) {
            a0.u(this, payResultReceiver, intentFilter);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }

        IntentFilter refreshFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");

        if (apiVersion >= Build.VERSION_CODES.TIRAMISU) {
            a0.u(this, wxRefreshReceiver, refreshFilter);
        } else {
            registerReceiver(wxRefreshReceiver, refreshFilter);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // initView must have run before this.
        unregisterReceiver(payResultReceiver);
        unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }

    public final void checkPayStatus(int retryCount) {
        // With retryCheck adding one per round, the count stops polling after the 30th check.
        if (retryCount > 30) {
            ToastHelper.showToast("订单超时，请检查网络后重试");
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetCheckPayStatusApi(orderId))
                .request(new CheckPayStatusListener(this, retryCount));
    }

}
