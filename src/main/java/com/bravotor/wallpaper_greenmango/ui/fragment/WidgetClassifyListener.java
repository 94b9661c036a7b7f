/*
 * Handles the widget category response. On code 200 it adds one tab per category, replaces the
 * fragment's classifyList with the same categories in tab order, and selects the first tab. It
 * then starts one feed-ad load per category, and each load carries its category id in a
 * WidgetFeedAdCallback, which is how later per-category results find their entry.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdManagerHolder;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.R;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;

class WidgetClassifyListener implements OnHttpListener<GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO> {
    final WidgetFragment owner;

    public WidgetClassifyListener(WidgetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable, new StringBuilder("initWidgetClassify 接口请求失败："), "BaseFragment");
    }

    @Override
    public void onHttpSuccess(@NonNull GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO result) {
        Log.d("BaseFragment", "initWidgetClassify 接口请求成功：" + new Gson().toJson(result));
        int code = result.getCode();
        // Any other code, and a failed request, leaves the tabs and classifyList unchanged.
        if (code == 200) {
            try {
                for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item : result.getDefaultList())
                    owner.binding.tabWidgetClassify.addTab(item.getName());
                owner.classifyList.clear();
                owner.classifyList.addAll(result.getDefaultList());
                if (owner.binding.tabWidgetClassify.getTabCount() > 0)
                    owner.binding.tabWidgetClassify.setCurrentTab(0);

                for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item : result.getDefaultList()) {
                    long classifyId = item.getId();
                    // Ad sizes come from the two base dimensions, truncated to whole pixels by the
                    // int cast, and the count argument is 20.
                    AdManagerHolder.manager.loadFeedAd(owner.activity, "ad_widget_3", (int) owner.getResources().getDimension(R.dimen.base_dp_305), (int) owner.getResources().getDimension(R.dimen.base_dp_120), 20, new WidgetFeedAdCallback(owner, classifyId));
                }
            } catch (Exception e) {
                // An exception partway through is only printed, so tabs already added remain even
                // if classifyList was never filled.
                e.printStackTrace();
            }
        }
    }
}
