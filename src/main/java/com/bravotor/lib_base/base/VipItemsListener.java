/*
 * Applies the VIP items response to BaseVipPayActivity. It turns each payment channel into an
 * entry in payTypes and, if the channel is marked selected, into payType. It stores the WeChat app
 * id that initView reads, and then passes the member list to onVipItemsLoaded. Because payTypes
 * lives on the activity, entries persist across loads and are not duplicated.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.PayTypeEnum;
import com.bravotor.lib_base.data.net.api.GetVipItemsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.MmkvHolder;
import app.ads.ToastHelper;

class VipItemsListener implements OnHttpListener<GetVipItemsApi.GetVipItemsBean> {
    final BaseVipPayActivity activity;

    public VipItemsListener(BaseVipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(@NonNull GetVipItemsApi.GetVipItemsBean bean) {
        Log.d("BaseActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(bean));
        if (bean.getCode() == 200) {
            // Channels are processed in order, so when several are marked selected, the last one
            // sets payType.
            for (GetVipItemsApi.GetVipItemsBean.DataDTO.PayChannelListDTO channel :
                    bean.getData().getPayChannelList()) {
                // Channel code 1 means WeChat and 2 means Alipay, matching the codes
                // createPayOrder sends; any other code is ignored and triggers no callback.
                if (Objects.equals(channel.getPayType(), 1)) {
                    // The app id is overwritten by each WeChat channel, so the last one in the
                    // list wins.
                    MmkvHolder.kvStore.putString("KEY_BASE_WECHAT_APPID", channel.getAppid());
                    if (!activity.payTypes.contains(PayTypeEnum.WechatPay)) {
                        activity.payTypes.add(PayTypeEnum.WechatPay);
                    }
                    if (Objects.equals(channel.getSelected(), true)) {
                        activity.payType = PayTypeEnum.WechatPay;
                    }
                    activity.onPayTypesChanged();
                } else if (Objects.equals(channel.getPayType(), 2)) {
                    if (!activity.payTypes.contains(PayTypeEnum.AliPay)) {
                        activity.payTypes.add(PayTypeEnum.AliPay);
                    }
                    if (Objects.equals(channel.getSelected(), true)) {
                        activity.payType = PayTypeEnum.AliPay;
                    }
                    activity.onPayTypesChanged();
                }
            }

            List<GetVipItemsApi.GetVipItemsBean.DataDTO.MemberListDTO> vipList = bean.getData().getMemberList();
            if (vipList == null) {
                // A missing member list is replaced with an empty list so that the hook never
                // receives null.
                vipList = new ArrayList<>();
            }
            activity.onVipItemsLoaded(vipList);
        } else {
            // On a non-200 code neither hook is called, and payTypes and payType keep their
            // earlier values.
            ToastHelper.showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseActivity", "onGetVipItems 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        // Because onResume has already cleared needRefreshVip, a failed load is not retried on the
        // next resume.
        ToastHelper.showToast("网络异常，请稍后重试");
    }
}
