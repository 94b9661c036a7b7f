/*
 * Tracks activity lifecycles to tell when the app moves between foreground and background. Created
 * activities go into a map keyed by class name plus hex hash code, while currentActivity follows
 * the latest created or resumed activity and visibleActivity the latest resumed one. Resuming the
 * current activity while nothing is visible calls onBackToForeground on each live listener in the
 * static weak-reference list. A stop that leaves nothing visible resets AdController's show state.
 * Every callback body runs under a lock on that static list.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /*
     * 监听生命周期回调
     * */
    public static final ArrayList listeners = new ArrayList();
    /*
     * 记录栈内的Activity
     * */
    public final ArrayMap activities = new ArrayMap();
    /**
     * 自定义属性，用于区分当前处于前台的activity
     */
    public Activity currentActivity;
    /**
     * 自定义属性，用于区分当前可见的activity
     */
    public Activity visibleActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

        synchronized (listeners) {
            // Only for the first activity (empty map) does each live listener get a log line; no
            // listener method is called here.
            if (activities.isEmpty()) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference == null || (ActivityResumeListener) reference.get() == null) {
                        continue;
                    }
                    Log.i("BaseActivity", "生命周期：" + ("onApplicationCreate"));
                }
            }
            // Key example: an activity of class app.MainActivity with hash 0x1a2b is stored as
            // "app.MainActivity1a2b"; destroy must rebuild the same string to remove it.
            activities.put(activity.getClass().getName() + Integer.toHexString(activity.hashCode()), activity);
            // Since visibleActivity is still null at first launch, this makes the first resume
            // pass the foreground check and notify listeners.
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        synchronized (listeners) {
            activities.remove(activity.getClass().getName() + Integer.toHexString(activity.hashCode()));

            // 当要被销毁时，退出了这个activity
            if (currentActivity == activity) {
                currentActivity = null;
            }

            if (activities.isEmpty()) {
                Iterator iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference == null || (ActivityResumeListener) reference.get() == null) {
                        continue;
                    }
                    Log.i("BaseActivity", "生命周期：" + ("onApplicationDestroy"));
                }
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Trace: A resumed, visible=A; B created, current=B; B resumed while A is visible, no
        // notify. Home pressed: stop clears visible; A resumed while current is A, listeners
        // notified.
        synchronized (listeners) {
            // 应用从后台回到前台
            if (currentActivity == activity && visibleActivity == null) {
                Iterator iterator;
                iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference != null) {
                        ActivityResumeListener listener = (ActivityResumeListener) reference.get();
                        if (listener != null) {
                            listener.onBackToForeground(activity);
                        }
                    }
                }
            }
            this.currentActivity = activity;
            visibleActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        synchronized (listeners) {
            // Only the visible activity clears the field, so stopping an older activity after a
            // newer one resumed keeps the app in foreground.
            if (visibleActivity == activity) {
                visibleActivity = null;
            }
            // 没有可见的activity，应用进入后台
            if (visibleActivity == null) {
                Iterator iterator;
                iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference == null || (ActivityResumeListener) reference.get() == null) {
                        continue;
                    }
                    Log.i("BaseActivity", "生命周期：" + ("onApplicationBackground"));
                    // The reset runs once per live listener; with none alive, the ad show state is
                    // left unchanged.
                    AdController manager = AdManagerHolder.manager;
                    manager.isAdShowing.set(false);
                    manager.lastShowAdEventId = "";
                }
            }
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
