/*
 * Starts an asynchronous request for the font list. The response goes to FontsListListener, which
 * gets this loader and the context, so it can reach fontCache.
 */
package com.bravotor.wallpaper_greenmango.utils;

import android.content.Context;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.wallpaper_greenmango.data.net.api.GetFontsList;

import java.util.HashMap;

public final class FontsLoader {
    public static final int UNSET_CODE = 0;
    /**
     * Raw map, set only by FontsHolder. It stays null on loaders built anywhere else.
     */
    public HashMap fontCache;

    /**
     * Returns at once, and the work continues in the listener callback.
     */
    public final void loadFonts(Context context) {
        ((GetRequest) EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetFontsList())).request(new FontsListListener(this, context));
    }
}
