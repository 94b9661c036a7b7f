/*
 * Handles one category's widget list response. On code 200 with rows, it stores the rows and the
 * ad list on each classifyList entry whose id matches the WidgetFeedAdCallback's classifyId, then
 * rebuilds the whole widget list. That callback supplies both the category id and the fragment.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;
import com.bravotor.wallpaper_greenmango.data.net.api.GetWidgetClassifyConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class WidgetListListener implements OnHttpListener<GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO> {
    /**
     * May be null; a null list is stored as an empty one.
     */
    final List adList;
    final WidgetFeedAdCallback owner;

    public WidgetListListener(WidgetFeedAdCallback owner, List adList) {
        this.owner = owner;
        this.adList = adList;
    }

    @Override
    public void onHttpFail(@NonNull Throwable throwable) {
        com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2.w(throwable, new StringBuilder("initWidgetList 接口请求失败："), "BaseFragment");
    }

    @Override
    public void onHttpSuccess(@NonNull GetClassifyWidgetListConfig.GetClassifyWidgetListConfigDTO result) {
        Log.d("BaseFragment", "initWidgetList=" + owner.classifyId + " 接口请求成功：" + new Gson().toJson(result));
        Integer code = Integer.valueOf(result.getCode());
        if (code.equals(200)) {
            try {
                // Null or empty rows store nothing and skip the rebuild, so that category keeps
                // whatever rows it already had.
                if (result.getRows() != null && !result.getRows().isEmpty()) {
                    for (GetWidgetClassifyConfig.GetWidgetClassifyConfigDTO.DefaultListDTO item : owner.fragment.classifyList) {
                        // Ids are compared as Long objects, so an entry with a null id simply
                        // fails to match.
                        if (!Objects.equals(item.getId(), Long.valueOf(owner.classifyId)))
                            continue;
                        item.setConfigList(result.getRows());
                        if (adList == null) {
                            item.setAdList(new ArrayList<>());
                        } else {
                            item.setAdList(adList);
                        }
                        Log.d("BaseFragment", "initWidgetList=" + owner.classifyId + " 接口请求成功：" + item.getAdList().size());
                    }
                    // Runs once per successful category response, so the grid fills in as
                    // categories arrive, in whatever order they finish.
                    WidgetFragment.buildWidgetRows(owner.fragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
