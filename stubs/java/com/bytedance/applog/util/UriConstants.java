// Stand-in for the AppLog SDK's endpoint constants (com.bytedance.applog.util.UriConstants);
// a = the default endpoint config (optimised name).
package com.bytedance.applog.util;

import com.bytedance.applog.UriConfig;

public final class UriConstants {

    /** The default endpoint config. */
    public static final UriConfig a = new UriConfig("default");

    private UriConstants() {
    }
}
