package com.bravotor.wallpaper_greenmango.ui.fragment;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.wallpaper_greenmango.data.net.api.GetClassifyWidgetListConfig;

import java.util.List;

import app.ads.ListCallback;

/**
 * Feed ads of one widget category (classifyId) on the widget tab. Once the ads are loaded (an
 * empty list when none may be shown) the category's widgets are requested; WidgetListListener then
 * stores both on the category and rebuilds the grid.
 */
public final class WidgetFeedAdCallback implements ListCallback {
    /** Widgets requested per category: the first page of up to 100, as on the category page. */
    public static final int PAGE_SIZE = 100;

    public final WidgetFragment fragment;
    public final long classifyId;

    public WidgetFeedAdCallback(WidgetFragment fragment, long classifyId) {
        this.fragment = fragment;
        this.classifyId = classifyId;
    }

    @Override
    public void onItemsLoaded(List items) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetClassifyWidgetListConfig(classifyId, 1, PAGE_SIZE))
                .request(new WidgetListListener(this, items));
    }
}
