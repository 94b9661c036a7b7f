// Stand-in for the Pangle / GroMore express (banner) ad (com.bytedance.sdk.openadsdk.
// TTNativeExpressAd): a placeholder view, available from getExpressAdView() without render().
// onAdShow is reported once: by render() right after onRenderSuccess, or when the view is first
// attached to a window with a listener set. A click on the view reports onAdClicked; the small
// "×" in its corner opens the dislike choices given to setDislikeCallback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    private static final String[] DISLIKE_CHOICES = {"Not interested", "Seen too often", "Not relevant"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private final AdPlaceholder.ShowInfo showInfo;
    private AdInteractionListener listener;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.showInfo = new AdPlaceholder.ShowInfo(slot.codeId, "banner");
        this.view = AdPlaceholder.create(context, AdPlaceholder.BANNER_COLOR, slot.viewWidth(), slot.viewHeight(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setOnClickListener(v -> {
            AdInteractionListener current = listener;
            if (!destroyed && current != null) {
                current.onAdClicked(view, 0);
            }
        });
        TextView dislike = new TextView(context);
        dislike.setText("×");
        int padding = Math.round(6 * context.getResources().getDisplayMetrics().density);
        dislike.setPadding(padding, 0, padding, 0);
        dislike.setOnClickListener(v -> showDislikeChoices());
        view.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null && !showInfo.isShown()) {
                    handler.post(() -> reportShow());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
        this.listener = adInteractionListener;
        if (adInteractionListener != null && view.isAttachedToWindow() && !showInfo.isShown()) {
            handler.post(() -> reportShow());
        }
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeActivity = activity;
        this.dislikeCallback = callback;
    }

    /** Records the event name the mediation layer reports a dislike under; nothing is sent. */
    public void uploadDislikeEvent(String event) {
        Log.d("TTNativeExpressAd", "dislike event " + event);
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        AdInteractionListener current = listener;
        if (destroyed || current == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This render is synchronous and always succeeds with the view's layout size, so
        // onRenderFail is never called; the real express ad renders asynchronously and reports
        // success or failure through the listener later.
        current.onRenderSuccess(view, Math.max(params.width, 0), Math.max(params.height, 0));
        reportShow();
    }

    /** Releases the listeners; the view stays where it is (the app removes it). */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        listener = null;
        dislikeActivity = null;
        dislikeCallback = null;
    }

    public MediationBaseManager getMediationManager() {
        return showInfo;
    }

    private void reportShow() {
        AdInteractionListener current = listener;
        if (destroyed || current == null || showInfo.isShown()) {
            return;
        }
        showInfo.markShown();
        current.onAdShow(view, 0);
    }

    private void showDislikeChoices() {
        final Activity activity = dislikeActivity;
        final TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
        if (destroyed || activity == null || callback == null || activity.isFinishing()) {
            return;
        }
        // These three fixed choices replace the dislike reasons that the real SDK supplies and
        // shows in its own dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(DISLIKE_CHOICES, (d, which) -> callback.onSelected(which, DISLIKE_CHOICES[which], false))
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.setOnShowListener(d -> callback.onShow());
        dialog.show();
    }
}
