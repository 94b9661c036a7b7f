package androidx.constraintlayout.motion.widget;

import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import com.alipay.sdk.app.PayTask;
import com.bravotor.lib_base.base.BaseVipPayActivity;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.bravotor.wallpaper_greenmango.ui.fragment.WidgetFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.ads.SplashInteractionListener;

/**
 * A merged Runnable of the app (named after an optimised build, not part of ConstraintLayout): c
 * picks its role, a and b are what it works on.
 * <ul>
 * <li>11: WeChat Pay of a new VIP order (a the BaseVipPayActivity, b the order's
 * PostPayWeChatApi DataDTO), run on a worker thread: keeps the order id for the status checks
 * (the WeChat result broadcast starts them) and hands the pay request to WeChat.</li>
 * <li>12: Alipay of a new VIP order (a the BaseVipPayActivity, b the PostPayAliApi bean), run on a
 * worker thread: keeps the order id, pays through the Alipay SDK and, back on the main thread,
 * starts the status checks when Alipay reports the payment made (or still in progress), or drops
 * the order id when it was cancelled or failed.</li>
 * <li>13: posted by WidgetFragment.buildWidgetRows once the widget grid holds its new rows (a the
 * fragment, b the rows): the rows are bound again now that the grid is laid out, so the span sizes
 * and the feed ad views of the rebuilt list show.</li>
 * <li>15: posted by SplashInteractionListener when a splash ad closes (a the listener, b the ad
 * container): cancels the VIP hint window and empties the container.</li>
 * </ul>
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public a_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 11: {
                BaseVipPayActivity activity = (BaseVipPayActivity) a;
                PostPayWeChatApi.PostPayVipBean.DataDTO data = (PostPayWeChatApi.PostPayVipBean.DataDTO) b;
                activity.orderId = data.getOrderId();
                PayReq req = new PayReq();
                req.appId = data.getAppid();
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.packageValue = data.getPackageValue();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                activity.wxApi.sendReq(req);
                break;
            }
            case 12: {
                final BaseVipPayActivity activity = (BaseVipPayActivity) a;
                PostPayAliApi.PostPayVipBean bean = (PostPayAliApi.PostPayVipBean) b;
                activity.orderId = bean.getData().getOrderId();
                // payV2 blocks until Alipay answers, which is why this runs on a worker thread.
                Map<String, String> result = new PayTask(activity).payV2(bean.getData().getBody(), true);
                final String status = result.get("resultStatus");
                activity.runOnUiThread(() -> {
                    // 9000 paid, 8000 and 6004 still being processed: the server decides.
                    if ("9000".equals(status) || "8000".equals(status) || "6004".equals(status)) {
                        activity.checkPayStatus(1);
                    } else {
                        activity.orderId = "";
                    }
                });
                break;
            }
            case 13: {
                WidgetFragment fragment = (WidgetFragment) a;
                List items = (List) b;
                if (fragment.adapter == null || fragment.layoutManager == null || items.isEmpty()) {
                    return;
                }
                fragment.layoutManager.getSpanSizeLookup().invalidateSpanIndexCache();
                fragment.adapter.notifyItemRangeChanged(0, items.size());
                break;
            }
            case 15: {
                SplashInteractionListener listener = (SplashInteractionListener) a;
                listener.manager.cancelHintWindow();
                ((ViewGroup) b).removeAllViews();
                break;
            }
            default:
                break;
        }
    }
}
