// Stand-in for the AppLog SDK's deep-link listener (com.bytedance.applog.alink.IALinkListener):
// told the routing parameters when the app is opened through a deep link.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {

    /**
     * Called on the main thread after init when the launching activity was opened with a data
     * Uri; routingInfo holds that Uri's query parameters.
     */
    void onALinkData(Map<String, String> routingInfo, Exception exception);
}
