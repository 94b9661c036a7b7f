// Stand-in for the Alipay SDK's account-authorisation task (com.alipay.sdk.app.AuthTask). There is
// no account service here, so an authorisation always ends as cancelled by the user
// (resultStatus "6001"). a(AuthTask) is the optimised name of the call that removes its progress
// view.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private final PayLoading loading;

    public AuthTask(Activity activity) {
        this.loading = new PayLoading(activity);
    }

    /** Asks for authorisation with authInfo. Blocks, so call it off the main thread. */
    public synchronized Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (showLoading) {
            loading.show();
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        if (showLoading) {
            a(this);
        }
        return result;
    }

    /** Removes the progress view of task. */
    public static void a(AuthTask task) {
        task.loading.dismiss();
    }
}
