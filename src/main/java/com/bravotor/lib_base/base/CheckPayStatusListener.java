/*
 * Handles one payment-status check for BaseVipPayActivity.checkPayStatus. A confirmed payment
 * starts the user-info refresh chain at count 1. A pending payment posts a task on the activity's
 * root view after one second. retryCheck calls checkPayStatus with retryNum + 1.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.GetCheckPayStatusApi;

import java.util.Objects;

import app.ads.ToastHelper;

class CheckPayStatusListener implements OnHttpListener<GetCheckPayStatusApi.GetCheckPayStatusBean> {

    final BaseVipPayActivity activity;
    final int retryNum;

    public CheckPayStatusListener(BaseVipPayActivity activity, int retryNum) {
        this.activity = activity;
        this.retryNum = retryNum;
    }

    @Override
    public void onHttpSuccess(@NonNull GetCheckPayStatusApi.GetCheckPayStatusBean bean) {
        Log.d("BaseActivity", "refreshPayInfo 接口请求成功：" + new Gson().toJson(bean));
        // Only code 200 is examined; any other code shows the server message, or an empty toast
        // when there is none.
        if (bean.getCode() == 200) {
            // Data is compared against both true and false, so a null value does nothing and ends
            // the polling.
            if (Objects.equals(bean.getData(), true)) {
                ToastHelper.showToast("支付成功");
                BaseVipPayActivity.refreshUserInfo(activity, 1);
            } else if (Objects.equals(bean.getData(), false)) {
                // 继续轮询
                activity.binding.getRoot().postDelayed(new MainActivityTask(this, retryNum, 3), 1000);
            }
        } else {
            ToastHelper.showToast(TextUtils.isEmpty(bean.getMsg()) ? "" : bean.getMsg());
        }
    }

    /**
     * Advancing the count here is what brings a chain of checks to the limit in checkPayStatus.
     */
    private void runRetryCheck(int retryNum) {
        activity.checkPayStatus(retryNum + 1);
    }

    public static void retryCheck(CheckPayStatusListener recListener, int retryNum) {
        recListener.runRetryCheck(retryNum);
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        Log.d("BaseActivity", "refreshPayInfo 接口请求失败：" + throwable.getMessage());
        throwable.printStackTrace();
        ToastHelper.showToast("网络异常，请稍后重试");
    }
}
