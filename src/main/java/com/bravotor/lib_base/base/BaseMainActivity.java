package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ads.MmkvHolder;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

import java.util.Objects;

public abstract class BaseMainActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * initView adds 1 to this, so the first request is made with count 1.
     */
    public static final int INITIAL_RETRY_COUNT = 0;

    /**
     * Posted by onResume; it turns clicking back on through MyBaseConfig.
     */
    private final static class StartupTask implements Runnable {
        @Override
        public void run() {
            MyBaseConfig.setCanClick(true);
        }
    }

    /**
     * 延迟重新请求用户信息
     */
    private final class MainActivityTask implements Runnable {
        private final int retryCount;
        /**
         * Chooses which retry method run calls; 0, 1 and 2 each call fetchUserInfo with
         * retryCount, and any other value does nothing.
         */
        private final int caseSize;

        public MainActivityTask(int retryCount, int caseSize) {
            this.retryCount = retryCount;
            this.caseSize = caseSize;
        }

        @Override
        public void run() {
            switch (caseSize) {
                case 0: {
                    onRetry0(retryCount);
                    break;
                }
                case 1: {
                    onRetry1(retryCount);
                    break;
                }
                case 2: {
                    onRetry2(retryCount);
                    break;
                }
                default:break;
            }
        }

        private void onRetry0(int retryCount) {
            fetchUserInfo(retryCount);
        }

        private void onRetry1(int retryCount) {
            fetchUserInfo(retryCount);
        }

        private void onRetry2(int retryCount) {
            fetchUserInfo(retryCount);
        }
    }

    @Override
    public void initView() {
        // 初始化推广用户标志
        if (!MyBaseConfig.isPromotionUser()) {
            // 请求用户信息，初始化这个
            fetchUserInfo(INITIAL_RETRY_COUNT + 1);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity
    public void onResume() {
        // After the base resume, a StartupTask is posted on the root view to enable clicks 1000 ms
        // later; this happens on every resume.
        super.onResume();
        // 设置可以点击
        binding.getRoot().postDelayed(new StartupTask(), 1000L);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    public final void fetchUserInfo(int retryNum) {
        // 只允许第一次请求
        if (retryNum > 1) {
            return;
        }
        //请求json
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetUserInfoApi()).request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean result) {
                        // Stays false unless a 200 reply says otherwise, so errors, non-200 codes
                        // and caught exceptions all go on to scheduling.
                        boolean isPromotion = false;
                        try {
                            Log.d("BaseMainActivity", "refreshPromotionInfo 接口请求成功：" + new Gson().toJson(result));
                            if (Objects.equals(result.getCode(), 200)) {
                                //说明请求成功
                                GetUserInfoApi.GetUserInfoBean.DataDTO data = result.getData();
                                // If getData returns null, these calls throw; the catch below logs
                                // the error and isPromotion stays false.
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_NAME", data.getNickname());
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                                //设置所有的信息
                                MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                                MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                                MmkvHolder.kvStore.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                                MmkvHolder.kvStore.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                                isPromotion = data.getIsPromotion();
                            } else {
                                if (Objects.equals(result.getCode(), 401)) {
                                    //Token凭证失效，清除本地凭证
                                    if (!TextUtils.isEmpty(MmkvHolder.kvStore.getString("KEY_BASE_USER_TOKEN", ""))) {
                                        MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("BaseMainActivity", "refreshPromotionInfo 设置用户信息失败：" + e.getMessage());
                            e.printStackTrace();
                        }
                        // A promotion user needs no further requests, so nothing is scheduled.
                        if (isPromotion) {
                            return;
                        }
                        try {
                            // The cap comes from MMKV and defaults to 50; a next count above the
                            // cap stops scheduling.
                            int MAX_REQUEST_NUM = MmkvHolder.kvStore.getInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", 50);
                            if (retryNum + 1 > MAX_REQUEST_NUM) {
                                return;
                            }
                            // The delay grows with the next count: 2 to 4 wait 1000 ms, 5 to 9
                            // wait 2500 ms, and 10 and above wait 5000 ms. For example, retryNum 1
                            // gives next count 2, which posts case 0 after 1000 ms.
                            if (retryNum + 1 < 5) {
                                binding.getRoot().postDelayed(new MainActivityTask(retryNum + 1, 0), 1000L);
                            } else if (retryNum + 1 < 10) {
                                binding.getRoot().postDelayed(new MainActivityTask(retryNum + 1, 1), 2500L);
                            } else {
                                binding.getRoot().postDelayed(new MainActivityTask(retryNum + 1, 2), 5000L);
                            }
                        } catch (Exception e) {
                            Log.e("BaseMainActivity", "refreshPromotionInfo 设置归因状态失败：" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // A failed request only logs the error and schedules no further request.
                        Log.e("BaseMainActivity", "refreshPromotionInfo 接口请求失败：" + throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

}
