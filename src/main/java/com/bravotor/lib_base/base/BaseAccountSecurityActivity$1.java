package com.bravotor.lib_base.base;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.ToastHelper;
import app.ads.MmkvHolder;

import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;

import java.util.Objects;

/**
 * Handles the destroy-account response.
 */
class BaseAccountSecurityActivity$1 implements OnHttpListener<PostDestroyAccountApi.PostDestroyAccountBean> {

   final BaseAccountSecurityActivity owner;

   public BaseAccountSecurityActivity$1(BaseAccountSecurityActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onHttpSuccess(@NonNull PostDestroyAccountApi.PostDestroyAccountBean postDestroyAccountBean) {
      try {
         // Objects.equals treats a null code as failure instead of throwing on unboxing.
         if (Objects.equals(postDestroyAccountBean.getCode(), Integer.valueOf(200))) {
            ToastHelper.showToast("注销成功");
            // On success only the stored token, name and phone are cleared. The page stays open.
            MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
            MmkvHolder.kvStore.remove("KEY_BASE_USER_NAME");
            MmkvHolder.kvStore.remove("KEY_BASE_USER_PHONE");
         } else {
            // The server message is shown as is, even if it is null or empty.
            ToastHelper.showToast(postDestroyAccountBean.getMsg());
            Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + postDestroyAccountBean.getMsg());
         }
      } catch (Exception e) {
         // Any exception here is only logged, with no toast to the user.
         Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + e.getMessage());
      }
   }

   @Override
   public void onHttpFail(@NonNull Throwable throwable) {
      Log.e("BaseActivity", "onPostDestroyAccount 接口请求失败：" + throwable.getMessage());
      throwable.printStackTrace();
   }
}
