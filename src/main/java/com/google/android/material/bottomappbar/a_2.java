package com.google.android.material.bottomappbar;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.ads.ToastHelper;

/**
 * A merged Runnable of the app (named after an optimised build, not part of Material): b picks its
 * role, a is what it works on.
 * <ul>
 * <li>2: posted to the main thread by ToastHelper.showToast with the toast's view (a): cancels the
 * toast on screen and shows a new one with that view in the middle of the screen.</li>
 * </ul>
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;

    public a_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (b) {
            case 2: {
                synchronized (ToastHelper.lock) {
                    if (ToastHelper.toast != null) {
                        ToastHelper.toast.cancel();
                    }
                    Toast toast = new Toast(ToastHelper.appContext);
                    toast.setView((View) a);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    ToastHelper.toast = toast;
                }
                break;
            }
            default:
                break;
        }
    }
}
