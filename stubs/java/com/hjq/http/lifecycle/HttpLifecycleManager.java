// Stand-in for the EasyHttp library (com.hjq.http): watches the lifecycle a request is bound to and
// cancels that owner's requests when it is destroyed.
package com.hjq.http.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;

public final class HttpLifecycleManager implements LifecycleEventObserver {

    /** One observer for all owners; adding it twice to the same lifecycle is a no-op. */
    private static final HttpLifecycleManager INSTANCE = new HttpLifecycleManager();

    private HttpLifecycleManager() {
    }

    /** Starts watching owner; may be called from any thread (lifecycles want the main thread). */
    public static void register(LifecycleOwner owner) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            owner.getLifecycle().addObserver(INSTANCE);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> owner.getLifecycle().addObserver(INSTANCE));
        }
    }

    /** False once owner is destroyed: its requests deliver nothing any more. */
    public static boolean isLifecycleActive(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        EasyHttp.cancel(source);
    }
}
