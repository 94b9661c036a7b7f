// Stand-in for the EasyWindow library (com.hjq.window.EasyWindow): a floating view added to an
// Activity's window manager, configured builder-style, removed on cancel or after its duration.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EasyWindow<X extends EasyWindow<?>> {

    /** Click callback for a view inside the window, given the window and the clicked view. */
    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final FrameLayout decorView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelTask = this::cancel;
    private int duration;
    private boolean showing;

    public EasyWindow(Activity activity) {
        windowManager = activity.getWindowManager();
        decorView = new FrameLayout(activity);
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    /** Replaces the window's content with the given view. */
    public X setContentView(View view) {
        decorView.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        decorView.addView(view, lp);
        return update();
    }

    /** Time in ms after show() at which the window cancels itself; 0 keeps it until cancelled. */
    public X setDuration(int duration) {
        this.duration = duration;
        if (showing) {
            handler.removeCallbacks(cancelTask);
            if (duration > 0) {
                handler.postDelayed(cancelTask, duration);
            }
        }
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return update();
    }

    public X setYOffset(int y) {
        params.y = y;
        return update();
    }

    public X setWidth(int width) {
        params.width = width;
        return update();
    }

    /** Window animation style resource used when the window appears and leaves. */
    public X setAnimStyle(int styleId) {
        params.windowAnimations = styleId;
        return update();
    }

    /** Sets the text of the TextView with this id inside the content. */
    public X setText(int viewId, CharSequence text) {
        TextView textView = decorView.findViewById(viewId);
        textView.setText(text);
        return self();
    }

    /** Makes the view with this id clickable, reporting clicks with this window. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        View view = decorView.findViewById(viewId);
        OnClickListener raw = listener;
        view.setOnClickListener(v -> raw.onClick(this, v));
        return self();
    }

    /** Adds the window (or refreshes it if already shown) and starts the duration countdown. */
    public void show() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        } else {
            windowManager.addView(decorView, params);
            showing = true;
        }
        handler.removeCallbacks(cancelTask);
        if (duration > 0) {
            handler.postDelayed(cancelTask, duration);
        }
    }

    /** Removes the window if it is shown. */
    public void cancel() {
        handler.removeCallbacks(cancelTask);
        if (!showing) {
            return;
        }
        showing = false;
        windowManager.removeViewImmediate(decorView);
    }

    private X update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
        return self();
    }
}
