// Stand-in for the Toaster library (com.hjq.toast): keeps the application given at start-up; the
// app shows its toasts through CustomToastStyle views.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    /** Remembers the application whose context every later toast is made with. */
    public static void init(Application app) {
        application = app;
    }
}
