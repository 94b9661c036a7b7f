package ad.bridge;

import android.content.Context;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

/**
 * A loaded Kuaishou feed ad as the mediation layer sees it: it renders into feedView and tells
 * mGMAd whether rendering worked.
 */
public class AuthCallback {
    /** Event codes of a render result, and the keys of the values sent with them. */
    public static final int CALL_RENDER_SUCCESS = 1012;
    public static final int CALL_RENDER_FAIL = 1013;
    public static final int KEY_WIDTH = 8006;
    public static final int KEY_HEIGHT = 8007;
    public static final int KEY_VIEW = 8008;
    public static final int KEY_ERROR_CODE = 8003;
    public static final int KEY_ERROR_MSG = 8004;

    public final WeakReference<Context> contextRef;
    public final KsFeedAd feedAd;
    public View feedView;
    public Caller mGMAd;

    public AuthCallback(Context context, KsFeedAd feedAd) {
        this.contextRef = new WeakReference<>(context);
        this.feedAd = feedAd;
    }

    /** The rendered view; fetched from the ad the first time if rendering hasn't stored one. */
    public View obtainFeedView() {
        Context context = contextRef.get();
        if (feedView == null && feedAd != null && context != null) {
            feedView = feedAd.getFeedView(context);
        }
        return feedView;
    }

    public void notifyRenderSuccess(float width, float height) {
        if (mGMAd != null) {
            mGMAd.call(CALL_RENDER_SUCCESS, MediationValueSetBuilder.create()
                    .add(KEY_WIDTH, width).add(KEY_HEIGHT, height).build(), Void.class);
        }
    }

    public void notifyRenderFail(View view, int code, String message) {
        if (mGMAd != null) {
            mGMAd.call(CALL_RENDER_FAIL, MediationValueSetBuilder.create()
                    .add(KEY_VIEW, view).add(KEY_ERROR_CODE, code).add(KEY_ERROR_MSG, message).build(), Void.class);
        }
    }
}
