// Stand-in for the Pangle SDK ad manager (com.bytedance.sdk.openadsdk.TTAdManager): creates the
// loader that builds placeholder ads with the given context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
