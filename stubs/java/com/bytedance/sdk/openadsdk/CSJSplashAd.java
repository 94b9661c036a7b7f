// Stand-in for the Pangle / GroMore splash ad (com.bytedance.sdk.openadsdk.CSJSplashAd): a
// placeholder view. onSplashAdShow is posted once a listener is set and the view is attached to a
// window; the ad then closes itself after a short countdown (close type 2), or when the view is
// clicked (onSplashAdClick, then close type 3).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class CSJSplashAd {

    /** Events of a splash ad that is on screen. closeType: 1 skip, 2 countdown over, 3 click. */
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    static final long COUNTDOWN_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final AdPlaceholder.ShowInfo showInfo;
    private SplashAdListener listener;
    private boolean showPosted;
    private boolean closed;

    /**
     * The stub fetches no creative and shows only a plain coloured box, unlike the real splash ad,
     * which displays content from the ad network.
     */
    CSJSplashAd(Context context, AdSlot slot) {
        this.showInfo = new AdPlaceholder.ShowInfo(slot.codeId, "splash");
        this.view = AdPlaceholder.create(context, AdPlaceholder.SPLASH_COLOR, slot.viewWidth(), slot.viewHeight(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                postShowWhenReady();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> onClicked());
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        postShowWhenReady();
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
        postShowWhenReady();
    }

    public MediationSplashManager getMediationManager() {
        return showInfo;
    }

    private void postShowWhenReady() {
        if (showPosted || closed || listener == null || !view.isAttachedToWindow()) {
            return;
        }
        showPosted = true;
        handler.post(() -> {
            showInfo.markShown();
            SplashAdListener current = listener;
            if (current != null) {
                current.onSplashAdShow(this);
            }
            // The placeholder has no skip control, so close type 1 is never reported here, unlike
            // the real splash ad, whose skip button closes it.
            handler.postDelayed(() -> close(2), COUNTDOWN_MS);
        });
    }

    private void onClicked() {
        if (closed || !showInfo.isShown()) {
            return;
        }
        SplashAdListener current = listener;
        if (current != null) {
            current.onSplashAdClick(this);
        }
        close(3);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacksAndMessages(null);
        SplashAdListener current = listener;
        if (current != null) {
            current.onSplashAdClose(this, closeType);
        }
    }
}
