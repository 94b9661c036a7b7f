// Stand-in for the Alipay SDK's payment task (com.alipay.sdk.app.PayTask). There is no cashier
// here, so a payment ends as cancelled by the user (resultStatus "6001") unless a test has called
// setNextPaid(true) before it; an empty order ends as failed ("4000"). The result is the map the
// app reads: "resultStatus", "result", "memo".
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "PayTask";

    private static volatile boolean nextPaid;

    private final PayLoading loading;

    public PayTask(Activity activity) {
        this.loading = new PayLoading(activity);
    }

    /**
     * For tests only: the next payV2 call ends as paid ("9000") when paid is true. It applies to
     * one payment and is then cleared. Nothing in the app or its start may call it.
     */
    public static void setNextPaid(boolean paid) {
        nextPaid = paid;
    }

    /**
     * Pays the order described by orderInfo (the signed "key=value&..." string from the app's
     * server). Blocks, so call it off the main thread. With showLoading a plain progress view
     * covers the activity until the answer is ready.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (showLoading) {
            loading.show();
        }
        Map<String, String> result = new HashMap<>();
        try {
            if (TextUtils.isEmpty(orderInfo)) {
                result.put("resultStatus", "4000");
                result.put("result", "");
                result.put("memo", "order is empty");
            } else if (nextPaid) {
                nextPaid = false;
                result.put("resultStatus", "9000");
                result.put("result", paidResult(orderInfo));
                result.put("memo", "");
            } else {
                result.put("resultStatus", "6001");
                result.put("result", "");
                result.put("memo", "user cancelled");
            }
        } finally {
            if (showLoading) {
                dismissLoading();
            }
        }
        Log.i(TAG, "payV2 -> " + result.get("resultStatus"));
        return result;
    }

    /** Removes the progress view shown by payV2. */
    public void dismissLoading() {
        loading.dismiss();
    }

    private static String paidResult(String orderInfo) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", "10000");
            response.put("msg", "Success");
            Uri order = Uri.parse("order://pay?" + orderInfo);
            String bizContent = order.getQueryParameter("biz_content");
            if (!TextUtils.isEmpty(bizContent)) {
                JSONObject biz = new JSONObject(bizContent);
                response.put("out_trade_no", biz.optString("out_trade_no"));
                response.put("total_amount", biz.optString("total_amount"));
            }
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            return result.toString();
        } catch (JSONException | RuntimeException e) {
            return response.toString();
        }
    }
}
